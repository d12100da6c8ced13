// Stand-in for the speaker library's SpeakManager: "speaks" a text by logging it.
package me.xuan.speaker;

import android.util.Log;

public class SpeakManager {

    public static void speak(String text) {
        Log.i("SpeakManager", "speak: " + text);
    }
}
