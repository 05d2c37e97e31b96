package app.swipe;

/**
 * Told the game's result: its text and whether it was won.
 */
public interface GameCallback {
    void showResult(String result, boolean won);
}
