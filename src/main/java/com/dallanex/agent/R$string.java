/*
 * Holds one public static int per string name for callers that look up text by identifier; the
 * private constructor blocks instances, and the non-final fields are not compile-time constants.
 */
package com.dallanex.agent;

public final class R$string {

    private R$string() {
    }

    /**
     * account_balance at 2131820571 is well below the next entry at 2131820576, so values in this
     * class are not contiguous.
     */
    public static int account_balance = 2131820571;
    public static int agent_auth_content = 2131820576;
    public static int agent_auth_sub_content = 2131820577;
    public static int agent_auth_title = 2131820578;
    /**
     * auth through auth_yk are ten consecutive values, 2131820591 to 2131820600.
     */
    public static int auth = 2131820591;
    public static int auth_bank_card_hint = 2131820592;
    public static int auth_bank_name_hint = 2131820593;
    public static int auth_bank_phone = 2131820594;
    public static int auth_bank_phone_hint = 2131820595;
    public static int auth_id_card_hint = 2131820596;
    public static int auth_name_hint = 2131820597;
    public static int auth_phone_hint = 2131820598;
    public static int auth_title_desc = 2131820599;
    public static int auth_yk = 2131820600;
    public static int bank_card_no = 2131820615;
    public static int bank_name = 2131820617;
    public static int face_id_title = 2131820673;
    public static int faceid_tip_desc = 2131820675;
    public static int gift_gradle_desc = 2131820707;
    public static int id_card_no = 2131820727;
    public static int name = 2131820864;
    public static int phone_num = 2131820903;
    public static int profit_gradle_desc = 2131820915;
    public static int setting = 2131820973;
    public static int withdraw = 2131821217;
    public static int withdraw_serv_agreement = 2131821218;
}
