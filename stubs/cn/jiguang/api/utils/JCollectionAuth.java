// Stand-in for JCore's JCollectionAuth: keeps the user's consent flag that the push stand-in reads.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
        // same preferences file and key that cn.jpush.android.api.JPushInterface reads
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("auth", auth).apply();
    }
}
