/*
 * Maps each string resource of this module to an integer ID. getString and TextView.setText look
 * up the text for the current locale, so no text lives in this class. Values rise with the names
 * from 0x7f100023 to 0x7f1002ae, so each one is distinct and none is 0. The fields are not final,
 * so they cannot be switch labels or annotation arguments.
 */
package com.dallanex.common;

public final class R$string {

    public static int agree=0x7f100023;

    public static int apk_update_download_failed=0x7f100027;

    public static int apk_update_downloading_progress=0x7f100028;

    public static int apk_update_tips_error_title=0x7f100029;

    public static int apk_update_tips_title=0x7f10002a;

    public static int app_welcome_text=0x7f10002c;

    /**
     * Despite the _path suffix, bank_card_path, general_path, id_card_back_path and
     * id_card_front_path are plain string resource IDs. What text they resolve to is set by the
     * resource.
     */
    public static int bank_card_path=0x7f100048;

    public static int camera_failed=0x7f10004e;

    public static int count_send_verify_code=0x7f10005c;

    public static int download_failure_file_not_found=0x7f100076;

    public static int download_failure_net_deny=0x7f100077;

    /**
     * The three download_failure_* entries are separate IDs (0x7f100076 to 0x7f100078), so each
     * failure case must choose its own message field.
     */
    public static int download_failure_storage_permission_deny=0x7f100078;

    public static int error_invitation_code=0x7f10007b;

    public static int error_phone_num=0x7f10007c;

    public static int error_verify_code=0x7f10007d;

    public static int faceid_for_th=0x7f100082;

    public static int forgot_pwd=0x7f10008d;

    public static int general_path=0x7f100091;

    public static int get_verify_code=0x7f1000a1;

    public static int go_to_login=0x7f1000a4;

    public static int hint_invitation_code=0x7f1000a8;

    public static int hint_password=0x7f1000a9;

    public static int hint_phone_num=0x7f1000aa;

    public static int hint_verify_code=0x7f1000ab;

    public static int id_card_back_path=0x7f1000b5;

    public static int id_card_front_path=0x7f1000b6;

    public static int input_verify_code_hint=0x7f1000bb;

    public static int invitation_code_digits=0x7f1000c1;

    public static int merchant=0x7f100114;

    public static int ocr_recog_failed=0x7f100151;

    public static int page_no_find_desc=0x7f10015a;

    public static int permission_save_share=0x7f100162;

    public static int permission_share=0x7f100163;

    public static int private_policy=0x7f100172;

    public static int pwd_login=0x7f100174;

    public static int read_privacy_and_agreement=0x7f100175;

    public static int refuse=0x7f100177;

    public static int register_merchant=0x7f100178;

    public static int register_youke=0x7f100179;

    /**
     * The four required_*_failed entries run from 0x7f10017c to 0x7f10017f in name order, which
     * follows the letters, not any order of permission checks.
     */
    public static int required_call_failed=0x7f10017c;

    public static int required_camera_and_storage_failed=0x7f10017d;

    public static int required_camera_failed=0x7f10017e;

    public static int required_storage_failed=0x7f10017f;

    public static int send_verify_code_succ=0x7f100198;

    public static int text_confirm=0x7f100272;

    public static int text_confirm_new_password=0x7f100273;

    public static int text_new_password=0x7f100274;

    public static int text_new_password_hint=0x7f100275;

    public static int text_origin_password=0x7f100276;

    public static int text_origin_password_hint=0x7f100277;

    public static int text_phone_num=0x7f100278;

    /**
     * text_phone_num and text_phone_num_with_m are distinct strings. The suffixed one is a
     * separate resource, not a variant chosen at run time.
     */
    public static int text_phone_num_with_m=0x7f100279;

    public static int text_protocol_read_tip=0x7f10027a;

    public static int text_verify_code=0x7f10027b;

    public static int text_verify_code_with_m=0x7f10027c;

    public static int twice_pwd_no_same=0x7f100284;

    public static int unchecked_protocol=0x7f100286;

    public static int verify_login=0x7f10028e;

    public static int willingness_agreement=0x7f1002a0;

    /**
     * youke, register_youke and the other entries are plain IDs; only the resource decides their
     * text.
     */
    public static int youke=0x7f1002ae;

    private R$string() {
    }
}
