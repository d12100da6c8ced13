// Stand-in for the Octopus ad SDK: keeps its settings; no ad network is reachable.
package com.octopus.group;

import android.content.Context;

public class OctopusGroup {

    private static Context context;
    private static String appId;
    private static OctopusCustomController controller;
    private static boolean downloadDirect;
    private static boolean supportPersonalized = true;

    public static void init(Context ctx, String id, OctopusCustomController customController) {
        context = ctx;
        appId = id;
        controller = customController;
    }

    public static void setDownloadDirect(boolean direct) {
        downloadDirect = direct;
    }

    public static void setSupportPersonalized(boolean personalized) {
        supportPersonalized = personalized;
    }
}
