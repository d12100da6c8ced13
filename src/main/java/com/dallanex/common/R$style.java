/*
 * Maps each style resource of this module to an integer ID, which is passed wherever a style or
 * theme resource is expected, such as a dialog theme or a view style. Uppercase names sort before
 * lowercase ones in ASCII, so bottomDialog (0x7f110424) comes after ToolBarTitleWithText
 * (0x7f1102c6). Fields are not final.
 */
package com.dallanex.common;

public final class R$style {

    public static int BtnDefaultStyle=0x7f110114;

    public static int CommonTransparentBg=0x7f110118;

    public static int GradeToolBarTitleWithText=0x7f11011d;

    public static int InputVerifyCode=0x7f11011e;

    public static int NewBtnDefaultStyle=0x7f110137;

    public static int SingleLine=0x7f110185;

    public static int StyleProgressBarMini=0x7f110186;

    public static int ToolBarSubTitleWithText=0x7f1102c5;

    public static int ToolBarTitleWithText=0x7f1102c6;

    public static int bottomDialog=0x7f110424;

    public static int commonDialog=0x7f110425;

    public static int inputDefaultType=0x7f110427;

    private R$style() {
    }
}
