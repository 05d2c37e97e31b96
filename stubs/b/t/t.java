// Stand-in for the ads SDK's logging and thread checks.
package b.t;

import android.os.Looper;
import android.util.Log;

public final class t {
    // Logs an error.
    public static void a2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    // Fails when not called on the main thread.
    public static void e(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    // Logs a debug message.
    public static void d2(String message) {
        Log.d("Ads", message);
    }
}
