/*
 * Sets up Prefs and the ads library when the process starts, then handles app-open ads each time
 * the process reaches ON_START. onActivityStarted keeps currentActivity pointing at the last
 * started activity unless an ad is showing, and onMoveToForeground uses it either as the context
 * for a load or as the target passed to the stored ad together with an AppOpenAdCallback.
 * AppOpenAdManager's appOpenAd, isLoadingAd, isShowingAd and loadTime form the state shared by the
 * load callbacks, AppOpenAdCallback and this class.
 */
package com.talbelix.quiz.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import java.util.Date;

import listeners.DefaultAdCompletionListener;

import com.pixplicity.easyprefs.library.Prefs;

import x2.f_2;
import x2.j_2;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public Activity currentActivity;

    /**
     * Declares no methods; it only gives a type to the listener handed to AppOpenAdCallback.
     */
    public interface AdCompletionListener {
    }

    /**
     * Keeps at most one ad; appOpenAd is null when none has loaded yet or after AppOpenAdCallback
     * clears it.
     */
    public static class AppOpenAdManager {
        public z2.a_2 appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        /**
         * Wall-clock milliseconds of the last successful load; it stays 0 until then and is only
         * read while appOpenAd is non-null.
         */
        public long loadTime = 0;

        public AppOpenAdManager() {
        }

        /**
         * An ad counts as available only for four hours after loading; older ads count as absent.
         */
        public final boolean isAdAvailable() {
            // The limit is 14,400,000 ms: an ad loaded at time T is still available at T plus 3 h
            // 59 min (14,340,000 ms), and no longer available at exactly T plus 4 h.
            return appOpenAd != null && (new Date().getTime() - loadTime) < DateUtils.HOUR_IN_MILLIS * 4;
        }

        public final void loadAd(Context context) {
            // Prevents overlapping requests and replacing a fresh ad. An ad older than four hours
            // fails isAdAvailable, so a new load goes ahead and overwrites it on success.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            // Set before the request so repeated calls while it is in flight return at the guard;
            // both result callbacks clear it again.
            isLoadingAd = true;
            f_2.a_2 builder = new f_2.a_2();
            z2.a_2.b(
                    context,
                    "ca-app-pub-5036434144808308/2815370332",
                    new f_2(builder), 1,
                    new z2.a_2.a_3() {
                        @Override
                        public void o(z2.a_2 ad) {
                            // o stores the ad and stamps loadTime, making isAdAvailable true for
                            // four hours; m only clears isLoadingAd, so the next loadAd call
                            // retries from scratch.
                            appOpenAd = ad;
                            isLoadingAd = false;
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void m(j_2 loadAdError) {
                            isLoadingAd = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.b);
                        }
                    });
        }

    }

    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Opened in Application.onCreate, which runs before any activity is created.
        new Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        // Register the application lifecycle callbacks with the Application object.
        registerActivityLifecycleCallbacks(this);

        MobileAds.a(this, initializationStatus -> {
        });
        // With this observer registered, the process ON_START event reaches onMoveToForeground
        // through MyApplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        Activity activity = currentActivity;
        DefaultAdCompletionListener listener = DefaultAdCompletionListener.INSTANCE;
        // Checks run in order: an ad already showing ends the call, then a missing or expired ad
        // triggers a load, and only a valid, unshown ad is used.
        if (appOpenAdManager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        // If the app open ad is not available yet, load it.
        if (!appOpenAdManager.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            appOpenAdManager.loadAd(activity);
            return;
        }
        Log.d("AppOpenAdManager", "Will show ad.");
        appOpenAdManager.appOpenAd.c(new AppOpenAdCallback(appOpenAdManager, listener, activity));
        // Set before the final call, so onActivityStarted events that follow leave currentActivity
        // unchanged until AppOpenAdCallback clears the flag.
        appOpenAdManager.isShowingAd = true;
        appOpenAdManager.appOpenAd.d(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Activities started while isShowingAd is true are not recorded, so currentActivity keeps
        // the activity that was current when the ad was handed over.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
