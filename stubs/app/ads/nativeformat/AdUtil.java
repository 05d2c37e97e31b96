// Stand-in for the ads SDK's logging and thread checks.
package app.ads.nativeformat;

import android.os.Looper;
import android.util.Log;

public final class AdUtil {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    // Fails when not called on the main thread.
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void logDebug(String message) {
        Log.d("Ads", message);
    }
}
