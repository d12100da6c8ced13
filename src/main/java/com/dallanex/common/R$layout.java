/*
 * Maps each layout resource of this module to an integer ID. Passing one to setContentView or a
 * LayoutInflater builds that view tree, and R$id values then find views inside it. Values rise
 * with the names from 0x7f0b002c to 0x7f0b0172, and none is 0. The fields are not final, so they
 * are read at run time.
 */
package com.dallanex.common;

public final class R$layout {

    public static int activity_browser=0x7f0b002c;

    public static int activity_face_id=0x7f0b0038;

    public static int activity_list=0x7f0b0047;

    public static int activity_scan_code=0x7f0b0058;

    public static int common_refresh_overview=0x7f0b0077;

    public static int count_marker_view=0x7f0b0079;

    public static int dialog_ad=0x7f0b008b;

    public static int dialog_image=0x7f0b0093;

    public static int dialog_image_verify=0x7f0b0094;

    public static int dialog_loading=0x7f0b0095;

    public static int dialog_mer_is_yk=0x7f0b0096;

    /**
     * dialog_mer_is_yk and dialog_mer_to_do_tip are two separate layouts with adjacent IDs.
     * Inflating one never brings in the views of the other.
     */
    public static int dialog_mer_to_do_tip=0x7f0b0097;

    public static int dialog_notify=0x7f0b0098;

    public static int dialog_pay_password=0x7f0b0099;

    public static int dialog_permission_desc=0x7f0b009a;

    public static int dialog_photo_choose=0x7f0b009b;

    public static int dialog_protocol=0x7f0b009e;

    public static int dialog_share=0x7f0b009f;

    public static int dialog_slide_verify=0x7f0b00a0;

    public static int dialog_tips=0x7f0b00a1;

    public static int dialog_update=0x7f0b00a2;

    public static int dialog_user_info=0x7f0b00a3;

    public static int dialog_user_upgrade=0x7f0b00a4;

    /**
     * dialog_user_upgrade_desc comes right after dialog_user_upgrade because it shares that name
     * as a prefix. The two are still unrelated IDs.
     */
    public static int dialog_user_upgrade_desc=0x7f0b00a5;

    public static int dialog_withdraw=0x7f0b00a6;

    public static int fragment_list=0x7f0b00ae;

    public static int fragment_web_view=0x7f0b00b4;

    public static int func_popu_data_list=0x7f0b00b5;

    public static int item_func_label=0x7f0b00c5;

    public static int item_native_unified_ad_view=0x7f0b00d0;

    /**
     * The name is spelled item_statictis_view, and references must match it exactly.
     */
    public static int item_statictis_view=0x7f0b00d6;

    public static int item_version_info=0x7f0b00d7;

    public static int layout_empty_view=0x7f0b00f2;

    public static int layout_footer_loading=0x7f0b00f3;

    public static int layout_global_degrade=0x7f0b00f4;

    public static int picker_calendar=0x7f0b0140;

    public static int sample_video_land=0x7f0b0146;

    public static int sample_video_normal=0x7f0b0147;

    public static int utils_toast_2_view=0x7f0b0168;

    /**
     * Last layout ID, 0x7f0b0172.
     */
    public static int view_segment=0x7f0b0172;

    private R$layout() {
    }
}
