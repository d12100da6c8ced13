/*
 * Holds int resource IDs for color resources as public static fields, each read by name wherever a
 * color is needed.
 */
package com.dallanex.merchant;

public final class R$color {
    private R$color() {}

    /**
     * The values are not contiguous (color_14213c is 2131099713, color_2c62f7 is 2131099717), so
     * no ID can be computed from a neighbouring one.
     */
    public static int color_14213c = 2131099713;
    public static int color_2c62f7 = 2131099717;
    public static int color_2f = 2131099718;
    public static int color_D10000 = 2131099726;
    public static int color_f3 = 2131099739;
    public static int color_faf2e6 = 2131099743;
    public static int color_fe = 2131099744;
    public static int color_ff9530 = 2131099745;
    public static int color_ffeded = 2131099747;
    public static int mer_checked_color = 2131100226;
}
