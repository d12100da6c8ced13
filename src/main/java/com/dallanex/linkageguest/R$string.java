/*
 * Holds five string resource ids as mutable static ints. The four new_pay_pwd_ ids take 2131820868
 * to 2131820871 in name order.
 */
package com.dallanex.linkageguest;

public final class R$string {
    public static int new_pay_pwd_again_hint = 2131820869;
    public static int new_pay_pwd_again_desc = 2131820868;
    public static int new_pay_pwd_hint = 2131820871;
    public static int new_pay_pwd_desc = 2131820870;
    public static int app_name = 2131820587;

    private R$string() {}
}
