/*
 * Maps mipmap image names to int IDs through public static fields read by name. These IDs are
 * independent of the drawable IDs, so a name that looks alike in both holders still gives two
 * different values depending on which class is used.
 */
package com.dallanex.merchant;

public final class R$mipmap {
    private R$mipmap() {}

    public static int common_trans_description_img = 2131624032;
    public static int common_trans_scenario_img = 2131624033;
    public static int common_trans_voucher_img = 2131624034;
    /**
     * hui_s_qrcode_wx (2131624098) and hui_s_qrcode_zfb (2131624099) are separate images, and
     * mer_hui_s_qrcode_bg and mer_hui_s_qrcode_bottom_tag (2131624161, 2131624162) are two further
     * IDs.
     */
    public static int hui_s_qrcode_wx = 2131624098;
    public static int hui_s_qrcode_zfb = 2131624099;
    public static int ic_account_record_default_mer = 2131624100;
    public static int ic_loan_market_mer = 2131624103;
    public static int ic_question_down_mer = 2131624104;
    public static int ic_question_right_mer = 2131624105;
    public static int ic_right_arrow_prof_mer = 2131624106;
    public static int ic_with_draw_mer = 2131624108;
    /**
     * ic_withdraw_fail_mer, ic_withdraw_process_mer and ic_withdraw_succ_mer are 2131624109,
     * 2131624110 and 2131624111; nothing here maps a state to a field, so the caller selects the
     * field itself.
     */
    public static int ic_withdraw_fail_mer = 2131624109;
    public static int ic_withdraw_process_mer = 2131624110;
    public static int ic_withdraw_succ_mer = 2131624111;
    public static int mer_acc_act_retrun = 2131624151;
    public static int mer_acc_return_wd = 2131624152;
    public static int mer_acc_sm_enter = 2131624153;
    public static int mer_acc_sm_withdraw = 2131624154;
    public static int mer_banner_def = 2131624155;
    public static int mer_close_circle = 2131624156;
    public static int mer_del_acc = 2131624157;
    public static int mer_del_status = 2131624158;
    public static int mer_filter_icon = 2131624159;
    public static int mer_frozen_tip = 2131624160;
    public static int mer_hui_s_qrcode_bg = 2131624161;
    public static int mer_hui_s_qrcode_bottom_tag = 2131624162;
    /**
     * mer_id_card_back_mer here (2131624163) is a different ID from auth_id_card_back_def in the
     * drawable holder (2131230902).
     */
    public static int mer_id_card_back_mer = 2131624163;
    public static int mer_id_card_front_bg = 2131624164;
    public static int mer_jh_balance_d0_bg = 2131624165;
    public static int mer_jh_balance_d1_bg = 2131624166;
    public static int mer_msg_notify = 2131624167;
    public static int mer_prof_check_acc_arr = 2131624168;
    public static int mer_prof_header = 2131624169;
    public static int mer_prof_item_tip = 2131624170;
    public static int mer_prof_top_bg = 2131624171;
    public static int mer_screen_title = 2131624172;
    public static int mer_serv_auth = 2131624173;
    public static int mer_serv_change_settle = 2131624174;
    public static int mer_serv_login = 2131624175;
    public static int mer_serv_online = 2131624176;
    public static int mer_serv_other = 2131624177;
    public static int mer_serv_swip_card = 2131624178;
    public static int mer_serv_top_bg = 2131624179;
    public static int mer_serv_trans = 2131624180;
    public static int mer_setting_change_phone = 2131624181;
    public static int mer_setting_change_username_tip = 2131624182;
    public static int mer_setting_forgot_password = 2131624183;
    public static int mer_setting_modify_password = 2131624184;
    public static int mer_setting_update = 2131624185;
    public static int mer_settle_with_draw = 2131624186;
    public static int mer_small_scan = 2131624187;
    /**
     * Each tab has a _def and a _sel image at consecutive IDs (mer_tab_home_def 2131624188,
     * mer_tab_home_sel 2131624189); nothing here ties them together, so switching a tab's look
     * means swapping between the two fields.
     */
    public static int mer_tab_home_def = 2131624188;
    public static int mer_tab_home_sel = 2131624189;
    public static int mer_tab_prof_def = 2131624190;
    public static int mer_tab_prof_sel = 2131624191;
    public static int mer_tab_serv_def = 2131624192;
    public static int mer_tab_serv_sel = 2131624193;
    public static int mer_trans_calendar = 2131624194;
    public static int mer_trans_settle = 2131624195;
}
