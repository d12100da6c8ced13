// Stand-in for the base kit's ResfCallback: receives a call's converted reply or its failure.
package com.tech.android.base.uikit.resful;

public interface ResfCallback<T> {
    default void onSuccess(ResfResponse<T> response) {
    }

    default void onFailed(Throwable throwable) {
    }
}
