package drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.talbelix.quiz.MainActivity;

/**
 * Moves the home screen's content aside as far as the drawer has slid out, so the two stay side by
 * side.
 */
public class DrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public DrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // slideOffset runs from 0 to 1. A 300 px drawer half out moves the content 150 px, and a
        // closed drawer puts it back at 0.
        activity.contentView.setTranslationX(drawerView.getWidth() * slideOffset);
    }
}
