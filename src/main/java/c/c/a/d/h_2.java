package c.c.a.d;

import android.os.Bundle;
import android.os.RemoteException;

import b.t.t;

import app.ads.nativeformat.ih;
import app.ads.nativeformat.vj2;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class h_2 extends c.c.b.b.a.b0.a_2 {

    public final AbstractAdViewAdapter a;

    @Override
    public final void c() {
        // Runs only when both adapter fields are set; otherwise the metadata change is dropped.
        if(AbstractAdViewAdapter.zzb(this.a) != null && AbstractAdViewAdapter.zza(this.a) != null) {
            vj2 remoteAd = AbstractAdViewAdapter.zzb(this.a).a;
            if (remoteAd == null) {
                throw null;
            }

            // A remote failure or missing remote object falls back to an empty Bundle, so the
            // listener still gets called.
            Bundle extras;
            l1:  {
                try {
                    if (remoteAd.e != null) {
                        extras = remoteAd.e.E();
                        break l1;
                    }
                } catch (RemoteException e) {
                    t.a2("#007 Could not call remote method.", e);
                }
                extras = new Bundle();
            }

            ih listener = (ih)AbstractAdViewAdapter.zza(this.a);
            if (listener == null) {
                throw null;
            }
            t.e("#008 Must be called on the main UI thread.");
            t.d2("Adapter called onAdMetadataChanged.");

            try {
                // A remote failure here is logged and swallowed rather than propagated to the
                // caller.
                listener.a.d0(extras);
            } catch (RemoteException e) {
                t.a2("#007 Could not call remote method.", e);
            }

        }
    }

    public h_2(AbstractAdViewAdapter adapter) {
        this.a = adapter;
    }
}
