/*
 * Holds the integer ids this package names, one public static int per name, and nothing else. The
 * class is final with a private constructor, so it is only read through its static fields. The
 * fields are not final, so they are not compile-time constants: other classes read them at run
 * time, and they cannot be used as switch case labels.
 */
package com.dallanex.linkageguest;

public final class R$id {
    /**
     * Any code may assign these fields. Each is a single static slot, so every later reader sees
     * the new value.
     */
    public static int tv_app_desc = 2131297691;
    /**
     * Fields are listed in no particular order, yet values rise with alphabetical name order:
     * action_bind_phone holds 2131296325, the lowest here, and vp_title_indicator holds
     * 2131297833, the highest.
     */
    public static int login_content_vp = 2131297109;
    public static int pass_go = 2131297269;
    /**
     * The ll_input_ ids form one unbroken run, from 2131297083 for ll_input_again_pwd up to
     * 2131297091 for ll_input_settle_card.
     */
    public static int ll_input_confirm_password = 2131297084;
    public static int register_welcome_desc = 2131297393;
    public static int go_login = 2131296770;
    public static int invitation_input_layout = 2131296913;
    public static int start_up_default_bottom = 2131297558;
    public static int ll_verify_code = 2131297104;
    public static int vp_indicator = 2131297832;
    public static int register_page_bg = 2131297391;
    public static int set_new_password_title = 2131297489;
    public static int register_second_desc = 2131297392;
    public static int change_login_func = 2131296518;
    public static int tv_set_pay_password_title = 2131297752;
    public static int tv_app_name = 2131297692;
    public static int again_pwd_title = 2131296371;
    public static int start_up_ad_bottom = 2131297554;
    public static int vp_content_title = 2131297831;
    public static int keyboard = 2131297043;
    /**
     * The input_ ids run from 2131296894 to 2131296905 in name order, and no field here holds
     * 2131296903.
     */
    public static int input_again_pwd = 2131296894;
    public static int vp_title_indicator = 2131297833;
    public static int verify_code_input_layout = 2131297812;
    public static int error_tip_tv = 2131296679;
    public static int ll_input_origin_password = 2131297089;
    public static int phone_input_layout = 2131297280;
    public static int input_confirm_password = 2131296895;
    public static int input_new_password = 2131296898;
    public static int first_pwd_title = 2131296697;
    public static int login_content = 2131297108;
    public static int bind_pos_mer_succ = 2131296471;
    public static int start_up_default_logo = 2131297559;
    public static int action_detail = 2131296333;
    public static int pwd_or_verify_code = 2131297359;
    public static int login_third_content = 2131297112;
    public static int id_card_title = 2131296861;
    /**
     * The twelve start_up_ ids take 2131297551 to 2131297562 in name order, with no gaps.
     */
    public static int start_up_ad = 2131297551;
    public static int start_up_local_ad_iv = 2131297562;
    public static int start_up_ad_top = 2131297556;
    public static int phone_num_title = 2131297281;
    public static int login_second_desc = 2131297111;
    public static int bind_phone_title = 2131296470;
    public static int forgot_password_title = 2131296714;
    public static int login_welcome_desc = 2131297113;
    public static int input_id_card = 2131296897;
    public static int ll_input_id_card = 2131297086;
    public static int verify_code_title = 2131297813;
    public static int ll_input_new_password = 2131297088;
    public static int ll_input_settle_card = 2131297091;
    public static int start_up_ad_app_name = 2131297553;
    public static int space_content_v = 2131297522;
    public static int start_up_local_ad = 2131297561;
    public static int space_v = 2131297523;
    public static int action_register_pos_mer = 2131296349;
    public static int action_confirm = 2131296330;
    public static int iv_action_back = 2131296986;
    public static int input_verify_code = 2131296905;
    public static int input_settle_card = 2131296904;
    public static int input_first_pwd = 2131296896;
    public static int start_up_default_top = 2131297560;
    public static int ll_input_modify_password = 2131297087;
    public static int iv_qq_action = 2131297005;
    public static int action_verify_code = 2131296355;
    public static int input_orgin_password = 2131296899;
    public static int ll_input_again_pwd = 2131297083;
    public static int settle_card_title = 2131297492;
    public static int iv_wx_action = 2131297018;
    public static int tv_forgot_password_desc = 2131297724;
    public static int action_forgot_password = 2131296336;
    public static int password_tv = 2131297273;
    public static int password_input_layout = 2131297271;
    public static int tv_pay_password_title = 2131297741;
    public static int send_verify_code = 2131297485;
    public static int start_up_ad_logo = 2131297555;
    public static int login_page_bg = 2131297110;
    public static int origin_pwd_title = 2131297258;
    public static int action_register = 2131296348;
    public static int tv_modify_password_title = 2131297731;
    /**
     * input_password is 2131296900, input_password_confirm is 2131296901 and
     * input_confirm_password is 2131296895, so each name has its own value.
     */
    public static int input_password_confirm = 2131296901;
    public static int start_up_ad_app_desc = 2131297552;
    public static int input_password = 2131296900;
    public static int ll_protocol = 2131297095;
    public static int tv_protocol = 2131297743;
    public static int input_phone_num = 2131296902;
    public static int start_up_default = 2131297557;
    public static int ll_input_first_pwd = 2131297085;
    public static int tv_tip_desc = 2131297762;
    public static int tv_count_down = 2131297711;
    public static int action_bind_phone = 2131296325;
    public static int action_check_protocol = 2131296329;
    public static int action_login = 2131296338;
    public static int ll_input_phone_num = 2131297090;
    /**
     * register_content, register_page_bg, register_second_desc and register_welcome_desc sit at
     * 2131297390 to 2131297393, in name order.
     */
    public static int register_content = 2131297390;

    /**
     * No instance is made; the private constructor blocks creation from outside.
     */
    private R$id() {}
}
