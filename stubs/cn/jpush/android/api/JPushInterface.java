// Stand-in for JPush's JPushInterface: no push service; the registration id is made once per install and kept in the app's SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    static final String PREFS = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    /** Written by cn.jiguang.api.utils.JCollectionAuth. */
    private static final String KEY_AUTH = "auth";

    private static volatile boolean initialized;

    public static void init(Context context) {
        initialized = true;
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
