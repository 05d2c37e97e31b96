/*
 * Plays the game screens under Robolectric the way a user would: it unlocks a level through the
 * stored "currentLevel", taps its tile, flings shapes and reads back labels, cell values and
 * dialogs. Shared preferences carry state between screens and runs, namely the highest unlocked
 * level, the win count and the sound flag. The static helpers are also used by the other test
 * classes. The level data they rely on is traced in each test's comments.
 */
package com.melbevan.matchme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbevan.matchme.model.LevelsModel;
import com.melbevan.matchme.ui.activity.GameActivity;
import com.melbevan.matchme.ui.activity.LandingActivity;
import com.melbevan.matchme.ui.activity.LevelsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The preferences file the screens read and write; tests seed and inspect the stored level,
     * win count and sound flag here.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SharedPref", 0);
    }

    /**
     * Gives both sound resources a duration, so creating their players succeeds; without this, a
     * slide's player is null and the fling throws.
     */
    static void registerSounds() {
        for (int sound : new int[] {R.raw.notify, R.raw.losez3}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.melbevan.matchme/" + sound),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    @Before
    public void setUp() {
        registerSounds();
    }

    // Opens an activity from an intent as the system delivers it: through a Parcel.
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Writing the intent to a Parcel and reading it back delivers the Serializable level as
        // the system would, not as the object that was put in.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    static View tile(Activity activity, int gridId, int position) {
        RecyclerView grid = activity.findViewById(gridId);
        // Works only for a position that is laid out; play scrolls and idles first for that
        // reason.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    // Opens level index from the levels screen, with the given level unlocked.
    static GameActivity play(int index) {
        // Math.max only ever raises the stored level, so a test that has unlocked more keeps it.
        prefs().edit().putInt("currentLevel", Math.max(index, prefs().getInt("currentLevel", 0))).commit();
        LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
        ((RecyclerView) levels.findViewById(R.id.level_grid)).scrollToPosition(index);
        // Lets the RecyclerView lay out the tile it scrolled to; before that the view holder
        // lookup finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        tile(levels, R.id.level_grid, index).performClick();
        return open(GameActivity.class, shadowOf(levels).getNextStartedActivity());
    }

    // A finger's fling on the shape at position, by dx and dy pixels; true when it was consumed.
    static boolean fling(GameActivity game, int position, float dx, float dy) {
        View shape = tile(game, R.id.rv_elements, position).findViewById(R.id.element_iv);
        // Down at (20, 20), a move halfway, then up at the full offset, 40 ms in all.
        long t = SystemClock.uptimeMillis();
        shape.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        shape.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 20 + dx / 2, 20 + dy / 2, 0));
        boolean consumed = shape.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 20 + dx, 20 + dy, 0));
        // Gives posted work and any animation a second to finish before moves or cells are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return consumed;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int shownRes(View view) {
        // Robolectric records which resource a drawable was built from, so tests can tell the
        // shapes and icons apart.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static ArrayList<Integer> cells(GameActivity game) {
        // The adapter's current cell values, row by row, as the game screen holds them.
        return game.elementsAdapter.arrNum;
    }

    @Test
    public void levelsUnlockUpToTheStoredLevel() {
        prefs().edit().putInt("currentLevel", 1).commit();
        LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
        RecyclerView grid = levels.findViewById(R.id.level_grid);
        // 15 built-in levels in 3 columns; each tile's label is its index plus one.
        assertEquals(15, grid.getAdapter().getItemCount());
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("1", ((TextView) tile(levels, R.id.level_grid, 0).findViewById(R.id.levels_txt)).getText().toString());

        tile(levels, R.id.level_grid, 1).performClick();
        Intent intent = shadowOf(levels).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        LevelsModel model = (LevelsModel) intent.getBundleExtra("bundle").getSerializable("level");
        assertEquals(1, model.getLevelIndex());
        assertEquals(5, model.getMoves());
        assertEquals(5, model.getGridSize());
        // The cells form a 5 by 5 grid: 1 at positions 3 and 13, 2 at 15 and 19, 200 at 8 and 100
        // at 16. The next test plays on this grid.
        assertEquals(Arrays.asList(0, 0, 0, 1, 0, 0, 0, 0, 200, 0, 0, 0, 0, 1, 0, 2, 100, 0, 0, 2, 0, 0, 0, 0, 0), model.getArr());

        // Index 2 is above the stored level 1, so its tile shows a lock and a click starts no
        // activity.
        View locked = tile(levels, R.id.level_grid, 2);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lock).getVisibility());
        locked.performClick();
        assertNull(shadowOf(levels).getNextStartedActivity());

        // The screen reads the stored level again in onResume, so raising it unlocks index 2
        // without rebuilding the activity.
        prefs().edit().putInt("currentLevel", 2).commit();
        levels.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tile(levels, R.id.level_grid, 2).findViewById(R.id.lock).getVisibility());
    }

    @Test
    public void shapesSlideUntilBlockedAndLockWhenTouchingTheirTwin() {
        GameActivity game = play(1);
        assertEquals("Level : 2", text(game, R.id.game_level));
        assertEquals("Moves : 5", text(game, R.id.game_toolbar));
        View fourth = tile(game, R.id.rv_elements, 3).findViewById(R.id.element_iv);
        assertEquals(R.drawable.ic_rectangle, shownRes(fourth));
        assertEquals(R.drawable.ic_triangel, shownRes(tile(game, R.id.rv_elements, 15).findViewById(R.id.element_iv)));
        // Value 1 is drawn as a rectangle, 2 as a triangle and 100 as a right arrow.
        assertEquals(R.drawable.right_arrow, shownRes(tile(game, R.id.rv_elements, 16).findViewById(R.id.element_iv)));

        // A slide that cannot move costs no move.
        fling(game, 15, -300, 0); // already at the left edge
        assertEquals("Moves : 5", text(game, R.id.game_toolbar));
        fling(game, 13, 0, -300); // up over the arrow, stops under its twin
        assertEquals("Moves : 4", text(game, R.id.game_toolbar));
        // The shape from 13 went up one row to 8 and stopped, because 3 above holds the same
        // value; 13 is now empty.
        assertEquals(1, (int) cells(game).get(8));
        assertEquals(0, (int) cells(game).get(13));
        View fixed = tile(game, R.id.rv_elements, 8).findViewById(R.id.element_item_container);
        // A shape next to its twin gets the fixed background and can no longer be moved.
        assertEquals(R.drawable.grid_background_fixed, shadowOf(fixed.getBackground()).getCreatedFromResId());
        fling(game, 8, 0, 300); // locked
        assertEquals("Moves : 4", text(game, R.id.game_toolbar));
        assertEquals(1, (int) cells(game).get(8));
    }

    @Test
    public void plusTilesGiveAMoveBack() {
        GameActivity game = play(2);
        fling(game, 16, 0, 300);
        assertEquals(2, (int) cells(game).get(21));
        assertEquals("Moves : 4", text(game, R.id.game_toolbar));
        // This slide leaves the count at 4, so the tile it crosses gives back the move it cost.
        fling(game, 21, 300, 0);
        assertEquals(2, (int) cells(game).get(24));
        assertEquals("Moves : 4", text(game, R.id.game_toolbar));
    }

    static Dialog win(GameActivity game) {
        // The 1 goes from 13 up to 8 under its twin at 3; the 2 goes from 15 right, past the arrow
        // at 16, to 18 beside its twin at 19.
        fling(game, 13, 0, -300); // level 2: each shape slides next to its twin
        fling(game, 15, 300, 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void winningAdvancesOnlyTheHighestUnlockedLevel() {
        Dialog dialog = win(play(1));
        assertEquals("You Won", ((TextView) dialog.findViewById(R.id.result_text)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.level_next).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.level_restart).getVisibility());
        // With the stored level at 1, winning index 1 stores 2 and counts the first win.
        assertEquals(2, prefs().getInt("currentLevel", 0));
        assertEquals(1, prefs().getInt("winCount", 0));

        // A higher stored level is kept after winning a lower one, though the win count still
        // rises.
        prefs().edit().putInt("currentLevel", 5).commit();
        win(play(1));
        assertEquals(5, prefs().getInt("currentLevel", 0));
        assertEquals(2, prefs().getInt("winCount", 0));
    }

    // Level 1: the shape slides down and up until the moves run out.
    static Dialog lose(GameActivity game) {
        // The first fling takes the shape at 5 down to 20; the loop then moves it between 20 and
        // 0, so five slides spend the five moves without a match.
        fling(game, 5, 0, 300);
        for (int i = 0; i < 4; i++) {
            fling(game, i % 2 == 0 ? 20 : 0, 0, i % 2 == 0 ? -300 : 300);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void runningOutOfMovesLosesWithItsSound() {
        ArrayList<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects a shadow for every player created from here on, in order, so index 5 is the one
        // made after the fifth slide.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
        GameActivity game = play(0);
        Dialog dialog = lose(game);
        assertEquals("Moves : 0", text(game, R.id.game_toolbar));
        assertEquals("You Lost", ((TextView) dialog.findViewById(R.id.result_text)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.level_restart).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.level_next).getVisibility());
        assertEquals(6, players.size()); // five slides, then the loss
        assertEquals(DataSource.toDataSource("android.resource://com.melbevan.matchme/" + R.raw.losez3), players.get(5).getDataSource());
        for (ShadowMediaPlayer player : players) {
            // Every player, including the loss sound, has reached the END state.
            assertEquals(ShadowMediaPlayer.State.END, player.getState()); // played out, then released
        }

        // Restart starts a fresh GameActivity with the same level and finishes this one; the shape
        // is back at 5 with all five moves.
        dialog.findViewById(R.id.level_restart).performClick();
        GameActivity again = open(GameActivity.class, shadowOf(game).getNextStartedActivity());
        assertTrue(game.isFinishing());
        assertEquals("Level : 1", text(again, R.id.game_level));
        assertEquals("Moves : 5", text(again, R.id.game_toolbar));
        assertEquals(1, (int) cells(again).get(5));
    }

    @Test
    public void nextOpensTheFollowingLevelThenLanding() {
        GameActivity game = play(1);
        win(game).findViewById(R.id.level_next).performClick();
        assertEquals("Level : 3", text(open(GameActivity.class, shadowOf(game).getNextStartedActivity()), R.id.game_level));

        // Index 14 is the last built-in level, so asking for the next one shows a toast, starts
        // the landing screen and finishes the game.
        GameActivity last = play(14);
        last.openNextLevel();
        assertEquals(last.getString(R.string.more_levels_), ShadowToast.getTextOfLatestToast());
        assertEquals(LandingActivity.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
        assertTrue(last.isFinishing());
    }

    @Test
    public void cancellingTheResultClosesTheGame() {
        GameActivity game = play(1);
        // Cancelling the result dialog ends the game; the idle lets the cancel listener run first.
        win(game).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void gameSoundButtonFlipsTheFlag() {
        GameActivity game = play(0);
        View sound = game.findViewById(R.id.iv_sound);
        // The flag defaults to on, so the first click stores false and shows the off icon, and the
        // second click turns it back on.
        sound.performClick();
        assertFalse(prefs().getBoolean("isSoundOn", true));
        assertEquals(R.drawable.ic_speaker_off, shownRes(sound));
        sound.performClick();
        assertTrue(prefs().getBoolean("isSoundOn", false));
        assertEquals(R.drawable.ic_speaker_on, shownRes(sound));
    }
}
