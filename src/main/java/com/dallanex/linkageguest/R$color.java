/*
 * Holds three color resource ids as mutable static ints, never instantiated.
 */
package com.dallanex.linkageguest;

public final class R$color {
    public static int color_fe = 2131099744;
    public static int black = 2131099688;
    public static int white = 2131100399;

    private R$color() {}
}
