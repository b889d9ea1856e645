/*
 * Holds the AppOpenAdManager, a completion listener and the activity passed in by
 * MyApplication.onMoveToForeground. Two overrides reset the manager's shared state and immediately
 * request a new load on the same activity; the third only logs.
 */
package com.talbelix.quiz.Ads;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.c_2;

import x2.b_2;

public class AppOpenAdCallback extends c_2 {
    public final MyApplication.AppOpenAdManager adManager;

    public final MyApplication.AdCompletionListener callback;
    public final Activity activity;

    public AppOpenAdCallback(MyApplication.AppOpenAdManager adManager, MyApplication.AdCompletionListener callback, Activity activity) {
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * Clearing isShowingAd lets the next foreground event in MyApplication try to show again and
     * lets onActivityStarted record activities again; loadAd then starts a fresh request because
     * appOpenAd is now null.
     */
    @Override
    public void l() {
        // Set the reference to null, so isAdAvailable() returns false.
        adManager.appOpenAd = null;
        adManager.isShowingAd = false;

        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

        adManager.loadAd(activity);
    }

    /**
     * Same reset and reload as l(); without clearing isShowingAd here, onMoveToForeground would
     * keep returning early at its first check.
     */
    @Override
    public void n(b_2 adError) {
        // Set the reference to null so isAdAvailable() returns false.
        adManager.appOpenAd = null;
        adManager.isShowingAd = false;

        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.b);

        adManager.loadAd(activity);
    }

    @Override
    public void p() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
