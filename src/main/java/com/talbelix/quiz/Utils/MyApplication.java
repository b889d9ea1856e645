package com.talbelix.quiz.Utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleObserver;

import utils.Prefs;

/**
 * Only opens "<package>_preferences" shared preferences and assigns them to Prefs.preferences before any
 * activity starts.
 */
public class MyApplication extends Application implements LifecycleObserver {

    @Override
    public void onCreate() {
        super.onCreate();
        String packageName = getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            packageName = getPackageName();
        }
        Prefs.preferences = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE);
    }
}
