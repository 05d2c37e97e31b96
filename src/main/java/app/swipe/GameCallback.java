package app.swipe;

/**
 * Told the key and new boolean value when a preference changes.
 */
public interface GameCallback {
    void onPreferenceChanged(String key, boolean value);
}
