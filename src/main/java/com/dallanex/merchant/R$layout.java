/*
 * Maps each layout resource name to an int ID held in a public static field, for code that
 * inflates or sets a layout by name. The fields are plain ints and not final, so a view ID or
 * drawable ID passed where a layout is expected still compiles, and the values cannot be switch
 * case labels.
 */
package com.dallanex.merchant;

public final class R$layout {
    /**
     * Private so the class is never instantiated.
     */
    private R$layout() {}

    public static int activity_account_detail_mer = 2131492892;
    public static int activity_auth_basic_info = 2131492896;
    public static int activity_auth_face_id = 2131492897;
    public static int activity_auth_info = 2131492898;
    public static int activity_auth_settle_info = 2131492899;
    public static int activity_balance_mer = 2131492901;
    public static int activity_card_verify_mer = 2131492909;
    public static int activity_change_corp_settle_info_mer = 2131492910;
    /**
     * activity_change_mer_user_name (2131492911) and activity_change_mer_user_name_verify
     * (2131492912) are separate layouts, and the caller picks one by field name.
     */
    public static int activity_change_mer_user_name = 2131492911;
    public static int activity_change_mer_user_name_verify = 2131492912;
    public static int activity_change_settle_info_mer = 2131492915;
    public static int activity_forgot_pwd_mer = 2131492924;
    public static int activity_frozen_trans_detail = 2131492925;
    public static int activity_frozen_trans_list = 2131492926;
    public static int activity_frozen_trans_manager = 2131492927;
    public static int activity_hui_s_acc_detail = 2131492929;
    public static int activity_hui_s_balance = 2131492930;
    public static int activity_hui_s_qrcode_download = 2131492931;
    public static int activity_hui_s_settle_info = 2131492932;
    public static int activity_ld_huishang = 2131492934;
    public static int activity_list_with_query = 2131492936;
    public static int activity_main = 2131492938;
    public static int activity_msg_center_mer = 2131492943;
    public static int activity_msg_detail_mer = 2131492944;
    public static int activity_question_mer = 2131492948;
    public static int activity_report_info_mer = 2131492951;
    public static int activity_security_setting_mer = 2131492954;
    public static int activity_setting_mer = 2131492957;
    public static int activity_settle_info_mer = 2131492959;
    public static int activity_test = 2131492960;
    public static int activity_upgrade_to_youke = 2131492962;
    public static int activity_willingness_introduce = 2131492964;
    public static int activity_withdraw_mer = 2131492967;
    public static int activity_withdraw_result_mer = 2131492968;
    /**
     * fragment_home_new is 2131493037 and fragment_prof_new is 2131493041, so the fragment_* IDs
     * are not consecutive and cannot be reached from one another by arithmetic.
     */
    public static int fragment_home_new = 2131493037;
    public static int fragment_prof_new = 2131493041;
    public static int fragment_question_list = 2131493042;
    public static int fragment_serv = 2131493043;
    public static int item_balance_detail = 2131493052;
    public static int item_bank_mer = 2131493054;
    public static int item_frozen_trans = 2131493060;
    public static int item_incr = 2131493065;
    /**
     * item_mer_acc_balance (2131493067) and item_mer_jh_acc_balance (2131493068) are distinct
     * layouts, so code that chooses between them must refer to both fields.
     */
    public static int item_mer_acc_balance = 2131493067;
    public static int item_mer_jh_acc_balance = 2131493068;
    public static int item_merchant_frozen_trans = 2131493069;
    public static int item_msg_mer = 2131493071;
    public static int item_question_mer = 2131493074;
    public static int item_screen_name = 2131493076;
    public static int layout_popu_screen_list = 2131493112;
    public static int mer_home_item_base_func = 2131493131;
    public static int mer_home_new_item_func = 2131493132;
    public static int mer_item_hui_shang = 2131493133;
    public static int mer_item_settle_card_info = 2131493134;
    public static int popu_account_store_name = 2131493187;
}
