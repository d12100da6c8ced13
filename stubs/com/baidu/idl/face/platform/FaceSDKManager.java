// Stand-in for Baidu FaceSDK's FaceSDKManager (liveness on device behind a licence check): the licence is refused.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {

    public static final int ERROR_LICENCE_REFUSED = 1;

    private static FaceSDKManager instance;

    private FaceConfig faceConfig = new FaceConfig();

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    /**
     * The licence arguments are ignored and initFailure always follows on the main thread, whereas
     * the SDK checks the licence and can call initSuccess.
     */
    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.initFailure(ERROR_LICENCE_REFUSED, "licence refused: face liveness is not available"));
        }
    }

    /** Always false: the licence is never accepted. */
    public boolean isInitialized() {
        return false;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public void release() {
    }
}
