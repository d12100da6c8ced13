/*
 * Holds thirteen layout resource ids as mutable static ints in a final class with a private
 * constructor; the names match the layouts DataBinderMapperImpl registers.
 */
package com.dallanex.linkageguest;

public final class R$layout {
    /**
     * Values rise with name order, from activity_bind_phone at 2131492903, the same order as the
     * mapper's local numbers 1 to 13.
     */
    public static int activity_modify_password = 2131492941;
    public static int fragment_agent_login = 2131493032;
    public static int activity_bind_pos_mer = 2131492905;
    public static int activity_new_pay_password = 2131492945;
    public static int fragment_merchant_login = 2131493039;
    public static int activity_register = 2131492949;
    public static int activity_bind_phone = 2131492903;
    public static int activity_login = 2131492937;
    public static int activity_bind_pos_mer_succ = 2131492906;
    public static int activity_set_new_password = 2131492955;
    public static int activity_bind_phone_for_pos_mer = 2131492904;
    public static int activity_welcome = 2131492963;
    public static int activity_forgot_password_verify = 2131492922;

    private R$layout() {}
}
