/*
 * Maps drawable resource names to int IDs through public static fields that callers read by name.
 * The fields are not final, so they are not constant expressions: they cannot serve as switch case
 * labels, and code that branches on them must compare with == in if statements. A private
 * constructor keeps the holder from being instantiated, and no field is derived from another.
 */
package com.dallanex.merchant;

public final class R$drawable {
    /**
     * Private, so the class is used only through its static fields; nothing in it needs an
     * instance.
     */
    private R$drawable() {}

    public static int auth_id_card_back_def = 2131230902;
    public static int auth_id_card_front_def = 2131230903;
    public static int auth_id_card_handle_def = 2131230904;
    /**
     * A drawable ID is a plain int, like a color or layout ID, so Java does not check that
     * mer_account_down_arrow is passed where a drawable is expected.
     */
    public static int mer_account_down_arrow = 2131231099;
    /**
     * mer_account_item_bg (2131231100) and mer_ic_account_item_bg (2131231140) hold different
     * values, so using one name never yields the other's resource.
     */
    public static int mer_account_item_bg = 2131231100;
    public static int mer_accout_item_store_tip = 2131231101;
    public static int mer_authinfo_settle_info_red = 2131231102;
    public static int mer_bank_card_default_bg = 2131231103;
    public static int mer_corp_settle_default = 2131231104;
    public static int mer_default_bottom_content_bg = 2131231105;
    public static int mer_default_content_bg = 2131231106;
    public static int mer_func_big_settle = 2131231107;
    public static int mer_func_credit_card = 2131231108;
    public static int mer_func_credit_verify = 2131231109;
    public static int mer_func_face_verify = 2131231110;
    public static int mer_func_favor_cards = 2131231111;
    public static int mer_func_ld_huishang = 2131231112;
    public static int mer_func_mobile_wifi = 2131231113;
    public static int mer_func_reach_active = 2131231114;
    public static int mer_func_settle_setting = 2131231115;
    /**
     * mer_func_shop_mall (2131231116) and mer_func_shopping_mall (2131231117) differ by one but
     * are two distinct drawables, so the exact name decides which is loaded.
     */
    public static int mer_func_shop_mall = 2131231116;
    public static int mer_func_shopping_mall = 2131231117;
    public static int mer_func_sim_card = 2131231118;
    public static int mer_func_trans_frozen = 2131231119;
    public static int mer_func_upgrade_youke = 2131231120;
    public static int mer_home_credit_rate = 2131231121;
    public static int mer_home_data_block_bg = 2131231122;
    public static int mer_home_data_btn_bg = 2131231123;
    /**
     * The selected and unselected button drawables sit at 2131231124 and 2131231125; nothing here
     * links them, so a toggle must pick between the two fields explicitly.
     */
    public static int mer_home_data_btn_selected = 2131231124;
    public static int mer_home_data_btn_unselected = 2131231125;
    public static int mer_home_data_content_bg = 2131231126;
    public static int mer_home_data_content_gray_bg = 2131231127;
    public static int mer_home_data_trans_checked = 2131231128;
    public static int mer_home_func_content_bg = 2131231129;
    public static int mer_home_func_title_tag = 2131231130;
    public static int mer_home_month_trans_amount_bg = 2131231131;
    public static int mer_home_msg_center_bg = 2131231132;
    public static int mer_home_my_stores = 2131231133;
    public static int mer_home_new_func_content_bg = 2131231134;
    public static int mer_home_settle_info = 2131231135;
    public static int mer_home_tap_pay = 2131231136;
    public static int mer_hui_shang_code_download = 2131231137;
    public static int mer_hui_shang_settle_info = 2131231138;
    public static int mer_hui_shang_wallet = 2131231139;
    public static int mer_ic_account_item_bg = 2131231140;
    /**
     * IDs skip from 2131231140 to 2131231143 here, so adding one to an ID does not reach the next
     * listed field.
     */
    public static int mer_origin_def_bg = 2131231143;
    public static int mer_origin_ld_bg = 2131231144;
    public static int mer_page_title_tip_bg = 2131231145;
    public static int mer_prof_acc_info = 2131231146;
    public static int mer_prof_check_acc_btn = 2131231147;
    public static int mer_prof_mer_no_bg = 2131231148;
    public static int mer_prof_msg_center = 2131231149;
    public static int mer_right_arrow_gray_1 = 2131231151;
    public static int mer_serv_btn_bg = 2131231152;
    public static int mer_serv_question_content_bg = 2131231153;
    public static int mer_shape_input_blue_r17 = 2131231154;
    public static int mer_shape_menu_dot_tip = 2131231155;
    public static int mer_store_name_popu_bg = 2131231156;
    public static int mer_upgrade_title_bg = 2131231157;
    public static int shape_f8_r8 = 2131231279;
}
