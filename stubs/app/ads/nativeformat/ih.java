// Stand-in for the ads SDK's mediation listener: a receives the ad's metadata.
package app.ads.nativeformat;

import android.os.Bundle;
import android.os.RemoteException;

public final class ih {
    public final Listener a;

    public ih(Listener a) {
        this.a = a;
    }

    public interface Listener {
        // Told the ad's metadata.
        void d0(Bundle metadata) throws RemoteException;
    }
}
