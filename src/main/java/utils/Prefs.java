package utils;

import android.content.SharedPreferences;

/**
 * The app's shared preferences. MyApplication opens them before any activity starts; the quiz
 * stores each stage's score and the last stage played in them.
 */
public final class Prefs {
    public static SharedPreferences preferences;

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
