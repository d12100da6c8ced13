/*
 * Holds five mipmap resource ids as mutable static ints. Values rise with name order, from
 * app_qq_icon to start_page_logo.
 */
package com.dallanex.linkageguest;

public final class R$mipmap {
    public static int app_wx_icon = 2131624030;
    public static int start_page_logo = 2131624264;
    public static int app_youke_logo = 2131624031;
    public static int ic_launcher = 2131624101;
    public static int app_qq_icon = 2131624029;

    private R$mipmap() {}
}
