/*
 * Maps each color resource of this module to an integer ID; the color itself is obtained by
 * resolving the ID through a Context or Resources lookup. For example, color_333 holds 0x7f050047,
 * a resource ID rather than a color, and the name's digits are not its value. Fields are not
 * final, so they are read at run time.
 */
package com.dallanex.common;

public final class R$color {

    public static int color_03=0x7f05003b;

    public static int color_03DAC5=0x7f05003c;

    public static int color_07C160=0x7f05003d;

    public static int color_10aeff=0x7f05003e;

    public static int color_13=0x7f05003f;

    public static int color_14213c=0x7f050041;

    public static int color_23=0x7f050042;

    public static int color_26=0x7f050043;

    public static int color_28=0x7f050044;

    public static int color_333=0x7f050047;

    public static int color_4a=0x7f050048;

    public static int color_4e4f54=0x7f050049;

    public static int color_6200EE=0x7f05004b;

    public static int color_666=0x7f05004c;

    public static int color_999=0x7f05004d;

    public static int color_FF991F=0x7f05004f;

    public static int color_FFF=0x7f050050;

    public static int color_a3=0x7f050051;

    public static int color_bfc4ca=0x7f050052;

    public static int color_d20f06=0x7f050053;

    public static int color_d33=0x7f050054;

    public static int color_e4=0x7f050055;

    public static int color_e44=0x7f050056;

    public static int color_e8=0x7f050057;

    public static int color_f00=0x7f050058;

    public static int color_f1530a=0x7f050059;

    public static int color_f23939=0x7f05005a;

    public static int color_f4f5f7=0x7f05005c;

    public static int color_fa=0x7f05005e;

    public static int color_fe=0x7f050060;

    public static int color_ffb030=0x7f050062;

    public static int color_fffaf2=0x7f050064;

    public static int gradient_red_color=0x7f050093;

    public static int main_red_color=0x7f0501dd;

    /**
     * selector_circle_text and selector_msg_text are resolved through the same lookup as the
     * color_ entries. Which color comes back is set by the resource, not by these names.
     */
    public static int selector_circle_text=0x7f05029b;

    public static int selector_msg_text=0x7f05029c;

    private R$color() {
    }
}
