/*
 * Maps each animation resource of this module to its integer ID, which code hands to an animation
 * loader in place of a file name.
 */
package com.dallanex.common;

public final class R$anim {

    public static int decelerate_factor=0x7f010019;

    public static int decelerate_low_factor=0x7f01001a;

    public static int dialog_fr_in=0x7f01001f;

    public static int dialog_fr_out=0x7f010020;

    public static int slide_in_left=0x7f01002a;

    public static int slide_in_right=0x7f01002b;

    public static int slide_out_left=0x7f01002c;

    public static int slide_out_right=0x7f01002d;

    private R$anim() {
    }
}
