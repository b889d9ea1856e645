/*
 * Checks the app-open ad cycle under Robolectric. Once content providers exist and the home screen
 * has started, the manager holds a loaded ad and is not showing it. Stopping the activity and
 * starting it again shows that ad with an AppOpenAdCallback attached. After the main thread runs,
 * the showing flag is cleared and a different ad object is held.
 */
package com.talbelix.quiz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talbelix.quiz.Ads.AppOpenAdCallback;
import com.talbelix.quiz.Ads.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void returnToForegroundShowsTheLoadedAdThenLoadsTheNext() throws Exception {
        // This runs before the activity is built, so the manifest's content providers exist by the
        // time anything starts.
        AppHost.installProviders();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.AppOpenAdManager manager = app.appOpenAdManager;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first start finds no ad and only loads one.
        z2.a_2 firstAd = manager.appOpenAd;
        assertNotNull(firstAd);
        assertFalse(manager.isShowingAd);

        controller.pause().stop();
        // The clock moves on a second while the activity is stopped, running any work queued on
        // the main thread before the return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start();

        assertTrue(manager.isShowingAd);
        assertTrue(firstAd.callback instanceof AppOpenAdCallback);
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissed: the flag is cleared and the next ad is loaded.
        assertFalse(manager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(firstAd, manager.appOpenAd);
    }
}
