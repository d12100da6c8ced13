// Stand-in for ShareSDK's Platform: sign-in and share through a third-party client app; works only when that app is installed.
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mob.MobSDK;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    protected static final int ACTION_USER_INFOR = 8;
    protected static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlatformActionListener listener;
    private boolean ssoDisabled;
    private PlatformDb db;

    public abstract String getName();

    /** Package name of the client app this platform works through. */
    protected abstract String getClientPackage();

    /** The error reported when the client app is not installed. */
    protected Throwable clientNotExist() {
        return new IllegalStateException(getName() + " client is not installed");
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is stored but nothing reads it, so sign-in always goes through the client app,
     * whereas ShareSDK turns to web authorisation when SSO is disabled.
     */
    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public PlatformDb getDb() {
        if (db == null) {
            Context context = MobSDK.getContext();
            if (context == null) {
                throw new IllegalStateException("MobSDK is not initialised");
            }
            db = new PlatformDb(context, getName());
        }
        return db;
    }

    /**
     * removeCookie is ignored here and only the stored account is cleared, whereas ShareSDK also
     * clears the web login cookies when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        if (MobSDK.getContext() != null) {
            getDb().removeAccount();
        }
    }

    /**
     * Signs in (when not yet) and reports the account to the listener, later on the main thread:
     * onComplete with the account's ids when the client app is installed, onError otherwise.
     */
    public void showUser(String account) {
        MAIN.post(() -> {
            if (!ready(ACTION_USER_INFOR)) return;
            PlatformDb platformDb = getDb();
            platformDb.signIn();
            HashMap<String, Object> res = new HashMap<>();
            res.put("id", platformDb.getUserId());
            res.put("unionid", platformDb.getUnionId());
            if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, res);
        });
    }

    /** Hands the content to the client app with a send intent and reports the result later on the main thread. */
    public void share(ShareParams params) {
        MAIN.post(() -> {
            if (!ready(ACTION_SHARE)) return;
            // Only title, text and URL are sent as plain text; shareType, the image fields and
            // titleUrl are ignored, unlike ShareSDK, which sends an image for SHARE_IMAGE.
            StringBuilder text = new StringBuilder();
            if (!TextUtils.isEmpty(params.getText())) text.append(params.getText());
            if (!TextUtils.isEmpty(params.getUrl())) text.append(text.length() > 0 ? "\n" : "").append(params.getUrl());
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .setPackage(getClientPackage())
                    .putExtra(Intent.EXTRA_SUBJECT, params.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, text.toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                MobSDK.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                if (listener != null) listener.onError(this, ACTION_SHARE, e);
                return;
            }
            if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        });
    }

    private boolean ready(int action) {
        Throwable error = null;
        if (MobSDK.getContext() == null) {
            error = new IllegalStateException("MobSDK is not initialised or the privacy policy is not granted");
        } else if (!isClientValid()) {
            error = clientNotExist();
        }
        if (error != null && listener != null) {
            listener.onError(this, action, error);
        }
        return error == null;
    }

    /** What to share. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String imageUrl;
        private String url;
        private String titleUrl;
        private String imagePath;

        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    }
}
