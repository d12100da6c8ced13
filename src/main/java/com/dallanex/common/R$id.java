/*
 * Maps each view ID of this module to an int, which findViewById uses to reach a view inside an
 * inflated layout. The values rise with the names from 0x7f08004f to 0x7f080675, so each one is
 * distinct. One ID can still tag views in several layouts, because findViewById searches only the
 * tree it is called on and returns the first match. The fields are not final, so they cannot be
 * switch labels; click handlers that compare IDs need if/else instead.
 */
package com.dallanex.common;

public final class R$id {

    public static int action_face=0x7f08004f;

    public static int activity_amount_tv=0x7f080068;

    public static int ad_image=0x7f08006c;

    public static int ad_video=0x7f080071;

    public static int amount=0x7f08008a;

    public static int animation_view=0x7f08008d;

    public static int back=0x7f0800c4;

    public static int back_tiny=0x7f0800c8;

    public static int banner=0x7f0800cd;

    public static int bottomLine=0x7f0800da;

    public static int bottom_progressbar=0x7f0800db;

    public static int btn_cancel=0x7f0800e1;

    public static int btn_close=0x7f0800e2;

    public static int btn_install=0x7f0800e6;

    public static int btn_ok=0x7f0800e7;

    public static int btn_read_protocol=0x7f0800ea;

    public static int btn_succ_ok=0x7f0800eb;

    public static int cancel_ll=0x7f0800f3;

    public static int captCha=0x7f0800f4;

    public static int card=0x7f0800f5;

    public static int cl_notify_tips=0x7f080115;

    public static int cl_update_down=0x7f08011d;

    public static int cl_update_tips=0x7f08011e;

    public static int cl_user_info_content=0x7f080120;

    public static int close_iv=0x7f08012b;

    public static int confirm_btn=0x7f080130;

    /**
     * This is the module's own content ID (0x7f080134), not the platform's android.R.id.content.
     * It finds only views tagged with this value.
     */
    public static int content=0x7f080134;

    /**
     * content_Loading sorts before content_tv because capital 'L' is below 't' in ASCII. The
     * capital letter is part of the name and must match exactly.
     */
    public static int content_Loading=0x7f080136;

    public static int content_tv=0x7f080138;

    public static int count=0x7f08013d;

    public static int current=0x7f08014b;

    public static int desc_title_tv=0x7f080161;

    public static int desc_tv=0x7f080162;

    public static int dialog_close=0x7f080174;

    public static int dialog_title=0x7f08017d;

    /**
     * eLink sorts before empty_action because capital 'L' (0x4C) is below 'm'.
     */
    public static int eLink=0x7f080197;

    public static int empty_action=0x7f08019d;

    public static int empty_icon=0x7f08019e;

    public static int empty_text=0x7f08019f;

    public static int empty_view=0x7f0801a0;

    public static int fast=0x7f0801b4;

    public static int fragment_container=0x7f0801cc;

    public static int fullscreen=0x7f0801e3;

    public static int idcard=0x7f08025f;

    public static int img_close=0x7f080272;

    public static int img_share_save=0x7f080277;

    public static int img_share_wx=0x7f080278;

    public static int img_share_wx_friend=0x7f080279;

    public static int indicator_rg=0x7f08027c;

    public static int invitationCode=0x7f08028c;

    public static int iv_dialog_close=0x7f0802e1;

    public static int iv_dialog_img=0x7f0802e2;

    public static int iv_prof_user_head=0x7f0802eb;

    public static int iv_read_tag=0x7f0802ee;

    public static int iv_rotate=0x7f0802f0;

    public static int keyboard=0x7f080313;

    public static int layout_bottom=0x7f080316;

    public static int layout_top=0x7f080317;

    public static int leftToRight=0x7f08031d;

    public static int left_rb=0x7f080320;

    public static int ll_content=0x7f080339;

    public static int ll_protocol_read_record=0x7f080348;

    public static int ll_upgrade_desc=0x7f08034e;

    public static int ll_upgrade_succ=0x7f08034f;

    public static int loading=0x7f080352;

    public static int lock_screen=0x7f080353;

    public static int marketing_view=0x7f080379;

    public static int normal=0x7f0803d9;

    public static int notice_content=0x7f0803da;

    public static int notice_img=0x7f0803db;

    /**
     * options1, options2 and options3 are three consecutive IDs (0x7f0803e6 to 0x7f0803e8). Code
     * that handles all three must name each field, since the class offers no array of them.
     */
    public static int options1=0x7f0803e6;

    public static int options2=0x7f0803e7;

    public static int options3=0x7f0803e8;

    public static int optionspicker=0x7f0803e9;

    public static int password=0x7f0803f6;

    public static int password_tv=0x7f0803f9;

    public static int phone=0x7f0803ff;

    public static int preview_layout=0x7f080410;

    public static int progress=0x7f080448;

    public static int progress_bar=0x7f080449;

    public static int recycler_view=0x7f08046b;

    public static int refresh_layout=0x7f08046d;

    public static int result_amount_tv=0x7f080478;

    public static int right_rb=0x7f080486;

    public static int rim=0x7f080488;

    public static int scan_area=0x7f08049d;

    public static int scan_back=0x7f08049e;

    public static int scan_bar_area=0x7f08049f;

    public static int scan_code_gallery=0x7f0804a0;

    public static int scan_code_title=0x7f0804a1;

    public static int scan_flash=0x7f0804a2;

    public static int scan_flash_desc=0x7f0804a3;

    public static int service_amount_tv=0x7f0804d0;

    public static int slide_verify=0x7f0804e8;

    public static int slow=0x7f0804e9;

    public static int small_close=0x7f0804ea;

    public static int start=0x7f08050a;

    public static int status_bar_title=0x7f08051e;

    public static int surface_container=0x7f080527;

    public static int text=0x7f08054c;

    public static int thumb=0x7f080560;

    public static int tip_tv=0x7f080564;

    /**
     * 0x7f080566 here differs from R$attr.title (0x7f040490). The same name in another R class is
     * a different number.
     */
    public static int title=0x7f080566;

    public static int title_desc=0x7f080569;

    public static int title_tv=0x7f08056e;

    public static int tool_bar=0x7f080573;

    public static int topToBottom=0x7f080577;

    public static int total=0x7f080578;

    /**
     * tvContent (0x7f08058f) and tv_content (0x7f0805ad) are different IDs. A view tagged with one
     * is never found by looking up the other.
     */
    public static int tvContent=0x7f08058f;

    public static int tv_album=0x7f080597;

    public static int tv_camera=0x7f0805a5;

    public static int tv_cancel=0x7f0805a6;

    public static int tv_confirm=0x7f0805ac;

    public static int tv_content=0x7f0805ad;

    /**
     * tv_dialog_content and tv_dialog_content_sec are separate IDs, so each text must be set
     * through its own lookup.
     */
    public static int tv_dialog_content=0x7f0805b4;

    public static int tv_dialog_content_sec=0x7f0805b5;

    public static int tv_dialog_title=0x7f0805b6;

    public static int tv_down_desc=0x7f0805b7;

    public static int tv_down_progress=0x7f0805b8;

    public static int tv_notify_content=0x7f0805c9;

    public static int tv_policy_desc=0x7f0805ce;

    public static int tv_read_protocol=0x7f0805d3;

    public static int tv_slide_desc=0x7f0805dd;

    public static int tv_tip_desc=0x7f0805e2;

    public static int tv_title=0x7f0805e3;

    public static int tv_top=0x7f0805e4;

    public static int tv_user_id=0x7f0805ed;

    public static int tv_user_name=0x7f0805ee;

    public static int tv_verify_desc=0x7f0805f0;

    public static int unit=0x7f0805fa;

    /**
     * The four utv*IconView IDs run from 0x7f08060c to 0x7f08060f in alphabetical order (Bottom,
     * Left, Right, Top), which is not the order of their positions on screen.
     */
    public static int utvBottomIconView=0x7f08060c;

    public static int utvLeftIconView=0x7f08060d;

    public static int utvRightIconView=0x7f08060e;

    public static int utvTopIconView=0x7f08060f;

    public static int verifyCode=0x7f080613;

    public static int weChat=0x7f08066c;

    public static int web_view=0x7f08066e;

    /**
     * Highest ID in this class, 0x7f080675.
     */
    public static int withdraw_amount_tv=0x7f080675;

    private R$id() {
    }
}
