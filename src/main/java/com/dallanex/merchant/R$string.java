/*
 * Maps four string resource names to int IDs as public static fields read by name.
 */
package com.dallanex.merchant;

public final class R$string {
    private R$string() {}

    public static int face_id_title = 2131820673;
    public static int faceid_tip_desc = 2131820675;
    public static int mer_fronzen_trans_tip = 2131820818;
    public static int mer_withdraw_serv_agreement = 2131820819;
}
