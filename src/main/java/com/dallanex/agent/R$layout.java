/*
 * Holds one public static int per layout name, for callers that inflate or set content views by
 * identifier; the class has no behaviour. Fields are non-final, so they are not compile-time
 * constants and cannot be case labels in a switch.
 */
package com.dallanex.agent;

public final class R$layout {

    /**
     * Empty and private; nothing can construct this class.
     */
    private R$layout() {
    }

    /**
     * The first two activity_ layouts are adjacent, 2131492893 and 2131492894, but later activity_
     * values skip numbers, e.g. activity_auth_agent 2131492895 then
     * activity_authorization_certify_agent 2131492900.
     */
    public static int activity_activate_ranking_agent = 2131492893;
    public static int activity_agent_willingness_introduce = 2131492894;
    public static int activity_auth_agent = 2131492895;
    public static int activity_authorization_certify_agent = 2131492900;
    public static int activity_bank_name_query = 2131492902;
    public static int activity_brand_account_agent = 2131492907;
    public static int activity_change_new_user_name_verify = 2131492913;
    public static int activity_change_settle_info_agent = 2131492914;
    public static int activity_change_user_name_verify = 2131492916;
    public static int activity_class_detail = 2131492917;
    public static int activity_course_detail_agent = 2131492918;
    public static int activity_forgot_pwd_agent = 2131492923;
    public static int activity_grade_archives_agent = 2131492928;
    public static int activity_invitation_yk_agent = 2131492933;
    public static int activity_main_agent = 2131492939;
    public static int activity_market_poster_agent = 2131492940;
    public static int activity_msg_center_agent = 2131492942;
    public static int activity_other_settle_info = 2131492946;
    public static int activity_protocol_agent = 2131492947;
    public static int activity_report_info_agent = 2131492950;
    public static int activity_security_setting_agent = 2131492953;
    public static int activity_setting_agent = 2131492956;
    public static int activity_settle_info_agent = 2131492958;
    public static int activity_test_agent = 2131492961;
    public static int activity_with_draw_result_agent = 2131492965;
    public static int activity_withdraw_agent = 2131492966;
    /**
     * agent_data_query_conditions_popu to agent_item_brand_title occupy 2131492969 to 2131492973
     * consecutively.
     */
    public static int agent_data_query_conditions_popu = 2131492969;
    public static int agent_dialog_type_item = 2131492970;
    public static int agent_item_brand = 2131492971;
    public static int agent_item_brand_account = 2131492972;
    public static int agent_item_brand_title = 2131492973;
    /**
     * The dialog_ layouts from dialog_change_agent to dialog_grade_month run 2131493004 to
     * 2131493010, then jump to dialog_poster at 2131493020.
     */
    public static int dialog_change_agent = 2131493004;
    public static int dialog_choose_card = 2131493005;
    public static int dialog_data_conditions = 2131493006;
    public static int dialog_data_guide = 2131493007;
    public static int dialog_gift_grade = 2131493008;
    public static int dialog_grade = 2131493009;
    public static int dialog_grade_month = 2131493010;
    public static int dialog_poster = 2131493020;
    public static int dialog_profit_grade = 2131493021;
    public static int dialog_work_order = 2131493031;
    /**
     * fragment_class_introdu to fragment_home_agent are 2131493033 to 2131493036, and
     * fragment_prof_agent jumps to 2131493040.
     */
    public static int fragment_class_introdu = 2131493033;
    public static int fragment_college_agent = 2131493034;
    public static int fragment_data_agent = 2131493035;
    public static int fragment_home_agent = 2131493036;
    public static int fragment_prof_agent = 2131493040;
    public static int home_item_base_func = 2131493048;
    public static int item_agent_incr = 2131493050;
    public static int item_agent_info = 2131493051;
    public static int item_bank_agent = 2131493053;
    public static int item_base_func = 2131493055;
    public static int item_card_info = 2131493056;
    public static int item_class_agent = 2131493057;
    public static int item_collection_info = 2131493058;
    /**
     * item_course_info 2131493059 and item_grade_month_info 2131493062 are three apart, then
     * item_grade_year_info and item_home_scroll_msg follow at 2131493063 and 2131493064.
     */
    public static int item_course_info = 2131493059;
    public static int item_grade_month_info = 2131493062;
    public static int item_grade_year_info = 2131493063;
    public static int item_home_scroll_msg = 2131493064;
    public static int item_label = 2131493066;
    public static int item_msg_agent = 2131493070;
    public static int item_poster_agent = 2131493073;
    public static int item_ranking_info = 2131493075;
    public static int item_settle_card_info = 2131493077;
    /**
     * popu_data_list at 2131493188 lies far above the item_ layouts and is the largest value here.
     */
    public static int popu_data_list = 2131493188;
}
