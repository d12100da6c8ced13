/*
 * Gives each view identifier a named public static int, ordered by name except where noted. Code
 * elsewhere passes these numbers to view lookups and click handlers; this class holds no logic and
 * cannot be instantiated. Because the fields are mutable and not final, Java does not treat them
 * as constants, so code branching on a view id must compare with if/else rather than use them as
 * switch case labels. Each value here is larger than the one above it, with skipped numbers
 * between many neighbours, so no two names share a value.
 */
package com.dallanex.agent;

public final class R$id {

    /**
     * Private so no instance exists; the class only holds static fields.
     */
    private R$id() {
    }

    /**
     * The first two ids are adjacent, 2131296270 and 2131296271, then the list jumps to 2131296310
     * for account_amount, so gaps appear between neighbouring names.
     */
    public static int accEyeImageView = 2131296270;
    public static int acc_all_rb = 2131296271;
    /**
     * The five account_ ids are consecutive, 2131296310 to 2131296314.
     */
    public static int account_amount = 2131296310;
    public static int account_desc = 2131296311;
    public static int account_item_brand = 2131296312;
    public static int account_item_flag = 2131296313;
    public static int account_name = 2131296314;
    /**
     * The action_ ids spread from action_back at 2131296317 to action_withdraw at 2131296357; only
     * some neighbours are adjacent, such as action_next 2131296346 and action_next_step
     * 2131296347.
     */
    public static int action_back = 2131296317;
    public static int action_card_recommit = 2131296326;
    public static int action_change_bank_info = 2131296328;
    public static int action_confirm = 2131296330;
    public static int action_logout = 2131296339;
    public static int action_msg_detail = 2131296345;
    public static int action_next = 2131296346;
    public static int action_next_step = 2131296347;
    public static int action_report = 2131296351;
    public static int action_share = 2131296352;
    public static int action_verify = 2131296354;
    public static int action_verify_code = 2131296355;
    public static int action_willingness = 2131296356;
    public static int action_withdraw = 2131296357;
    public static int ad_container = 2131296362;
    /**
     * The agent_act_ ids form three triples with suffixes no1 to no3: count_content_noN at
     * 2131296372 to 2131296374, count_noN at 2131296375 to 2131296377 and unit_noN at 2131296378
     * to 2131296380, so within each triple the noN value is the no1 value plus N minus 1.
     */
    public static int agent_act_count_content_no1 = 2131296372;
    public static int agent_act_count_content_no2 = 2131296373;
    public static int agent_act_count_content_no3 = 2131296374;
    public static int agent_act_count_no1 = 2131296375;
    public static int agent_act_count_no2 = 2131296376;
    public static int agent_act_count_no3 = 2131296377;
    public static int agent_act_unit_no1 = 2131296378;
    public static int agent_act_unit_no2 = 2131296379;
    public static int agent_act_unit_no3 = 2131296380;
    /**
     * agent_name_no1 to no3 continue the same run at 2131296381 to 2131296383, followed without a
     * gap by the five agent_self_ ids at 2131296384 to 2131296388.
     */
    public static int agent_name_no1 = 2131296381;
    public static int agent_name_no2 = 2131296382;
    public static int agent_name_no3 = 2131296383;
    public static int agent_self_act_count = 2131296384;
    public static int agent_self_act_count_desc = 2131296385;
    public static int agent_self_act_count_unit = 2131296386;
    public static int agent_self_info = 2131296387;
    public static int agent_self_info_cl = 2131296388;
    public static int app_bar_college = 2131296398;
    /**
     * auth_content 2131296407 and auth_office_seal 2131296431 are far apart, while
     * auth_sub_content, auth_title and auth_title_desc sit together at 2131296437 to 2131296439.
     */
    public static int auth_content = 2131296407;
    public static int auth_office_seal = 2131296431;
    public static int auth_sub_content = 2131296437;
    public static int auth_title = 2131296438;
    public static int auth_title_desc = 2131296439;
    public static int authorization_bg = 2131296445;
    public static int bank_card = 2131296457;
    public static int bank_card_info = 2131296459;
    public static int banner = 2131296461;
    public static int banner_college = 2131296462;
    public static int btn_action_balance = 2131296479;
    public static int btn_all_amount = 2131296480;
    public static int btn_delete = 2131296484;
    /**
     * card_id_card_info and card_verify_info are adjacent at 2131296502 and 2131296503;
     * cb_card_check skips one value to 2131296505.
     */
    public static int card_id_card_info = 2131296502;
    public static int card_verify_info = 2131296503;
    public static int cb_card_check = 2131296505;
    public static int check_agent_info = 2131296519;
    public static int check_box = 2131296520;
    public static int checkbox = 2131296522;
    public static int cl_ad = 2131296531;
    public static int cl_user_profile = 2131296545;
    public static int cl_withdraw_content = 2131296546;
    public static int class_desc = 2131296547;
    public static int class_name = 2131296548;
    public static int class_type = 2131296549;
    public static int close_iv = 2131296555;
    public static int college_title = 2131296557;
    public static int confirm_btn = 2131296560;
    public static int content = 2131296564;
    public static int content_Loading = 2131296566;
    /**
     * course_img and the four course_info_ ids are consecutive, 2131296576 to 2131296580.
     */
    public static int course_img = 2131296576;
    public static int course_info_date = 2131296577;
    public static int course_info_img = 2131296578;
    public static int course_info_name = 2131296579;
    public static int course_info_study_count = 2131296580;
    public static int cur_profit_grade = 2131296586;
    /**
     * The nine data_ ids fill 2131296592 to 2131296600 one after another; data_term_type_selection
     * comes last at 2131296600, apart from the brand, fee and other selection ids.
     */
    public static int data_brand_type_selection = 2131296592;
    public static int data_content = 2131296593;
    public static int data_fee_type_selection = 2131296594;
    public static int data_other_type_selection = 2131296595;
    public static int data_statistics_merchant_content = 2131296596;
    public static int data_statistics_merchant_title = 2131296597;
    public static int data_statistics_yk_content = 2131296598;
    public static int data_statistics_yk_title = 2131296599;
    public static int data_term_type_selection = 2131296600;
    public static int desc_title_tv = 2131296609;
    public static int detail_player = 2131296616;
    /**
     * dialog_close through dialog_content are consecutive, 2131296628 to 2131296631.
     */
    public static int dialog_close = 2131296628;
    public static int dialog_condition_confirm = 2131296629;
    public static int dialog_condition_reset = 2131296630;
    public static int dialog_content = 2131296631;
    public static int directly_list_type = 2131296640;
    public static int empty_view = 2131296672;
    public static int face_live = 2131296689;
    public static int forgot_password_title = 2131296714;
    public static int frameLayout = 2131296719;
    /**
     * The func_ ids run from 2131296740 to 2131296755 with one skipped value, 2131296746, between
     * func_desc and func_growth.
     */
    public static int func_auth_dy_friend = 2131296740;
    public static int func_auth_save_img = 2131296741;
    public static int func_auth_wx = 2131296742;
    public static int func_auth_wx_friend = 2131296743;
    public static int func_collection = 2131296744;
    public static int func_desc = 2131296745;
    public static int func_growth = 2131296747;
    public static int func_img = 2131296748;
    public static int func_industry = 2131296749;
    public static int func_invitation_save_img = 2131296750;
    public static int func_invitation_wx = 2131296751;
    public static int func_invitation_wx_friend = 2131296752;
    public static int func_item_msg = 2131296753;
    public static int func_recommend = 2131296754;
    public static int func_tips = 2131296755;
    /**
     * The nine gift_ ids are consecutive, 2131296760 to 2131296768, and share suffixes such as
     * _again_cancel, _cancel, _confirm and _content_desc with the m5_, m8_ and m9_ groups below.
     */
    public static int gift_again_cancel = 2131296760;
    public static int gift_again_confirm = 2131296761;
    public static int gift_cancel = 2131296762;
    public static int gift_confirm = 2131296763;
    public static int gift_content = 2131296764;
    public static int gift_content_desc = 2131296765;
    public static int gift_grade_content = 2131296766;
    public static int gift_grade_desc = 2131296767;
    public static int gift_grade_use = 2131296768;
    public static int go_operation = 2131296771;
    public static int go_shopping = 2131296772;
    /**
     * grade_month_content_bg through grade_year_title_tv take 2131296774 to 2131296779 with no
     * gap.
     */
    public static int grade_month_content_bg = 2131296774;
    public static int grade_month_img = 2131296775;
    public static int grade_month_rv = 2131296776;
    public static int grade_month_tag_img = 2131296777;
    public static int grade_month_title = 2131296778;
    public static int grade_year_title_tv = 2131296779;
    public static int guide_view = 2131296786;
    /**
     * The home_ ids are clustered: home_msg_arrow to home_msg_unread are 2131296819 to 2131296824
     * and the home_statistics_ entries 2131296835 to 2131296840, with gaps between clusters.
     */
    public static int home_active_merchant = 2131296794;
    public static int home_active_merchant_count = 2131296795;
    public static int home_data_market_arr_iv = 2131296803;
    public static int home_data_market_fab = 2131296804;
    public static int home_data_market_iv = 2131296805;
    public static int home_incr_data_content = 2131296814;
    public static int home_msg_arrow = 2131296819;
    public static int home_msg_center_content = 2131296820;
    public static int home_msg_content = 2131296821;
    public static int home_msg_title = 2131296822;
    public static int home_msg_type = 2131296823;
    public static int home_msg_unread = 2131296824;
    public static int home_scroll_msg = 2131296828;
    public static int home_statistics_data_content = 2131296835;
    public static int home_statistics_data_title = 2131296836;
    public static int home_statistics_profit = 2131296837;
    public static int home_statistics_profit_count = 2131296838;
    public static int home_statistics_trans = 2131296839;
    public static int home_statistics_trans_count = 2131296840;
    public static int id_card_rs = 2131296860;
    public static int id_card_ws = 2131296862;
    public static int image_result = 2131296871;
    /**
     * img_auth_certify through img_bank_logo fill 2131296875 to 2131296879, and img_has_other_card
     * through img_incr fill 2131296883 to 2131296886.
     */
    public static int img_auth_certify = 2131296875;
    public static int img_auth_enp_id_card_back = 2131296876;
    public static int img_auth_enp_id_card_front = 2131296877;
    public static int img_auth_letter_authorization = 2131296878;
    public static int img_bank_logo = 2131296879;
    public static int img_has_other_card = 2131296883;
    public static int img_id_card_back = 2131296884;
    public static int img_id_card_front = 2131296885;
    public static int img_incr = 2131296886;
    public static int img_splash_logo = 2131296890;
    public static int input_phone_num = 2131296902;
    public static int input_search_word = 2131296903;
    public static int input_verify_code = 2131296905;
    public static int input_with_draw_amount = 2131296906;
    /**
     * The invitation_ ids skip 2131296913, so invitation_info_copy at 2131296912 and
     * invitation_qr_code at 2131296914 are not adjacent.
     */
    public static int invitation_agent_name = 2131296909;
    public static int invitation_code = 2131296910;
    public static int invitation_code_desc = 2131296911;
    public static int invitation_info_copy = 2131296912;
    public static int invitation_qr_code = 2131296914;
    public static int invitation_qr_content = 2131296915;
    public static int invitation_scan_qr_desc = 2131296916;
    public static int invitation_share_content = 2131296917;
    public static int invitation_top_img = 2131296918;
    /**
     * Among the item_ ids the six item_auth_ fields are consecutive at 2131296930 to 2131296935;
     * the rest are scattered, from item_account_block 2131296925 to item_with_draw 2131296983.
     */
    public static int item_account_block = 2131296925;
    public static int item_address_manager = 2131296926;
    public static int item_arrow = 2131296927;
    public static int item_auth_bank_card = 2131296930;
    public static int item_auth_bank_name = 2131296931;
    public static int item_auth_bank_phone = 2131296932;
    public static int item_auth_id_card = 2131296933;
    public static int item_auth_name = 2131296934;
    public static int item_auth_phone = 2131296935;
    public static int item_bank_name = 2131296937;
    public static int item_card_no = 2131296939;
    public static int item_change_username = 2131296941;
    public static int item_check_update = 2131296942;
    public static int item_conditions_group = 2131296944;
    public static int item_del_acc = 2131296947;
    public static int item_id_card_no = 2131296952;
    public static int item_mer_name = 2131296953;
    public static int item_modify_pay_pwd = 2131296961;
    public static int item_modify_pwd = 2131296962;
    public static int item_name = 2131296963;
    public static int item_phone_num = 2131296964;
    public static int item_query_title = 2131296965;
    public static int item_security_setting = 2131296966;
    public static int item_setting_test = 2131296967;
    public static int item_with_draw = 2131296983;
    public static int iv_action_back = 2131296986;
    public static int iv_agreement_title = 2131296987;
    public static int iv_bank_card = 2131296988;
    public static int iv_bank_logo = 2131296989;
    public static int iv_bank_unpay_tag = 2131296990;
    public static int iv_copy = 2131296992;
    public static int iv_dialog_close = 2131296993;
    public static int iv_grade = 2131296995;
    public static int iv_prof_user_head = 2131297003;
    public static int iv_protocol_title = 2131297004;
    public static int iv_result_status = 2131297007;
    public static int iv_voice_play = 2131297017;
    public static int line = 2131297058;
    public static int line_horizontal = 2131297061;
    public static int line_vertical = 2131297062;
    public static int live_auth = 2131297068;
    /**
     * ll_query_content to ll_share_content are consecutive at 2131297097 to 2131297100, and
     * ll_verify_code and ll_voice_play_info follow at 2131297104 and 2131297105.
     */
    public static int ll_agreement = 2131297079;
    public static int ll_forgot_pay_pwd_info = 2131297082;
    public static int ll_poster_info = 2131297094;
    public static int ll_protocol = 2131297095;
    public static int ll_query_content = 2131297097;
    public static int ll_settle_card_reject = 2131297098;
    public static int ll_settle_info = 2131297099;
    public static int ll_share_content = 2131297100;
    public static int ll_verify_code = 2131297104;
    public static int ll_voice_play_info = 2131297105;
    /**
     * The m5_, m8_ and m9_ groups each hold nine ids with the same suffixes in the same order, in
     * one unbroken run from 2131297116 to 2131297142; a suffix's m8_ id is its m5_ id plus 9 and
     * its m9_ id is plus 18, e.g. m5_confirm 2131297119, m8_confirm 2131297128, m9_confirm
     * 2131297137.
     */
    public static int m5_again_cancel = 2131297116;
    public static int m5_again_confirm = 2131297117;
    public static int m5_cancel = 2131297118;
    public static int m5_confirm = 2131297119;
    public static int m5_content = 2131297120;
    public static int m5_content_desc = 2131297121;
    public static int m5_content_desc_first = 2131297122;
    public static int m5_content_desc_second = 2131297123;
    public static int m5_go_shopping = 2131297124;
    public static int m8_again_cancel = 2131297125;
    public static int m8_again_confirm = 2131297126;
    public static int m8_cancel = 2131297127;
    public static int m8_confirm = 2131297128;
    public static int m8_content = 2131297129;
    public static int m8_content_desc = 2131297130;
    public static int m8_content_desc_first = 2131297131;
    public static int m8_content_desc_second = 2131297132;
    public static int m8_go_shopping = 2131297133;
    public static int m9_again_cancel = 2131297134;
    public static int m9_again_confirm = 2131297135;
    public static int m9_cancel = 2131297136;
    public static int m9_confirm = 2131297137;
    public static int m9_content = 2131297138;
    public static int m9_content_desc = 2131297139;
    public static int m9_content_desc_first = 2131297140;
    public static int m9_content_desc_second = 2131297141;
    public static int m9_go_shopping = 2131297142;
    public static int main_view_pager = 2131297143;
    /**
     * The twelve mer_ ids from mer_count_chart to mer_yestody_new_add_unit are consecutive,
     * 2131297167 to 2131297178; the last nine come in threes of a value id, its _desc and its
     * _unit.
     */
    public static int mer_count_chart = 2131297167;
    public static int mer_count_chart_switch = 2131297168;
    public static int mer_count_chart_title = 2131297169;
    public static int mer_today_new_add = 2131297170;
    public static int mer_today_new_add_desc = 2131297171;
    public static int mer_today_new_add_unit = 2131297172;
    public static int mer_total_add = 2131297173;
    public static int mer_total_desc = 2131297174;
    public static int mer_total_unit = 2131297175;
    public static int mer_yestody_new_add = 2131297176;
    public static int mer_yestody_new_add_desc = 2131297177;
    public static int mer_yestody_new_add_unit = 2131297178;
    public static int merchant_line_1 = 2131297181;
    public static int merchant_line_2 = 2131297182;
    public static int month_rb = 2131297199;
    public static int month_title_tv = 2131297201;
    public static int msg_title_ll = 2131297204;
    public static int national_list_type = 2131297229;
    public static int notice_img = 2131297243;
    public static int pdfView = 2131297276;
    public static int phone_input_layout = 2131297280;
    public static int policy_cb = 2131297283;
    public static int policy_name_tv = 2131297284;
    /**
     * The six popu_ ids are consecutive, 2131297286 to 2131297291.
     */
    public static int popu_condition_confirm = 2131297286;
    public static int popu_conditions_group = 2131297287;
    public static int popu_query_title = 2131297288;
    public static int popu_top_center = 2131297289;
    public static int popu_top_left = 2131297290;
    public static int popu_top_right = 2131297291;
    public static int poster = 2131297294;
    public static int poster_img = 2131297295;
    public static int prof_acc = 2131297299;
    /**
     * prof_current_agent to prof_grade_level_v fill 2131297302 to 2131297310 without a gap, after
     * prof_acc at 2131297299.
     */
    public static int prof_current_agent = 2131297302;
    public static int prof_current_name = 2131297303;
    public static int prof_current_no = 2131297304;
    public static int prof_func_scroll_content = 2131297305;
    public static int prof_gift_level_desc = 2131297306;
    public static int prof_gift_level_iv = 2131297307;
    public static int prof_grade_info_cl = 2131297308;
    public static int prof_grade_level_line = 2131297309;
    public static int prof_grade_level_v = 2131297310;
    public static int prof_item_count_num = 2131297314;
    public static int prof_last_month_level_iv = 2131297315;
    public static int prof_last_month_level_ll = 2131297316;
    public static int prof_profit_level_desc = 2131297320;
    public static int prof_profit_level_iv = 2131297321;
    public static int prof_profit_level_v = 2131297322;
    public static int prof_service_func = 2131297325;
    public static int prof_service_func_rv = 2131297326;
    public static int prof_service_func_title = 2131297327;
    /**
     * The prof_shop_ ids run from 2131297330 to 2131297343 without gaps; each of the four status
     * names after prof_shop_order_title has an _iv, _num and _tv id in that order, so here _num is
     * _iv plus 1 and _tv is _iv plus 2.
     */
    public static int prof_shop_order = 2131297330;
    public static int prof_shop_order_title = 2131297331;
    public static int prof_shop_pay_offline_iv = 2131297332;
    public static int prof_shop_pay_offline_num = 2131297333;
    public static int prof_shop_pay_offline_tv = 2131297334;
    public static int prof_shop_wait_deliver_iv = 2131297335;
    public static int prof_shop_wait_deliver_num = 2131297336;
    public static int prof_shop_wait_deliver_tv = 2131297337;
    public static int prof_shop_wait_pay_iv = 2131297338;
    public static int prof_shop_wait_pay_num = 2131297339;
    public static int prof_shop_wait_pay_tv = 2131297340;
    public static int prof_shop_wait_receive_iv = 2131297341;
    public static int prof_shop_wait_receive_num = 2131297342;
    public static int prof_shop_wait_receive_tv = 2131297343;
    public static int prof_switch_arrow = 2131297344;
    public static int prof_user_info = 2131297346;
    public static int prof_user_no_ll = 2131297347;
    /**
     * profit_grade_m5_use to profit_grade_m9_use are 2131297348 to 2131297350; the matching
     * surplus_profit_grade_ ids (2131297577 to 2131297579) and use_profit_gradle_ ids (2131297801
     * to 2131297803) keep the same m5, m8, m9 order.
     */
    public static int profit_grade_m5_use = 2131297348;
    public static int profit_grade_m8_use = 2131297349;
    public static int profit_grade_m9_use = 2131297350;
    public static int profit_surplus_desc = 2131297351;
    public static int progress_bar = 2131297353;
    public static int pull_to_refresh_desc = 2131297356;
    public static int qr_code = 2131297360;
    /**
     * rangking_item_num at 2131297367 is followed directly by the twelve ranking_ ids up to
     * ranking_type_rg at 2131297379; ranking_no1_info to ranking_no3_info are 2131297372 to
     * 2131297374.
     */
    public static int rangking_item_num = 2131297367;
    public static int ranking_item_count = 2131297368;
    public static int ranking_item_line = 2131297369;
    public static int ranking_item_name = 2131297370;
    public static int ranking_item_no = 2131297371;
    public static int ranking_no1_info = 2131297372;
    public static int ranking_no2_info = 2131297373;
    public static int ranking_no3_info = 2131297374;
    public static int ranking_other_info = 2131297375;
    public static int ranking_other_info_cl = 2131297376;
    public static int ranking_podium_bg = 2131297377;
    public static int ranking_podium_bottom = 2131297378;
    public static int ranking_type_rg = 2131297379;
    public static int rb_grounp = 2131297381;
    public static int recycler_view = 2131297387;
    public static int refresh_layout = 2131297389;
    public static int rl_college_show_type_container = 2131297423;
    public static int rv_base_func = 2131297429;
    public static int rv_zzfw = 2131297431;
    public static int self_info_head = 2131297484;
    public static int send_verify_code = 2131297485;
    public static int share_agent_info = 2131297499;
    public static int share_agent_name = 2131297500;
    public static int share_invitaion_code = 2131297501;
    public static int smart_swip_wrap = 2131297516;
    public static int status_bar_title = 2131297566;
    public static int surplus_gift_grade = 2131297576;
    public static int surplus_profit_grade_m5 = 2131297577;
    public static int surplus_profit_grade_m8 = 2131297578;
    public static int surplus_profit_grade_m9 = 2131297579;
    public static int tab_bottom_layout = 2131297583;
    public static int tab_top_layout = 2131297585;
    public static int take_photo = 2131297600;
    /**
     * The four team_ ids are consecutive at 2131297603 to 2131297606.
     */
    public static int team_cur_month_add_mer = 2131297603;
    public static int team_cur_month_trans = 2131297604;
    public static int team_last_month_add_mer = 2131297605;
    public static int team_last_month_trans = 2131297606;
    public static int test_btn = 2131297607;
    public static int text_result = 2131297624;
    public static int title_name = 2131297642;
    public static int today_rb = 2131297649;
    public static int tool_bar = 2131297651;
    /**
     * trans_chart, _switch and _title are 2131297660 to 2131297662, and trans_grade_content and
     * trans_grade_desc follow after a gap at 2131297665 and 2131297666.
     */
    public static int trans_chart = 2131297660;
    public static int trans_chart_switch = 2131297661;
    public static int trans_chart_title = 2131297662;
    public static int trans_grade_content = 2131297665;
    public static int trans_grade_desc = 2131297666;
    /**
     * The tv_ ids span 2131297683 to 2131297782; runs such as tv_auth_enp_id_card_back_desc to
     * tv_auth_letter_authorization_desc at 2131297693 to 2131297695 are adjacent, while others
     * skip values.
     */
    public static int tv_accout_balance = 2131297683;
    public static int tv_accout_balance_desc = 2131297684;
    public static int tv_agreement_name = 2131297686;
    public static int tv_amount = 2131297688;
    public static int tv_amount_limit_desc = 2131297689;
    public static int tv_amount_unit_yuan = 2131297690;
    public static int tv_auth_enp_id_card_back_desc = 2131297693;
    public static int tv_auth_enp_id_card_front_desc = 2131297694;
    public static int tv_auth_letter_authorization_desc = 2131297695;
    public static int tv_bank_card_front_desc = 2131297697;
    public static int tv_bank_card_info = 2131297698;
    public static int tv_bank_name = 2131297699;
    public static int tv_bank_no = 2131297700;
    public static int tv_card_no = 2131297703;
    public static int tv_card_no_desc = 2131297704;
    public static int tv_check_example = 2131297705;
    public static int tv_company = 2131297707;
    public static int tv_create_time = 2131297712;
    public static int tv_flow_id = 2131297722;
    public static int tv_flow_id_desc = 2131297723;
    public static int tv_forgot_password_desc = 2131297724;
    public static int tv_id_card_auth_desc = 2131297726;
    public static int tv_id_card_back_desc = 2131297727;
    public static int tv_id_card_front_desc = 2131297728;
    public static int tv_id_card_no = 2131297729;
    public static int tv_invitation_no = 2131297730;
    public static int tv_msg_content = 2131297732;
    public static int tv_msg_time = 2131297733;
    public static int tv_msg_title = 2131297734;
    public static int tv_name = 2131297735;
    public static int tv_notice_content = 2131297736;
    public static int tv_other_serv_desc = 2131297739;
    public static int tv_other_serv_title = 2131297740;
    public static int tv_protocol_name = 2131297744;
    public static int tv_result_desc = 2131297748;
    public static int tv_search = 2131297751;
    public static int tv_settle_auth_desc = 2131297753;
    public static int tv_settle_card_reject_desc = 2131297754;
    public static int tv_settle_card_reject_title = 2131297755;
    public static int tv_settle_card_status = 2131297756;
    public static int tv_time = 2131297760;
    public static int tv_time_desc = 2131297761;
    public static int tv_user_name = 2131297774;
    public static int tv_voice_play = 2131297777;
    public static int tv_voice_play_desc = 2131297778;
    public static int tv_willingness_agree = 2131297779;
    public static int tv_with_draw_desc = 2131297780;
    public static int tv_withdraw_agree = 2131297781;
    public static int tv_withdraw_fee_desc = 2131297782;
    /**
     * dallanex_card_tag stands outside the name order of its neighbours but not the numeric order:
     * its value 2131297783 is one more than tv_withdraw_fee_desc at 2131297782.
     */
    public static int dallanex_card_tag = 2131297783;
    /**
     * use_gift_grade_content and its _first and _second variants take 2131297798 to 2131297800,
     * and the three use_profit_gradle_ ids continue straight on to 2131297803.
     */
    public static int use_gift_grade_content = 2131297798;
    public static int use_gift_grade_content_first = 2131297799;
    public static int use_gift_grade_content_second = 2131297800;
    public static int use_profit_gradle_m5_content = 2131297801;
    public static int use_profit_gradle_m8_content = 2131297802;
    public static int use_profit_gradle_m9_content = 2131297803;
    public static int v_blank = 2131297808;
    public static int valid_date = 2131297810;
    public static int view_change_card = 2131297818;
    public static int view_pager = 2131297821;
    public static int view_voice_play = 2131297825;
    public static int voice_cb = 2131297829;
    public static int web_test = 2131297901;
    public static int willingness = 2131297904;
    public static int willingness_protocol = 2131297905;
    public static int withdraw_info_tv = 2131297910;
    public static int withdraw_protocol = 2131297911;
    public static int work_order_content = 2131297913;
    public static int work_order_title = 2131297914;
    /**
     * The list ends with the yk_total_ triple at 2131297919 to 2131297921, the largest values in
     * the class.
     */
    public static int yk_total_add = 2131297919;
    public static int yk_total_desc = 2131297920;
    public static int yk_total_unit = 2131297921;
}
