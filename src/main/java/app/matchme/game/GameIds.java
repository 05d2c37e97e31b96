/*
 * Re-exports the app's view ids under the app.matchme.game package, so code there can look views
 * up without importing the generated R class. Each value is read from R when the class is
 * initialised. A layout change that drops one of these ids breaks compilation here instead of
 * failing later at a lookup.
 */
package app.matchme.game;

import com.melbevan.matchme.R;

/**
 * The view ids that the screens look up, each the R.id of the same name.
 */
public final class GameIds {
    public static final int adView = R.id.adView;
    public static final int game_level = R.id.game_level;
    public static final int game_outcome_text = R.id.game_outcome_text;
    public static final int game_restart = R.id.game_restart;
    public static final int iv_about_us = R.id.iv_about_us;
    public static final int iv_contact_us = R.id.iv_contact_us;
    public static final int iv_feedback = R.id.iv_feedback;
    public static final int iv_grid = R.id.iv_grid;
    public static final int iv_share = R.id.iv_share;
    public static final int iv_sound = R.id.iv_sound;
    public static final int ll_how_to_play = R.id.ll_how_to_play;
    public static final int ll_play = R.id.ll_play;
    public static final int logo = R.id.logo;
    public static final int tabs = R.id.tabs;
    public static final int tv_instruction = R.id.tv_instruction;
    public static final int viewpager = R.id.viewpager;
}
