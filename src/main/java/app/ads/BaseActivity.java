/*
 * Base for activities that open in portrait only and without an action bar; subclasses get both by
 * calling through to this onCreate.
 */
package app.ads;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        // LOCKING SCREEN ORIENTATION
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // This is null when the theme supplies no action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide(); // HIDING TOOLBAR
        }
    }
}
