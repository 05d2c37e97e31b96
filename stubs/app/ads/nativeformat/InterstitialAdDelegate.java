// Stand-in for the ads SDK's interstitial internals: loadedAd is null until one loaded.
package app.ads.nativeformat;

import android.os.Bundle;
import android.os.RemoteException;

public final class InterstitialAdDelegate {
    public Ad loadedAd;

    public interface Ad {
        boolean isLoaded() throws RemoteException;

        Bundle getAdMetadata() throws RemoteException;
    }
}
