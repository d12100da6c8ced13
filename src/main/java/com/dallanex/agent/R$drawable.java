/*
 * Maps each drawable name to an int identifier through public static fields on a class that cannot
 * be instantiated. Code elsewhere reads a field such as agent_home_my_order and passes the number
 * to whatever resolves drawables; nothing here loads or checks anything. The fields are not final,
 * so they are not constant expressions: they cannot be switch case labels, and any code may
 * reassign them, which would change every later read.
 */
package com.dallanex.agent;

public final class R$drawable {

    /**
     * Private and empty so no instance can be created; every member is static.
     */
    private R$drawable() {
    }

    /**
     * The five agent_account_brand_ fields run consecutively from 2131230807 to 2131230811, and
     * agent_account_def follows directly at 2131230812.
     */
    public static int agent_account_brand_jl = 2131230807;
    public static int agent_account_brand_ld = 2131230808;
    public static int agent_account_brand_lkl = 2131230809;
    public static int agent_account_brand_sd = 2131230810;
    public static int agent_account_brand_zf = 2131230811;
    public static int agent_account_def = 2131230812;
    public static int agent_account_item_flag = 2131230813;
    public static int agent_account_jh_dividend = 2131230814;
    public static int agent_account_jh_integrated = 2131230815;
    public static int agent_account_withdraw_bg = 2131230816;
    public static int agent_auth_office_seal = 2131230817;
    public static int agent_authorization_bg = 2131230818;
    public static int agent_brand_account_gray_bg = 2131230819;
    public static int agent_brand_account_red_bg = 2131230820;
    public static int agent_brand_account_yellow_bg = 2131230821;
    public static int agent_brand_item_bg = 2131230822;
    public static int agent_change_agent_bg = 2131230823;
    public static int agent_college_class_bg = 2131230824;
    public static int agent_data_other_conditions_dialog_bg = 2131230825;
    public static int agent_data_popu_bg = 2131230826;
    public static int agent_data_popu_top = 2131230827;
    public static int agent_data_select_btn_bg = 2131230828;
    public static int agent_data_select_tag = 2131230829;
    public static int agent_data_statistics_merchant_bg = 2131230830;
    public static int agent_data_statistics_type_bg = 2131230831;
    public static int agent_data_statistics_yk_bg = 2131230832;
    public static int agent_dialog_confirm_bg = 2131230833;
    /**
     * agent_grade_month_bg, _content_bg and _title_bg sit at 2131230834 to 2131230836, with
     * agent_grade_right_arrow next at 2131230837 and agent_grade_year_bg at 2131230838.
     */
    public static int agent_grade_month_bg = 2131230834;
    public static int agent_grade_month_content_bg = 2131230835;
    public static int agent_grade_month_title_bg = 2131230836;
    public static int agent_grade_right_arrow = 2131230837;
    public static int agent_grade_year_bg = 2131230838;
    /**
     * The agent_home_ entries occupy one unbroken run from 2131230839 to 2131230854, sixteen
     * values for sixteen names.
     */
    public static int agent_home_activate_ranking = 2131230839;
    public static int agent_home_add_mer = 2131230840;
    public static int agent_home_add_yk = 2131230841;
    public static int agent_home_direct_mer = 2131230842;
    public static int agent_home_direct_yk = 2131230843;
    public static int agent_home_hkbl = 2131230844;
    public static int agent_home_invitation_yk = 2131230845;
    public static int agent_home_jhds = 2131230846;
    public static int agent_home_jjhd = 2131230847;
    public static int agent_home_market_poster = 2131230848;
    public static int agent_home_my_order = 2131230849;
    public static int agent_home_my_term = 2131230850;
    public static int agent_home_points_exchange = 2131230851;
    public static int agent_home_term_setting = 2131230852;
    public static int agent_home_term_shop = 2131230853;
    public static int agent_home_term_transfer = 2131230854;
    public static int agent_invitaion_qr_code_bg = 2131230855;
    public static int agent_invitaion_self_info_bg = 2131230856;
    public static int agent_invitation_share_bg = 2131230857;
    public static int agent_invitation_youke_bg = 2131230858;
    public static int agent_prof_agent_no_bg = 2131230859;
    public static int agent_prof_grade_info_bg = 2131230860;
    public static int agent_prof_profit_grade_bg = 2131230861;
    public static int agent_prof_profit_level_bg = 2131230862;
    /**
     * agent_radio_btn_checked, _selector and _uncheck take 2131230863 to 2131230865; after them
     * the sequence jumps to 2131230870, so values are not contiguous across the class.
     */
    public static int agent_radio_btn_checked = 2131230863;
    public static int agent_radio_btn_selector = 2131230864;
    public static int agent_radio_btn_uncheck = 2131230865;
    public static int agent_work_order = 2131230870;
    public static int agnet_invitation_copy_bg = 2131230871;
    /**
     * The app_arrow_ trio runs 2131230878 to 2131230880, with down_1 first and up_1 last in
     * numeric order.
     */
    public static int app_arrow_down_1 = 2131230878;
    public static int app_arrow_right_4 = 2131230879;
    public static int app_arrow_up_1 = 2131230880;
    public static int auth_certify_logo = 2131230901;
    public static int common_confirm_btn_bg = 2131230958;
    public static int dialog_close_btn_bg = 2131230995;
    public static int grade_year_title = 2131231003;
    public static int home_market_data_bg = 2131231010;
    public static int mer_prof_order_num_bg = 2131231150;
    public static int selector_check_agent_bg = 2131231246;
    public static int selector_check_star_bg = 2131231247;
    /**
     * The shadow_ and shape_ entries are spaced irregularly, for example 2131231275 then
     * 2131231278, so no field's value can be computed from a neighbour's.
     */
    public static int shadow_ef_r_8 = 2131231260;
    public static int shape_f23_r14 = 2131231273;
    public static int shape_f23_r_r8 = 2131231275;
    public static int shape_f8_r16 = 2131231278;
    public static int shape_f8_r8 = 2131231279;
    public static int shape_ff_r13 = 2131231283;
    public static int shape_input_blue_r17 = 2131231287;
    public static int shape_settle_card_bg = 2131231296;
}
