// Stand-in for the base kit's ResfInterceptor: sees every request before it is sent and every response after it arrives.
package com.tech.android.base.uikit.resful;

public interface ResfInterceptor {
    /**
     * Called twice per call: once in the request period (may change the request, e.g. add headers), once in the
     * response period. Returning true stops the remaining interceptors of that period.
     */
    boolean intercept(Chain chain);

    interface Chain {
        boolean isRequestPeriod();

        ResfRequest request();

        /** Null in the request period. */
        ResfResponse<?> response();
    }
}
