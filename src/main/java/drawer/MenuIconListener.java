package drawer;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.talbelix.quiz.MainActivity;

/**
 * The home screen's menu icon: opens the navigation drawer, or closes it when it is open.
 */
public class MenuIconListener implements View.OnClickListener {
    public final MainActivity activity;

    public MenuIconListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // isDrawerVisible is true while the drawer is even partly shown, so a tap mid-slide closes
        // it rather than reopening it.
        if (activity.drawerLayout.isDrawerVisible(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
