// Stand-in for ShareSDK's PlatformDb: the signed-in account of a platform, kept in the app's SharedPreferences.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PlatformDb {

    private final SharedPreferences prefs;

    PlatformDb(Context context, String platformName) {
        prefs = context.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
    }

    /** The user id of the signed-in account, or null when none. */
    public String getUserId() {
        return prefs.getString("userId", null);
    }

    /** Signs in: the account gets a generated user id and union id once, kept until removed. */
    synchronized void signIn() {
        if (getUserId() == null) {
            prefs.edit()
                    .putString("userId", UUID.randomUUID().toString().replace("-", ""))
                    .putString("unionid", UUID.randomUUID().toString().replace("-", ""))
                    .commit();
        }
    }

    String getUnionId() {
        return prefs.getString("unionid", null);
    }

    void removeAccount() {
        prefs.edit().clear().commit();
    }
}
