/*
 * Holds three style resource ids as mutable static ints; values rise with name order.
 */
package com.dallanex.linkageguest;

public final class R$style {
    public static int LauncherTheme = 2131886370;
    public static int activityAnimation = 2131887139;
    public static int Theme_Ysapp = 2131886690;

    private R$style() {}
}
