/*
 * Runs the splash start-up and the game against stubbed services under Robolectric, and checks
 * what they leave behind. Start-up stores the served ad ids and any downloaded level in shared
 * preferences. The game then uses the stored ids for its banner and interstitial, or the fallbacks
 * when none are stored. Downloaded levels follow the built-in ones, the win count decides when an
 * interstitial shows, and a failing fling is logged rather than thrown.
 */
package com.melbevan.matchme;

import static com.melbevan.matchme.GameTest.fling;
import static com.melbevan.matchme.GameTest.play;
import static com.melbevan.matchme.GameTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.melbevan.matchme.ui.activity.GameActivity;
import com.melbevan.matchme.ui.activity.LevelsActivity;
import com.melbevan.matchme.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * The ids the game uses when preferences hold none.
     */
    private static final String BANNER_FALLBACK = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_FALLBACK = "ca-app-pub-3940256099942544/1033173712";

    @After
    public void tearDown() {
        // Cleared so that stub data written by one test does not reach the next.
        System.clearProperty("firebase.stub.data");
    }

    /**
     * Launches the splash as the launcher would; idling lets its start-up work finish before
     * anything is checked.
     */
    private static void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The message text of every log entry under the "Ads" tag, in order.
     */
    private static List<String> adLogs() {
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startStoresTheServedAdIdsAndTheGameUsesThem() throws Exception {
        File data = File.createTempFile("firebase", ".json");
        // Served ad ids, plus one downloaded level at index 15 with the same value at positions 0
        // and 24 and a 9 at position 1.
        Files.writeString(data.toPath(), "{\"parameters\": {\"ad_id_banner\": \"banner-1\", \"ad_id_interstitial\": \"inter-1\"},"
                + "\"collections\": {\"levels\": [{\"levelIndex\": 15, \"moves\": 5, \"gridSize\": 5, \"arr\": "
                + "[1,9,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,0, 0,0,0,0,1]}]}}");
        System.setProperty("firebase.stub.data", data.getPath());
        GameTest.registerSounds();
        start();
        assertTrue(adLogs().contains("initialised for NoOpAdListener"));
        assertEquals("banner-1", prefs().getString("bannerId", null));
        assertEquals("inter-1", prefs().getString("interstitialId", null));

        GameActivity game = play(15);
        fling(game, 0, 300, 0); // over a minus tile: one more move
        // Five moves less one for the slide and one for the 9 tile leaves three.
        assertEquals("Moves : 3", GameTest.text(game, R.id.game_toolbar));
        assertTrue(((ViewGroup) game.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        assertTrue(adLogs().contains("banner 320x50 loaded for banner-1"));
        // Losing the first level shows the interstitial under the stored id.
        GameTest.lose(play(0));
        assertTrue(adLogs().contains("interstitial shown for inter-1"));
    }

    @Test
    public void withoutStoredIdsTheFallbacksServe() {
        GameTest.registerSounds();
        GameTest.lose(play(0));
        assertTrue(adLogs().contains("banner 320x50 loaded for " + BANNER_FALLBACK));
        assertTrue(adLogs().contains("interstitial shown for " + INTERSTITIAL_FALLBACK));
    }

    @Test
    public void theTenthWinShowsAnAdAndOnlyThenResetsTheCount() {
        GameTest.registerSounds();
        // From 8, one win makes 9 and shows no ad; the next win reaches ten, shows the ad and
        // resets the count to 0.
        prefs().edit().putInt("winCount", 8).commit();
        GameTest.win(play(1));
        assertEquals(9, prefs().getInt("winCount", 0));
        assertFalse(adLogs().stream().anyMatch(msg -> msg.startsWith("interstitial shown")));
        GameTest.win(play(1));
        assertTrue(adLogs().contains("interstitial shown for " + INTERSTITIAL_FALLBACK));
        assertEquals(0, prefs().getInt("winCount", -1));

        // With an empty id no ad loads, so the count reaches 10 and stays there: the reset happens
        // only when an ad is shown.
        prefs().edit().putInt("winCount", 9).putString("interstitialId", "").commit(); // no ad loads
        GameTest.win(play(1));
        assertEquals(10, prefs().getInt("winCount", 0));
    }

    @Test
    public void downloadedLevelsFollowTheBuiltInOnes() {
        // Without stub data, start-up still stores one downloaded level, so the list grows to 16
        // and index 15 opens as level 16.
        start();
        assertEquals(1, prefs().getInt("currentDownloadedLevel", 0));
        LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
        assertEquals(16, ((RecyclerView) levels.findViewById(R.id.level_grid)).getAdapter().getItemCount());
        GameActivity game = play(15);
        assertEquals("Level : 16", GameTest.text(game, R.id.game_level));
        assertEquals(java.util.Arrays.asList(2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2),
                GameTest.cells(game));
    }

    @Test
    public void anExceptionInAFlingIsRecordedAndTheFlingLeftUnconsumed() {
        // The exception is logged at ERROR under the "Crashlytics" tag, the fling reports
        // unconsumed, and the shape stays at 5.
        GameActivity game = play(0); // no sound registered: the slide's player is null
        assertFalse(fling(game, 5, 0, 300));
        ShadowLog.LogItem recorded = ShadowLog.getLogsForTag("Crashlytics").get(0);
        assertEquals(Log.ERROR, recorded.type);
        assertTrue(recorded.throwable instanceof NullPointerException);
        assertEquals(1, (int) GameTest.cells(game).get(5));
    }
}
