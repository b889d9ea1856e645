/*
 * Drives the home screen's navigation drawer through the menu icon, a drawer item and the back
 * key. Frames are drawn by hand so the drawer's slide actually runs and DrawerListener's shift of
 * the content can be measured.
 */
package com.talbelix.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Draws a second's worth of frames, which is what moves the drawer. */
    private static void frames(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap is the decor view's own size, so the whole window is drawn on each pass.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms move the clock about 960 ms, and the assertions that follow expect
        // the drawer to have finished moving by then.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    @Test
    public void menuIconOpensAndClosesTheDrawerBesideTheCards() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.mdcatMcqsCard.isShown());
        assertTrue(activity.mdcatQuizCard.isShown());

        activity.menuIcon.performClick();
        frames(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The content slides over by the drawer's width.
        assertEquals(activity.navigationView.getWidth(), activity.contentView.getTranslationX(), 0.5f);

        activity.menuIcon.performClick();
        frames(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Closed again, the slide offset is 0, so the content's translation comes back to 0.
        assertEquals(0f, activity.contentView.getTranslationX(), 0.5f);
    }

    @Test
    public void drawerItemAndBackCloseTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.drawerLayout.openDrawer(GravityCompat.START);
        frames(activity);
        // Home is the checked item from the start. Selecting it returns true and closes the
        // drawer.
        assertTrue(activity.navigationView.getMenu().findItem(R.id.nav_home).isChecked());
        assertTrue(activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_home)));
        frames(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        activity.drawerLayout.openDrawer(GravityCompat.START);
        frames(activity);
        // The first back press only closes the open drawer: the activity neither finishes nor
        // moves its task back.
        activity.onBackPressed();
        frames(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        // With the drawer closed, back sends the task to the background.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
