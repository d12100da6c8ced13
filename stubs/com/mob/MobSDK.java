// Stand-in for MobSDK: keeps the app context and the privacy-policy grant that the ShareSDK stand-in needs.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static volatile Context context;
    private static volatile boolean policyGranted;

    public static void init(Context ctx, String appKey, String appSecret) {
        context = ctx == null || ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }

    /** The context given to init, or null when init has not run or the policy was not granted. */
    public static Context getContext() {
        return policyGranted ? context : null;
    }
}
