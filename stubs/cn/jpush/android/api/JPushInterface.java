// Stand-in for JPush's JPushInterface: no push service; the registration id is made once per install, kept in the app's SharedPreferences and handed to the app's push receiver at init.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    /** Broadcasts to the app's push receiver (cn.jpush.android.service.JPushMessageReceiver), with their extras. */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    /** The notification's extras, a JSON string. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    static final String PREFS = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    /** Written by cn.jiguang.api.utils.JCollectionAuth. */
    private static final String KEY_AUTH = "auth";

    private static volatile boolean initialized;

    /** Registers this install and tells the app's push receiver its id (later, as a broadcast). */
    public static void init(Context context) {
        initialized = true;
        String id = getRegistrationID(context);
        if (!id.isEmpty()) {
            String pkg = context.getPackageName();
            context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).addCategory(pkg).setPackage(pkg)
                    .putExtra(EXTRA_REGISTRATION_ID, id));
        }
    }

    /** The id of this install, or "" before init or while collection is not authorised. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!initialized || !prefs.getBoolean(KEY_AUTH, true)) {
            return "";
        }
        synchronized (JPushInterface.class) {
            String id = prefs.getString(KEY_REGISTRATION_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
                prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
            }
            return id;
        }
    }
}
