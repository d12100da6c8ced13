/*
 * Holds ten color identifiers as public static int fields; with a private constructor and no
 * methods the class is only a namespace, and the non-final fields cannot serve as switch case
 * labels.
 */
package com.dallanex.agent;

public final class R$color {

    private R$color() {
    }

    public static int color_13 = 2131099711;
    public static int color_133130 = 2131099712;
    public static int color_28 = 2131099716;
    public static int color_2c62f7 = 2131099717;
    public static int color_550200 = 2131099722;
    public static int color_f00 = 2131099736;
    public static int color_f3 = 2131099739;
    public static int color_fe = 2131099744;
    public static int selector_check_poster_text_color = 2131100313;
    public static int selector_check_star_text_color = 2131100314;
}
