/*
 * Configures the Prefs library once per process in private mode, using the package name as the
 * prefs name, before any other app code can read or write preferences; the setup matches the one
 * in com.talbelix.quiz.Ads.MyApplication.
 */
package com.talbelix.quiz.Utils;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Only opens the "<package>_preferences" shared preferences for Prefs before any activity starts.
 */
public class MyApplication extends Application implements LifecycleObserver {

    @Override
    public void onCreate() {
        super.onCreate();
        new Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
    }
}
