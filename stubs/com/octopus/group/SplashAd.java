// Stand-in for the Octopus ad SDK's SplashAd: no ad network, so loading always fails with ERROR_NO_AD.
package com.octopus.group;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

    public static final int ERROR_NO_AD = 1;

    private final AdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public SplashAd(Context context, String adPosId, AdListener listener, long totalTime) {
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        main.post(() -> {
            if (!destroyed && listener != null) listener.onAdFailedToLoad(ERROR_NO_AD);
        });
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show(ViewGroup container) {
    }

    public void reportNotShow() {
    }

    public void destroy() {
        destroyed = true;
    }
}
