/*
 * Ads initialization listener that ignores the reported status; the shared INSTANCE lets callers
 * pass one stateless object instead of allocating new ones.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpAdListener implements OnInitializationCompleteListener {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override public final void onInitializationComplete(InitializationStatus status) {
        // Nothing to do.
    }
}
