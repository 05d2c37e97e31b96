// Stand-in for the ads SDK's mediation listener: remote receives the ad's metadata.
package app.ads.nativeformat;

import android.os.Bundle;
import android.os.RemoteException;

public final class MediationListener {
    public final Listener remote;

    public MediationListener(Listener remote) {
        this.remote = remote;
    }

    public interface Listener {
        void onAdMetadataChanged(Bundle metadata) throws RemoteException;
    }
}
