/*
 * Maps each drawable resource of this module to an integer ID. The fields are listed in ASCII name
 * order, and the values rise strictly with them, from 0x7f070055 for acc_eye_close to 0x7f0702b0
 * for zhongxin. Code hands one of these IDs to a Resources or view call to get or set an image;
 * the field holds no pixels or path. None of the values is 0, the number Android reserves to mean
 * "no resource", so 0 can still signal "no drawable" beside them. The fields are not final, so
 * they are read at run time.
 */
package com.dallanex.common;

public final class R$drawable {

    /**
     * acc_eye_close (0x7f070055) and acc_eye_open (0x7f070056) are two separate IDs. Code that
     * switches between the two states must pick one itself, since nothing in this class links the
     * pair.
     */
    public static int acc_eye_close=0x7f070055;

    public static int acc_eye_open=0x7f070056;

    public static int agent_red_checked=0x7f070092;

    public static int agent_red_uncheck=0x7f070093;

    public static int agent_switch_checked=0x7f070094;

    public static int agent_switch_normal=0x7f070095;

    /**
     * app_cb_checked and app_cb_unchecked follow the same pattern, with adjacent IDs 0x7f0700a1
     * and 0x7f0700a2 and no built-in link between them.
     */
    public static int app_cb_checked=0x7f0700a1;

    public static int app_cb_unchecked=0x7f0700a2;

    public static int app_dialog_close=0x7f0700a3;

    public static int app_grade_down_arrow=0x7f0700a5;

    public static int app_grade_up_arrow=0x7f0700a6;

    public static int app_input_type_phone=0x7f0700a8;

    public static int app_input_verify_code=0x7f0700a9;

    public static int app_load_file_failed=0x7f0700aa;

    public static int app_login_protocol_tag=0x7f0700ac;

    public static int app_mer_upgrade_succ=0x7f0700ad;

    public static int app_prof_header=0x7f0700b0;

    public static int app_right_arrow=0x7f0700b1;

    public static int app_small_query=0x7f0700b2;

    public static int app_user_page_bg=0x7f0700b4;

    /**
     * Holds 0x7f0700bf. Like every entry, it names a drawable only through this number.
     */
    public static int bank_default=0x7f0700bf;

    public static int baoshang=0x7f0700c2;

    public static int beijing=0x7f0700c3;

    public static int beijingnongshang=0x7f0700c4;

    public static int bg_seekbar=0x7f0700c5;

    public static int bg_wait_dialog=0x7f0700c6;

    public static int bohai=0x7f0700c7;

    public static int changan=0x7f0700dd;

    public static int clean_btn=0x7f0700e4;

    public static int common_bank_card_bg=0x7f0700e7;

    public static int common_bank_card_unpay_tag=0x7f0700e8;

    public static int common_bank_default_bg=0x7f0700e9;

    /**
     * common_btn_enabled (0x7f0700ea) and common_btn_normal (0x7f0700eb) are distinct drawables.
     * Swapping them changes which image a button gets, not its enabled state.
     */
    public static int common_btn_enabled=0x7f0700ea;

    public static int common_btn_normal=0x7f0700eb;

    public static int common_cb_checked=0x7f0700ec;

    public static int common_cb_normal=0x7f0700ed;

    public static int common_copy_img=0x7f0700ef;

    public static int common_data_refresh_tip=0x7f0700f0;

    public static int common_dialog_close_1=0x7f0700f1;

    public static int common_item_checked=0x7f0700f2;

    public static int common_left_back_arrow=0x7f0700f3;

    public static int common_notice_img_default=0x7f0700f4;

    /**
     * common_page_grid_indi_def and common_page_grid_indi_sel sit next to each other (0x7f0700f5,
     * 0x7f0700f6), and the _def name sorts first.
     */
    public static int common_page_grid_indi_def=0x7f0700f5;

    public static int common_page_grid_indi_sel=0x7f0700f6;

    public static int common_pic_face_live=0x7f0700f7;

    public static int common_popu_cb_checked=0x7f0700f8;

    public static int common_popu_cb_default=0x7f0700f9;

    public static int common_refresh_tag=0x7f0700fa;

    public static int common_right_arrow_1=0x7f0700fb;

    public static int common_selector_btn_bg=0x7f0700fc;

    public static int common_selector_cb_bg=0x7f0700fd;

    public static int common_share_save=0x7f0700fe;

    public static int common_share_wx=0x7f0700ff;

    public static int common_share_wx_friend=0x7f070100;

    public static int common_small_logo=0x7f070101;

    /**
     * common_tringle_down and common_tringle_up are spelled as shown. Any reference must match the
     * name exactly, or the code will not compile.
     */
    public static int common_tringle_down=0x7f070102;

    public static int common_tringle_up=0x7f070103;

    public static int common_updata_top_bg=0x7f070104;

    public static int count_marker_bg=0x7f070105;

    public static int custom_enlarge=0x7f070106;

    public static int custom_shrink=0x7f070107;

    public static int dongguan=0x7f070114;

    public static int dongya=0x7f070115;

    public static int fujianhaixia=0x7f070117;

    public static int fujiannongcun=0x7f070118;

    public static int func_data_popu_bg=0x7f070119;

    public static int gongshang=0x7f07011a;

    public static int guangda=0x7f07011c;

    public static int guangfa=0x7f07011d;

    public static int guangzhou=0x7f07011e;

    public static int hanya=0x7f07011f;

    public static int hebei=0x7f070120;

    public static int hengfeng=0x7f070121;

    public static int huaxia=0x7f070123;

    public static int hubei=0x7f070124;

    public static int hubeinongxin=0x7f070125;

    public static int huifeng=0x7f070126;

    public static int huishang=0x7f070127;

    /**
     * The ic_ group begins at 0x7f070128. Because values only rise down the list, each name here
     * has a higher ID than every name before it.
     */
    public static int ic_back_arrow_gray_bg=0x7f070128;

    public static int ic_left_arrow=0x7f07012b;

    public static int ic_notify_bg=0x7f070133;

    public static int ic_right_arrow=0x7f070134;

    public static int ic_share_close=0x7f070135;

    public static int ic_toast_success=0x7f070136;

    public static int ic_update_down_bg=0x7f070137;

    public static int icon_key_delete=0x7f070138;

    public static int icon_overtime=0x7f070139;

    /**
     * img_empty_data through img_search_empty are five separate IDs, 0x7f070143 to 0x7f070147.
     */
    public static int img_empty_data=0x7f070143;

    public static int img_empty_notify=0x7f070144;

    public static int img_net_time_out=0x7f070145;

    public static int img_page_lost=0x7f070146;

    public static int img_search_empty=0x7f070147;

    public static int jiangsu=0x7f070159;

    public static int jianshe=0x7f07015a;

    public static int jiaotong=0x7f07015b;

    public static int jinshang=0x7f07015c;

    public static int keyboard_other_bg=0x7f070166;

    public static int mer_ic_fill_arrow_down=0x7f0701a5;

    public static int mer_is_yk=0x7f0701a6;

    public static int minsheng=0x7f0701b6;

    public static int nanchang=0x7f0701c4;

    public static int nanjing=0x7f0701c5;

    public static int nanyue=0x7f0701c6;

    public static int ningbo=0x7f0701c8;

    public static int ningxia=0x7f0701c9;

    public static int nongye=0x7f0701ca;

    public static int pingan=0x7f0701e8;

    public static int pufa=0x7f0701e9;

    public static int qingdao=0x7f0701ea;

    public static int red_point=0x7f0701eb;

    public static int scan_code_back=0x7f0701ed;

    /**
     * scan_code_light_off (0x7f0701ee) and scan_code_light_on (0x7f0701ef) are separate IDs. The
     * light state shown depends only on which one the code passes.
     */
    public static int scan_code_light_off=0x7f0701ee;

    public static int scan_code_light_on=0x7f0701ef;

    public static int scan_code_line_draw=0x7f0701f0;

    public static int scan_code_photo=0x7f0701f1;

    public static int scan_code_tips_bg=0x7f0701f2;

    public static int security_setting_icon=0x7f070207;

    public static int seek_thumb=0x7f070208;

    public static int seekbar_thumb_unpress=0x7f07020a;

    /**
     * selector_app_cb_bg, selector_bg_circle_red and selector_cb_red_bg are plain drawable IDs
     * like the rest. What each one draws in each view state is set by the resource, not here.
     */
    public static int selector_app_cb_bg=0x7f07020b;

    public static int selector_bg_circle_red=0x7f07020c;

    public static int selector_cb_red_bg=0x7f07020d;

    public static int selector_msg_indicator=0x7f070210;

    public static int selector_radius_btn_bg=0x7f070212;

    public static int selector_voice_switch=0x7f070213;

    public static int setting_ad_personalized_recom=0x7f070215;

    /**
     * The four settle_info_*_bg entries run from 0x7f070217 to 0x7f07021a in name order (blue,
     * green, red, yellow).
     */
    public static int settle_info_blue_bg=0x7f070217;

    public static int settle_info_green_bg=0x7f070218;

    public static int settle_info_red_bg=0x7f070219;

    public static int settle_info_yellow_bg=0x7f07021a;

    public static int shadow_corner_bg=0x7f07021b;

    public static int shadow_rectangle_t_b_bg=0x7f07021d;

    public static int shadow_w_b4_r0=0x7f07021e;

    public static int shadow_w_r5=0x7f07021f;

    public static int shanghai=0x7f070220;

    public static int shape_btn_stroke_bg=0x7f070221;

    public static int shape_btn_white_solid=0x7f070222;

    public static int shape_btn_white_stroke=0x7f070223;

    /**
     * shape_circle_def_bg (0x7f070224) and shape_circle_sel_bg (0x7f070225) form another pair of
     * images that the code must choose between itself.
     */
    public static int shape_circle_def_bg=0x7f070224;

    public static int shape_circle_sel_bg=0x7f070225;

    public static int shape_divider_10_line=0x7f070226;

    public static int shape_divider_line=0x7f070227;

    public static int shape_e1_r14=0x7f070228;

    public static int shape_f23_r14=0x7f070229;

    public static int shape_f23_r16=0x7f07022a;

    public static int shape_f5_r16=0x7f07022c;

    public static int shape_f5_r8=0x7f07022d;

    public static int shape_f8_r16=0x7f07022e;

    public static int shape_fa_top_r12=0x7f070230;

    public static int shape_fa_top_r8=0x7f070231;

    public static int shape_ff_bottom_r8=0x7f070232;

    public static int shape_ff_r8=0x7f070234;

    public static int shape_gradient_radius_bg=0x7f070235;

    /**
     * shape_gradient_radius_disable_bg follows shape_gradient_radius_bg because a longer name with
     * the same start sorts later.
     */
    public static int shape_gradient_radius_disable_bg=0x7f070236;

    public static int shape_input_cursor=0x7f070238;

    public static int shape_input_with_draw_amount=0x7f070239;

    public static int shape_light_red_top_r8=0x7f07023a;

    public static int shape_login_input_layout_bg=0x7f07023b;

    public static int shape_progressbar_mini=0x7f07023c;

    public static int shape_radius_gray_bg=0x7f07023d;

    public static int shape_rectangle_red=0x7f07023e;

    public static int shape_red_point=0x7f07023f;

    public static int shape_tab_unselected_bg=0x7f070242;

    public static int shape_toast_bg=0x7f070243;

    public static int shape_white_top_r12=0x7f070244;

    public static int suzhou=0x7f07025c;

    public static int tianjin=0x7f07025f;

    /**
     * tip_dialog_cancel_btn and tip_dialog_confirm_btn are distinct IDs 0x7f070260 and 0x7f070261.
     * Using the wrong one swaps the two dialog button images.
     */
    public static int tip_dialog_cancel_btn=0x7f070260;

    public static int tip_dialog_confirm_btn=0x7f070261;

    public static int title_indicator=0x7f070262;

    public static int xiamen=0x7f0702aa;

    public static int xian=0x7f0702ab;

    public static int xingye=0x7f0702ac;

    public static int youzheng=0x7f0702ad;

    public static int zhaoshang=0x7f0702ae;

    public static int zhongguo=0x7f0702af;

    /**
     * Last and highest ID in this class, 0x7f0702b0.
     */
    public static int zhongxin=0x7f0702b0;

    private R$drawable() {
    }
}
