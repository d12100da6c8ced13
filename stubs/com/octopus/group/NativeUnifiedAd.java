// Stand-in for the Octopus ad SDK's NativeUnifiedAd: no ad network, so loading always fails with ERROR_NO_AD.
package com.octopus.group;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeUnifiedAd {

    public static final int ERROR_NO_AD = 1;

    private final NativeUnifiedAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public NativeUnifiedAd(Context context, String adPosId, NativeUnifiedAdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (!destroyed && listener != null) listener.onAdFailed(ERROR_NO_AD);
        });
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
