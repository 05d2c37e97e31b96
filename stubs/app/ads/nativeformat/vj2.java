// Stand-in for the ads SDK's interstitial internals: e is the loaded ad, null until one loaded.
package app.ads.nativeformat;

import android.os.Bundle;
import android.os.RemoteException;

public final class vj2 {
    public Ad e;

    public interface Ad {
        // Whether the ad is loaded.
        boolean p0() throws RemoteException;

        // The ad's metadata.
        Bundle E() throws RemoteException;
    }
}
