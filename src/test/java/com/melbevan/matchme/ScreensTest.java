/*
 * Drives the landing screen's buttons under Robolectric and checks the intents they start, along
 * with the about and how-to-play screens behind them. Each button is clicked, and the next started
 * activity is read back and its action, extras or target class compared. The sound button's stored
 * flag and icon are checked, and so is the how-to-play pager kept in step with its tabs, including
 * after a recreate.
 */
package com.melbevan.matchme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.melbevan.matchme.GameTest.shownRes;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melbevan.matchme.ui.activity.AboutActivity;
import com.melbevan.matchme.ui.activity.HowToPlayActivity;
import com.melbevan.matchme.ui.activity.LandingActivity;
import com.melbevan.matchme.ui.activity.LevelsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly built landing screen.
     */
    private final LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();

    /**
     * Returns null when the click started no activity.
     */
    private Intent click(int id) {
        landing.findViewById(id).performClick();
        return shadowOf(landing).getNextStartedActivity();
    }

    @Test
    public void landingButtonsOpenTheirScreens() {
        String store = "play.google.com/store/apps/details?id=com.melbevan.matchme";
        // Share wraps a plain-text SEND intent in a chooser; its text ends with the app's store
        // page path.
        Intent chooser = click(R.id.iv_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Match Me \n", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));

        // Feedback opens that same store path as an http VIEW intent.
        Intent feedback = click(R.id.iv_feedback);
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals(Uri.parse("http://" + store), feedback.getData());

        assertEquals(AboutActivity.class.getName(), click(R.id.iv_about_us).getComponent().getClassName());
        assertEquals(LevelsActivity.class.getName(), click(R.id.ll_play).getComponent().getClassName());
        assertEquals(HowToPlayActivity.class.getName(), click(R.id.ll_how_to_play).getComponent().getClassName());
    }

    @Test
    public void contactNeedsAMailApp() {
        // No app handles mailto yet, so nothing starts and the screen shows a toast.
        assertNull(click(R.id.iv_contact_us));
        assertEquals("No Email client found", ShadowToast.getTextOfLatestToast());

        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(landing.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        Intent mail = click(R.id.iv_contact_us);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The first EXTRA_EMAIL entry is the support address; the subject carries the app name and
        // version, and the body starts with a prompt to write feedback.
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback | MatchMe | v1.2", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("//Enter your feedback here."));
    }

    @Test
    public void soundButtonFlipsTheStoredFlagAndItsIcon() {
        SharedPreferences prefs = landing.getSharedPreferences("SharedPref", 0);
        ImageView sound = landing.findViewById(R.id.iv_sound);
        // The stored flag is missing here, so the screen shows the on icon.
        assertEquals(R.drawable.ic_speaker_on, shownRes(sound));
        sound.performClick();
        assertFalse(prefs.getBoolean("isSoundOn", true));
        assertEquals(R.drawable.ic_speaker_off, shownRes(sound));
        sound.performClick();
        assertTrue(prefs.getBoolean("isSoundOn", false));
        assertEquals(R.drawable.ic_speaker_on, shownRes(sound));

        // onResume reads the stored flag again, so a change made elsewhere shows up on return to
        // this screen.
        prefs.edit().putBoolean("isSoundOn", false).commit();
        landing.onResume();
        assertEquals(R.drawable.ic_speaker_off, shownRes(sound));
    }

    @Test
    public void aboutShowsItsLayout() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, click(R.id.iv_about_us)).setup().get();
        // The about layout's root is a single TextView holding about_text.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
    }

    @Test
    public void howToPlayPagesAndTabsFollowEachOther() {
        ActivityController<HowToPlayActivity> controller = Robolectric.buildActivity(HowToPlayActivity.class, click(R.id.ll_how_to_play)).setup();
        HowToPlayActivity howTo = controller.get();
        ViewPager2 pager = howTo.findViewById(R.id.viewpager);
        TabLayout tabs = howTo.findViewById(R.id.tabs);
        // Six pages and six tabs. The first four pages share one picture, and the last two show
        // positive and negative.
        assertEquals(6, pager.getAdapter().getItemCount());
        assertEquals(6, tabs.getTabCount());
        int[] pictures = {R.drawable.both, R.drawable.both, R.drawable.both, R.drawable.both, R.drawable.positive, R.drawable.negative};
        int[] texts = {R.string.screen_1_text, R.string.screen_2_text, R.string.screen_3_text, R.string.screen_4_text, R.string.screen_5_text, R.string.screen_6_text};
        for (int page = 0; page < 6; page++) {
            tabs.getTabAt(page).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which is
            // how each page's views are reached.
            View view = howTo.getSupportFragmentManager().findFragmentByTag("f" + page).getView();
            assertEquals(pictures[page], shownRes(view.findViewById(R.id.iv_grid)));
            assertEquals(howTo.getString(texts[page]), ((TextView) view.findViewById(R.id.tv_instruction)).getText().toString());
        }
        // The sync also runs the other way: moving the pager selects the matching tab.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getSelectedTabPosition());

        // After a recreate the pages are rebuilt and page 2 still shows its own text.
        howTo = controller.recreate().get(); // the system rebuilds the pages, e.g. on rotation
        shadowOf(Looper.getMainLooper()).idle();
        View page = howTo.getSupportFragmentManager().findFragmentByTag("f2").getView();
        assertEquals(howTo.getString(R.string.screen_3_text), ((TextView) page.findViewById(R.id.tv_instruction)).getText().toString());
    }
}
