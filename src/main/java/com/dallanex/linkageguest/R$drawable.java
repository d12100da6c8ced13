/*
 * Holds seven drawable resource ids as mutable static ints. Values rise with name order, from
 * app_fragment_page_bg at 2131230884 up to wel_ad_detail_bg.
 */
package com.dallanex.linkageguest;

public final class R$drawable {
    public static int app_input_layout_bg = 2131230887;
    public static int app_point_normal = 2131230894;
    public static int app_point_selected = 2131230895;
    public static int app_title_indicator = 2131230899;
    public static int wel_ad_detail_bg = 2131231401;
    public static int app_fragment_page_bg = 2131230884;
    public static int app_login_page_bg = 2131230891;

    private R$drawable() {}
}
