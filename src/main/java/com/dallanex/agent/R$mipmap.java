/*
 * Holds one public static int per mipmap image name, read by callers that set icons and
 * backgrounds by identifier; nothing here loads an image. The non-final fields are not
 * compile-time constants, so they cannot be switch case labels and any code could reassign them.
 * Two numbered series, dialog_grade_of_profit_1 to _9 and prof_grade_level_0 to _9, have
 * consecutive values, so within each series an entry equals the first one plus its offset.
 */
package com.dallanex.agent;

public final class R$mipmap {

    /**
     * Private and empty, so the class only groups static fields.
     */
    private R$mipmap() {
    }

    /**
     * The agent_ entries run from 2131623936 to 2131624028 without gaps, so each agent_ field is
     * exactly one more than the field above it, 93 values in all.
     */
    public static int agent_agree_prof_agent = 2131623936;
    public static int agent_auth_bg = 2131623937;
    public static int agent_auth_cetify_bg = 2131623938;
    public static int agent_auth_dy_friend = 2131623939;
    public static int agent_auth_save = 2131623940;
    public static int agent_auth_share_btn = 2131623941;
    public static int agent_auth_succ = 2131623942;
    public static int agent_auth_title_tag = 2131623943;
    public static int agent_auth_wx = 2131623944;
    public static int agent_auth_wx_friend = 2131623945;
    public static int agent_banner_def = 2131623946;
    public static int agent_check_user_info = 2131623947;
    public static int agent_checked_user_info = 2131623948;
    public static int agent_class_playing = 2131623949;
    public static int agent_class_type_img = 2131623950;
    public static int agent_class_type_video = 2131623951;
    public static int agent_collectioned_start = 2131623952;
    public static int agent_college_func_collection = 2131623953;
    public static int agent_college_func_growth = 2131623954;
    public static int agent_college_func_industry = 2131623955;
    public static int agent_college_func_recommend = 2131623956;
    public static int agent_college_left_arrow = 2131623957;
    public static int agent_course_default = 2131623958;
    public static int agent_del_acc = 2131623959;
    public static int agent_del_status = 2131623960;
    public static int agent_dialog_go_shop_arrow = 2131623961;
    public static int agent_exchange_changed = 2131623962;
    public static int agent_exchange_pend_operate = 2131623963;
    public static int agent_exchange_refuse = 2131623964;
    public static int agent_gift_grade = 2131623965;
    public static int agent_home_data_item_arr = 2131623966;
    public static int agent_home_data_market = 2131623967;
    public static int agent_home_data_market_arr = 2131623968;
    public static int agent_home_msg_title = 2131623969;
    public static int agent_id_card_back_bg = 2131623970;
    public static int agent_id_card_front_bg = 2131623971;
    public static int agent_invitation_head = 2131623972;
    public static int agent_invitation_top = 2131623973;
    public static int agent_invitation_youke_content_bg = 2131623974;
    public static int agent_other_auth_file = 2131623975;
    public static int agent_poster_default_bg = 2131623976;
    public static int agent_privacy_icon = 2131623977;
    /**
     * The agent_prof_ images from agent_prof_acc_info to agent_prof_top_bg are 2131623978 to
     * 2131623981.
     */
    public static int agent_prof_acc_info = 2131623978;
    public static int agent_prof_copy = 2131623979;
    public static int agent_prof_header = 2131623980;
    public static int agent_prof_top_bg = 2131623981;
    public static int agent_ranking_action_back = 2131623982;
    public static int agent_ranking_podium = 2131623983;
    public static int agent_right_arrow_prof_agent = 2131623984;
    public static int agent_scan_icon = 2131623985;
    /**
     * The ten agent_service_ images are 2131623986 to 2131623995 in name order.
     */
    public static int agent_service_about_us = 2131623986;
    public static int agent_service_auth_page = 2131623987;
    public static int agent_service_help_center = 2131623988;
    public static int agent_service_hot_line = 2131623989;
    public static int agent_service_online = 2131623990;
    public static int agent_service_query_merchant = 2131623991;
    public static int agent_service_security_protocol = 2131623992;
    public static int agent_service_settle_info = 2131623993;
    public static int agent_service_system_setting = 2131623994;
    public static int agent_service_wallet_plan = 2131623995;
    public static int agent_setting_address = 2131623996;
    public static int agent_setting_change_username = 2131623997;
    public static int agent_setting_change_username_tip = 2131623998;
    public static int agent_setting_modify_password = 2131623999;
    public static int agent_setting_modify_pay_pwd = 2131624000;
    public static int agent_setting_update = 2131624001;
    public static int agent_setting_voice = 2131624002;
    public static int agent_settle_info_unpay_tag = 2131624003;
    public static int agent_share_save_img = 2131624004;
    public static int agent_share_wx = 2131624005;
    public static int agent_share_wx_friend = 2131624006;
    /**
     * The seven agent_shop_ images fill 2131624007 to 2131624013.
     */
    public static int agent_shop_failed = 2131624007;
    public static int agent_shop_pay_offline = 2131624008;
    public static int agent_shop_pending_payment = 2131624009;
    public static int agent_shop_shipped = 2131624010;
    public static int agent_shop_wait_deliver = 2131624011;
    public static int agent_shop_wait_pay = 2131624012;
    public static int agent_shop_wait_receive = 2131624013;
    /**
     * The agent_tab_ entries come in _def/_sel pairs on adjacent values, _def first, e.g.
     * agent_tab_home_def 2131624014 and agent_tab_home_sel 2131624015.
     */
    public static int agent_tab_home_def = 2131624014;
    public static int agent_tab_home_sel = 2131624015;
    public static int agent_tab_prof_def = 2131624016;
    public static int agent_tab_prof_sel = 2131624017;
    public static int agent_tab_serv_def = 2131624018;
    public static int agent_tab_serv_sel = 2131624019;
    public static int agent_tab_term_def = 2131624020;
    public static int agent_tab_term_sel = 2131624021;
    public static int agent_uncollection_star = 2131624022;
    public static int agent_withdraw_banner_default = 2131624023;
    /**
     * The four agent_withdraw_ status images ending in _agent take 2131624024 to 2131624027
     * consecutively.
     */
    public static int agent_withdraw_failed_agent = 2131624024;
    public static int agent_withdraw_no_succ_agent = 2131624025;
    public static int agent_withdraw_process_agent = 2131624026;
    public static int agent_withdraw_succ_agent = 2131624027;
    public static int agent_withdraw_top_bg = 2131624028;
    /**
     * dialog_grade_of_profit_N equals 2131624034 plus N for N from 1 to 9: _1 is 2131624035 and _9
     * is 2131624043; there is no _0 entry.
     */
    public static int dialog_grade_of_profit_1 = 2131624035;
    public static int dialog_grade_of_profit_2 = 2131624036;
    public static int dialog_grade_of_profit_3 = 2131624037;
    public static int dialog_grade_of_profit_4 = 2131624038;
    public static int dialog_grade_of_profit_5 = 2131624039;
    public static int dialog_grade_of_profit_6 = 2131624040;
    public static int dialog_grade_of_profit_7 = 2131624041;
    public static int dialog_grade_of_profit_8 = 2131624042;
    public static int dialog_grade_of_profit_9 = 2131624043;
    /**
     * home_right_arrow_msg and home_statistics_data_bg are adjacent at 2131624096 and 2131624097,
     * after a jump from 2131624043.
     */
    public static int home_right_arrow_msg = 2131624096;
    public static int home_statistics_data_bg = 2131624097;
    public static int ic_loan_market_agent = 2131624102;
    /**
     * prof_grade_level_N equals prof_grade_level_0 (2131624220) plus N for N from 0 to 9, so level
     * 7 gives 2131624227; a level outside 0 to 9 has no field here.
     */
    public static int prof_grade_level_0 = 2131624220;
    public static int prof_grade_level_1 = 2131624221;
    public static int prof_grade_level_2 = 2131624222;
    public static int prof_grade_level_3 = 2131624223;
    public static int prof_grade_level_4 = 2131624224;
    public static int prof_grade_level_5 = 2131624225;
    public static int prof_grade_level_6 = 2131624226;
    public static int prof_grade_level_7 = 2131624227;
    public static int prof_grade_level_8 = 2131624228;
    public static int prof_grade_level_9 = 2131624229;
}
