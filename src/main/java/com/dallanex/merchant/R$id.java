/*
 * Gives each view ID a public static int field, so code can look up or refer to a view by name
 * rather than by number. The fields are independent: no value is derived from another, and similar
 * names hold different IDs, so the exact spelling decides which view is found. Values increase
 * down the list but with gaps; for example, home_data_market_arr_iv is 2131296803 and the next
 * field, home_data_month, is 2131296806. Because the fields are not final, they cannot be switch
 * case labels, so code that branches on a view ID must use if/else comparisons.
 */
package com.dallanex.merchant;

public final class R$id {
    /**
     * Private so the holder is never instantiated; all access goes through the static fields.
     */
    private R$id() {}

    /**
     * accEyeImageView is camelCase, unlike the rest; field names are case-sensitive, so references
     * must match it exactly.
     */
    public static int accEyeImageView = 2131296270;
    public static int action_account_detail = 2131296316;
    public static int action_card_recommit = 2131296326;
    public static int action_card_sign = 2131296327;
    public static int action_change_bank_info = 2131296328;
    public static int action_confirm = 2131296330;
    public static int action_face = 2131296335;
    public static int action_logout = 2131296339;
    /**
     * action_next (2131296346) and action_next_step (2131296347) are two different IDs; a view
     * tagged with one is not found by looking up the other.
     */
    public static int action_next = 2131296346;
    public static int action_next_step = 2131296347;
    public static int action_replay_withdraw = 2131296350;
    public static int action_report = 2131296351;
    public static int action_verify = 2131296354;
    /**
     * action_verify_code is distinct from input_verify_code, send_verify_code and
     * upgrade_merchant_verify_code further down, so each of those views must be looked up under
     * its own field.
     */
    public static int action_verify_code = 2131296355;
    public static int action_willingness = 2131296356;
    public static int action_withdraw = 2131296357;
    public static int auth_bank_card_ocr_desc = 2131296405;
    public static int auth_bank_card_ocr_title = 2131296406;
    /**
     * Within the auth_id_card_* group, the _img, _ocr_cl, _ocr_desc and _ocr_title fields each
     * hold their own ID (auth_id_card_back_img is 2131296408, auth_id_card_back_ocr_cl is
     * 2131296409), so reaching every part of one card takes one lookup per field.
     */
    public static int auth_id_card_back_img = 2131296408;
    public static int auth_id_card_back_ocr_cl = 2131296409;
    public static int auth_id_card_back_ocr_desc = 2131296410;
    public static int auth_id_card_back_ocr_title = 2131296411;
    public static int auth_id_card_handle_img = 2131296412;
    public static int auth_id_card_handle_ocr_cl = 2131296413;
    public static int auth_id_card_handle_ocr_desc = 2131296414;
    public static int auth_id_card_handle_ocr_title = 2131296415;
    public static int auth_id_card_img = 2131296416;
    public static int auth_id_card_ocr_cl = 2131296417;
    public static int auth_id_card_ocr_desc = 2131296418;
    public static int auth_id_card_ocr_title = 2131296419;
    /**
     * The auth_info_* fields are separate from the auth_settle_info_* and auth_user_info_* groups
     * below, and auth_info_bank_name (2131296424) is unrelated to tv_bank_name (2131297699).
     */
    public static int auth_info_auth_settle_card = 2131296420;
    public static int auth_info_auth_status = 2131296421;
    public static int auth_info_bank_card_no = 2131296422;
    public static int auth_info_bank_logo = 2131296423;
    public static int auth_info_bank_name = 2131296424;
    public static int auth_info_content = 2131296425;
    public static int auth_info_id_no = 2131296426;
    public static int auth_info_modify_settle_info = 2131296427;
    public static int auth_info_phone_no = 2131296428;
    public static int auth_info_settle_card_bg = 2131296429;
    public static int auth_info_user_name = 2131296430;
    /**
     * auth_settle_info and auth_settle_info_cl are adjacent (2131296432, 2131296433) yet distinct,
     * so a lookup for one never returns the other.
     */
    public static int auth_settle_info = 2131296432;
    public static int auth_settle_info_cl = 2131296433;
    public static int auth_settle_info_end = 2131296434;
    public static int auth_settle_info_first = 2131296435;
    public static int auth_settle_info_tip = 2131296436;
    /**
     * The _first, _end and _tip suffixes repeat for auth_settle_info, auth_user_info and
     * settle_user_info, but the values differ (auth_user_info_tip is 2131296444,
     * settle_user_info_tip is 2131297497), so code copied from one group must have every field
     * renamed.
     */
    public static int auth_user_info = 2131296440;
    public static int auth_user_info_cl = 2131296441;
    public static int auth_user_info_end = 2131296442;
    public static int auth_user_info_first = 2131296443;
    public static int auth_user_info_tip = 2131296444;
    public static int bank_card_info_desc = 2131296460;
    public static int btn_action_balance = 2131296479;
    public static int btn_all_amount = 2131296480;
    public static int btn_feedback = 2131296485;
    public static int cash_card_content = 2131296504;
    public static int check_item = 2131296521;
    /**
     * cl_id_card_front (2131296532), iv_id_card_front (2131296998) and img_auth_enp_id_card_front
     * (2131296877) are three separate IDs despite the shared wording.
     */
    public static int cl_id_card_front = 2131296532;
    public static int cl_reject_reason = 2131296534;
    public static int cl_trans_card = 2131296535;
    public static int cl_trans_description = 2131296536;
    public static int cl_trans_profit_agent = 2131296537;
    public static int cl_trans_scenario_one = 2131296538;
    public static int cl_trans_scenario_two = 2131296539;
    public static int cl_trans_voucher = 2131296540;
    public static int cl_user_info = 2131296543;
    public static int cl_withdraw_content = 2131296546;
    /**
     * content_Loading has an upper-case L that must be kept when referring to it.
     */
    public static int content_Loading = 2131296566;
    public static int cs_trans_amount = 2131296585;
    public static int desc_title_tv = 2131296609;
    public static int empty_view = 2131296672;
    public static int expanded_layout = 2131296687;
    public static int forgot_password_title = 2131296714;
    /**
     * frag_container is 2131296715 and fragment_container is 2131296716, so they are two IDs, and
     * code must use the one that matches the view in the layout it works with.
     */
    public static int frag_container = 2131296715;
    public static int fragment_container = 2131296716;
    public static int frameLayout = 2131296719;
    /**
     * frozen_mode_title/frozen_mode_tv and frozen_trans_mode/frozen_trans_mode_title are parallel
     * but separate sets (for example 2131296720 versus 2131296727), as are the reason fields; no
     * field in one set aliases one in the other.
     */
    public static int frozen_mode_title = 2131296720;
    public static int frozen_mode_tv = 2131296721;
    public static int frozen_reason_title = 2131296722;
    public static int frozen_reason_tv = 2131296723;
    /**
     * Each frozen_trans_* value field is followed by its _title field at one higher
     * (frozen_trans_amount 2131296724, frozen_trans_amount_title 2131296725); the pair is linked
     * only by this value order, not by any code here.
     */
    public static int frozen_trans_amount = 2131296724;
    public static int frozen_trans_amount_title = 2131296725;
    public static int frozen_trans_mode = 2131296726;
    public static int frozen_trans_mode_title = 2131296727;
    public static int frozen_trans_reason = 2131296728;
    public static int frozen_trans_reason_title = 2131296729;
    public static int frozen_trans_rejection = 2131296730;
    public static int frozen_trans_rejection_title = 2131296731;
    public static int frozen_trans_release = 2131296732;
    public static int frozen_trans_release_title = 2131296733;
    public static int frozen_trans_status = 2131296734;
    public static int frozen_trans_status_title = 2131296735;
    public static int frozen_trans_time = 2131296736;
    public static int frozen_trans_time_title = 2131296737;
    public static int func_desc = 2131296745;
    public static int func_desc_ll = 2131296746;
    public static int func_img = 2131296748;
    public static int func_tips = 2131296755;
    public static int home_banner = 2131296796;
    public static int home_base_func = 2131296797;
    public static int home_base_func_rv = 2131296798;
    public static int home_credit_rate = 2131296799;
    public static int home_data_content = 2131296800;
    public static int home_data_divider = 2131296801;
    public static int home_data_layout = 2131296802;
    public static int home_data_market_arr_iv = 2131296803;
    /**
     * home_data_month is 2131296806, lower than home_data_today (2131296809) and
     * home_data_yesterday (2131296810), so the values carry no period order, and code picking a
     * period must name the field it needs.
     */
    public static int home_data_month = 2131296806;
    /**
     * home_data_rb_grounp keeps this spelling; a reference written home_data_rb_group will not
     * compile.
     */
    public static int home_data_rb_grounp = 2131296807;
    public static int home_data_title = 2131296808;
    public static int home_data_today = 2131296809;
    public static int home_data_yesterday = 2131296810;
    public static int home_func_cl = 2131296811;
    public static int home_func_content_title = 2131296812;
    public static int home_func_content_title_tag = 2131296813;
    public static int home_incr_func_cl = 2131296815;
    public static int home_incr_func_content_title = 2131296816;
    public static int home_incr_func_content_title_tag = 2131296817;
    public static int home_incr_func_rv = 2131296818;
    public static int home_my_stores = 2131296825;
    public static int home_page_grid_indicator = 2131296826;
    public static int home_scroll_content = 2131296827;
    public static int home_service_online_fab = 2131296829;
    /**
     * home_settle_count_* and home_trans_count_* repeat the suffixes _arrow, _cl and _desc, with
     * values 2131296831 to 2131296833 and 2131296847 to 2131296849, so each set must be addressed
     * by its own prefix.
     */
    public static int home_settle_count = 2131296830;
    public static int home_settle_count_arrow = 2131296831;
    public static int home_settle_count_cl = 2131296832;
    public static int home_settle_count_desc = 2131296833;
    public static int home_settle_info = 2131296834;
    public static int home_tap_pay = 2131296841;
    public static int home_trans_amount = 2131296842;
    public static int home_trans_amount_check = 2131296843;
    public static int home_trans_amount_cl = 2131296844;
    public static int home_trans_amount_unit = 2131296845;
    public static int home_trans_count = 2131296846;
    public static int home_trans_count_arrow = 2131296847;
    public static int home_trans_count_cl = 2131296848;
    public static int home_trans_count_desc = 2131296849;
    public static int hui_s_acc_desc = 2131296853;
    /**
     * hui_s_qrcode_wx_iv (2131296854) and hui_s_qrcode_zfb_iv (2131296855) are separate IDs, each
     * needing its own lookup.
     */
    public static int hui_s_qrcode_wx_iv = 2131296854;
    public static int hui_s_qrcode_zfb_iv = 2131296855;
    public static int idcard_cb = 2131296864;
    public static int img_auth_enp_id_card_back = 2131296876;
    public static int img_auth_enp_id_card_front = 2131296877;
    public static int img_incr = 2131296886;
    public static int input_phone_num = 2131296902;
    public static int input_search_word = 2131296903;
    public static int input_verify_code = 2131296905;
    public static int input_with_draw_amount = 2131296906;
    /**
     * item_audit_failed_count and item_audit_success_count (2131296928, 2131296929) form one set,
     * while the item_wait_* fields pair a name with a _count field (item_wait_auditing 2131296978,
     * item_wait_auditing_count 2131296979).
     */
    public static int item_audit_failed_count = 2131296928;
    public static int item_audit_success_count = 2131296929;
    public static int item_bank_area = 2131296936;
    public static int item_bank_name = 2131296937;
    public static int item_card_name = 2131296938;
    public static int item_card_no = 2131296939;
    public static int item_change_phone_num = 2131296940;
    public static int item_check_update = 2131296942;
    public static int item_code_download = 2131296943;
    public static int item_count_content_hline = 2131296945;
    public static int item_count_content_vline = 2131296946;
    public static int item_del_acc = 2131296947;
    public static int item_email_address = 2131296948;
    public static int item_forgot_password = 2131296949;
    public static int item_id_card_address = 2131296950;
    public static int item_id_card_name = 2131296951;
    public static int item_id_card_no = 2131296952;
    public static int item_merchant_divider = 2131296954;
    public static int item_merchant_info = 2131296955;
    /**
     * item_merchant_name (2131296956) is distinct from item_name (2131296963), and
     * item_merchant_sn is distinct from item_merchant_sn_title (2131296958, 2131296959).
     */
    public static int item_merchant_name = 2131296956;
    public static int item_merchant_origin = 2131296957;
    public static int item_merchant_sn = 2131296958;
    public static int item_merchant_sn_title = 2131296959;
    public static int item_modify_password = 2131296960;
    public static int item_name = 2131296963;
    public static int item_phone_num = 2131296964;
    public static int item_security_setting = 2131296966;
    public static int item_settle_info = 2131296968;
    public static int item_store_name = 2131296969;
    public static int item_store_no = 2131296970;
    public static int item_sub_bank_name = 2131296971;
    public static int item_test = 2131296972;
    public static int item_valid_date_end = 2131296974;
    public static int item_valid_date_start = 2131296975;
    public static int item_wait_audit_failed = 2131296976;
    public static int item_wait_audit_success = 2131296977;
    public static int item_wait_auditing = 2131296978;
    public static int item_wait_auditing_count = 2131296979;
    public static int item_wait_operation = 2131296980;
    public static int item_wait_operation_count = 2131296981;
    public static int item_wallet_info = 2131296982;
    public static int iv_action_back = 2131296986;
    public static int iv_bank_logo = 2131296989;
    public static int iv_bank_unpay_tag = 2131296990;
    public static int iv_copy = 2131296992;
    public static int iv_id_card_front = 2131296998;
    public static int iv_msg_close = 2131297001;
    public static int iv_notify = 2131297002;
    public static int iv_prof_user_head = 2131297003;
    public static int iv_result_status = 2131297007;
    public static int iv_trans_card = 2131297011;
    public static int iv_trans_description = 2131297012;
    public static int iv_trans_scenario_one = 2131297013;
    public static int iv_trans_scenario_two = 2131297014;
    public static int iv_trans_voucher = 2131297015;
    public static int iv_type_img = 2131297016;
    public static int line = 2131297058;
    public static int list_content_fl = 2131297066;
    public static int live_auth = 2131297068;
    public static int ll_msg = 2131297092;
    public static int ll_notify = 2131297093;
    public static int ll_query_content = 2131297097;
    public static int ll_settle_card_reject = 2131297098;
    public static int ll_settle_info = 2131297099;
    public static int ll_verify_code = 2131297104;
    public static int main_view_pager = 2131297143;
    public static int merchant_info_arrow = 2131297179;
    public static int merchant_info_ll = 2131297180;
    public static int notice_img = 2131297243;
    public static int phone_input_layout = 2131297280;
    public static int prof_about_us = 2131297297;
    public static int prof_about_us_desc = 2131297298;
    public static int prof_acc_cl = 2131297300;
    public static int prof_base_func = 2131297301;
    public static int prof_hot_line = 2131297311;
    public static int prof_hot_line_desc = 2131297312;
    public static int prof_hot_line_num = 2131297313;
    public static int prof_mer_no_cl = 2131297317;
    public static int prof_merchant_type = 2131297318;
    public static int prof_message_center = 2131297319;
    public static int prof_security_protocol = 2131297323;
    public static int prof_security_protocol_desc = 2131297324;
    public static int prof_setting = 2131297328;
    public static int prof_setting_desc = 2131297329;
    public static int prof_top_bg = 2131297345;
    public static int qr_code_img = 2131297361;
    public static int qr_code_mer_no = 2131297362;
    public static int qrcode_content = 2131297363;
    public static int qrcode_content_title = 2131297364;
    /**
     * recycler_view, like check_item, empty_view and refresh_layout, is one ID shared by every
     * layout that declares that name, so a lookup returns whichever matching view lies in the
     * hierarchy being searched.
     */
    public static int recycler_view = 2131297387;
    public static int refresh_layout = 2131297389;
    public static int reject_reason_title = 2131297394;
    public static int reject_reason_tv = 2131297395;
    public static int remark_title = 2131297397;
    public static int remark_tv = 2131297398;
    public static int send_verify_code = 2131297485;
    public static int serv_top_iv = 2131297486;
    public static int server_title = 2131297487;
    public static int settle_bank_card_img = 2131297490;
    public static int settle_bank_card_ocr_cl = 2131297491;
    public static int settle_user_info = 2131297493;
    public static int settle_user_info_cl = 2131297494;
    public static int settle_user_info_end = 2131297495;
    public static int settle_user_info_first = 2131297496;
    public static int settle_user_info_tip = 2131297497;
    public static int sev_rv_type = 2131297498;
    /**
     * status_bar_title (2131297566) and status_title (2131297567) are different IDs even though
     * one name contains the other.
     */
    public static int status_bar_title = 2131297566;
    public static int status_title = 2131297567;
    public static int status_tv = 2131297568;
    public static int store_name = 2131297570;
    public static int tab_bottom_layout = 2131297583;
    public static int tip_img = 2131297635;
    /**
     * tool_bar is 2131297651 and toolbar is 2131297652; a layout using one spelling is not matched
     * by a lookup with the other.
     */
    public static int tool_bar = 2131297651;
    public static int toolbar = 2131297652;
    public static int trans_amount_title = 2131297658;
    public static int trans_amount_tv = 2131297659;
    public static int trans_flow_title = 2131297663;
    public static int trans_flow_tv = 2131297664;
    public static int trans_pan_title = 2131297667;
    public static int trans_pan_tv = 2131297668;
    public static int trans_time_title = 2131297669;
    public static int trans_time_tv = 2131297670;
    /**
     * tv_account_balance (2131297682) and tv_accout_balance (2131297683) are two IDs, and
     * tv_balance_desc (2131297696) is separate from tv_accout_balance_desc (2131297684); each
     * spelling must be kept as written.
     */
    public static int tv_account_balance = 2131297682;
    public static int tv_accout_balance = 2131297683;
    public static int tv_accout_balance_desc = 2131297684;
    public static int tv_amount = 2131297688;
    public static int tv_amount_limit_desc = 2131297689;
    public static int tv_amount_unit_yuan = 2131297690;
    public static int tv_auth_enp_id_card_back_desc = 2131297693;
    public static int tv_auth_enp_id_card_front_desc = 2131297694;
    public static int tv_balance_desc = 2131297696;
    public static int tv_bank_card_info = 2131297698;
    public static int tv_bank_name = 2131297699;
    public static int tv_bank_no = 2131297700;
    public static int tv_card_no = 2131297703;
    public static int tv_card_no_desc = 2131297704;
    public static int tv_check_example = 2131297705;
    public static int tv_date_sel = 2131297714;
    public static int tv_flow_id = 2131297722;
    public static int tv_flow_id_desc = 2131297723;
    public static int tv_forgot_password_desc = 2131297724;
    public static int tv_id_card_front_desc = 2131297728;
    public static int tv_msg_content = 2131297732;
    public static int tv_msg_time = 2131297733;
    public static int tv_msg_title = 2131297734;
    public static int tv_name = 2131297735;
    public static int tv_notify_desc = 2131297738;
    public static int tv_question_content = 2131297745;
    public static int tv_question_title = 2131297746;
    public static int tv_result_desc = 2131297748;
    public static int tv_screen_condition = 2131297749;
    public static int tv_screen_type = 2131297750;
    public static int tv_search = 2131297751;
    public static int tv_settle_card_reject_desc = 2131297754;
    public static int tv_settle_card_reject_title = 2131297755;
    public static int tv_settle_card_status = 2131297756;
    public static int tv_status = 2131297759;
    public static int tv_time = 2131297760;
    public static int tv_time_desc = 2131297761;
    public static int tv_trans_card_desc = 2131297765;
    public static int tv_trans_description_desc = 2131297766;
    public static int tv_trans_scenario_one_desc = 2131297767;
    public static int tv_trans_scenario_two_desc = 2131297768;
    public static int tv_trans_voucher_desc = 2131297770;
    public static int tv_type_desc = 2131297771;
    public static int tv_type_time = 2131297772;
    public static int tv_user_id = 2131297773;
    public static int tv_user_name = 2131297774;
    public static int tv_user_no = 2131297775;
    public static int tv_willingness_agree = 2131297779;
    /**
     * tv_with_draw_desc (2131297780) and tv_withdraw_agree (2131297781) split the word
     * differently, as do the with_draw_* and withdraw_* fields below; each spelling is a separate
     * field.
     */
    public static int tv_with_draw_desc = 2131297780;
    public static int tv_withdraw_agree = 2131297781;
    /**
     * dallanex_card_tag (2131297783) sits between tv_withdraw_agree and upgrade_merchant_name
     * because the list follows value order, not strict alphabetical order.
     */
    public static int dallanex_card_tag = 2131297783;
    public static int upgrade_merchant_name = 2131297789;
    public static int upgrade_merchant_phone_num = 2131297790;
    public static int upgrade_merchant_phone_verify = 2131297791;
    public static int upgrade_merchant_sn = 2131297792;
    public static int upgrade_merchant_verify_code = 2131297793;
    public static int upgrade_modify = 2131297794;
    public static int upgrade_phone_verify_ll = 2131297795;
    public static int upgrade_verify_code_ll = 2131297796;
    public static int v_space = 2131297809;
    /**
     * willingness_protocol (2131297905) and withdraw_protocol (2131297911) are separate IDs, as
     * are tv_willingness_agree and tv_withdraw_agree above, so each needs its own lookup.
     */
    public static int willingness_protocol = 2131297905;
    public static int with_draw_agreement_ll = 2131297907;
    public static int with_draw_content_cl = 2131297908;
    public static int withdraw_info_tv = 2131297910;
    public static int withdraw_protocol = 2131297911;
}
