// Stand-in for the base kit's ResfCall: one executable request, run in the background (enqueue) or on the calling thread (execute).
package com.tech.android.base.uikit.resful;

import java.io.IOException;

public interface ResfCall<T> {
    void enqueue(ResfCallback<T> callback);

    ResfResponse<T> execute() throws IOException;

    /** Makes the transport-level call for a request (spelling as the callers use it). */
    interface Facetory {
        ResfCall<Object> newCall(ResfRequest request);
    }
}
