// Stand-in for the ads SDK's argument checks.
package app.ads.nativeformat;

public final class Checks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
