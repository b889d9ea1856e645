package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's full-screen screens. Each draws its own header, so the theme's action bar is
 * hidden.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate. A theme without an action bar makes getSupportActionBar
        // return null, and this line then throws.
        getSupportActionBar().hide();
    }
}
