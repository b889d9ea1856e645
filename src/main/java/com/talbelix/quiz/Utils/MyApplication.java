package com.talbelix.quiz.Utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleObserver;

import b6.a_2;

/**
 * Only opens "<package>_preferences" shared preferences and assigns them to a_2.a before any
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
        a_2.a = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE);
    }
}
