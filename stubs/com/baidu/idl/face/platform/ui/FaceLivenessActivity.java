// Stand-in for Baidu FaceSDK's FaceLivenessActivity: no camera and no licence, so each start of detection reports an error.
package com.baidu.idl.face.platform.ui;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public class FaceLivenessActivity extends AppCompatActivity {

    /** Error reported when detection cannot start (SDK not initialised with a licence). */
    public static final int ERROR_NOT_INITIALISED = 1;

    protected boolean mIsCompletion;
    protected View mViewBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mViewBg = new View(this);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    /** Starts detection; without an initialised SDK it reports onError on the main thread. */
    @Override
    protected void onResume() {
        super.onResume();
        if (!FaceSDKManager.getInstance().isInitialized()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!isFinishing()) {
                    onError(ERROR_NOT_INITIALISED, null);
                }
            });
        }
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageMap,
                                     HashMap<String, ImageInfo> base64ModeImageMap, int actionScores) {
        mIsCompletion = status == FaceStatusNewEnum.OK;
    }

    public void onError(int errCode, Camera camera) {
    }
}
