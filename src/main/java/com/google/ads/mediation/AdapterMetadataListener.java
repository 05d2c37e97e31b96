/*
 * Passes an ad-metadata change from an adapter's interstitial on to the adapter's mediation
 * listener, and does nothing unless zzb and zza both return non-null for the adapter. The metadata
 * is read from the delegate's loaded ad. When no ad is loaded, or reading it throws
 * RemoteException, an empty Bundle is sent instead. The send follows a main-thread check and a
 * debug log.
 */
package com.google.ads.mediation;

import android.os.Bundle;
import android.os.RemoteException;

import app.ads.nativeformat.AdUtil;
import app.ads.nativeformat.InterstitialAdDelegate;
import app.ads.nativeformat.MediationListener;

import com.google.android.gms.ads.reward.AdMetadataListener;

public final class AdapterMetadataListener extends AdMetadataListener {

    public final AbstractAdViewAdapter adapter;

    @Override
    public final void onAdMetadataChanged() {
        if(AbstractAdViewAdapter.zzb(this.adapter) != null && AbstractAdViewAdapter.zza(this.adapter) != null) {
            InterstitialAdDelegate remoteAd = AbstractAdViewAdapter.zzb(this.adapter).delegate;
            if (remoteAd == null) {
                throw null;
            }

            Bundle extras;
            // Only the loaded-ad path breaks out with real metadata; the no-ad case and a caught
            // RemoteException both fall through to the empty Bundle below.
            l1:  {
                try {
                    if (remoteAd.loadedAd != null) {
                        extras = remoteAd.loadedAd.getAdMetadata();
                        break l1;
                    }
                } catch (RemoteException e) {
                    AdUtil.logError("#007 Could not call remote method.", e);
                }
                extras = new Bundle();
            }

            MediationListener listener = AbstractAdViewAdapter.zza(this.adapter);
            if (listener == null) {
                throw null;
            }
            AdUtil.checkMainThread("#008 Must be called on the main UI thread.");
            AdUtil.logDebug("Adapter called onAdMetadataChanged.");

            // A remote failure here is only logged, so the callback returns normally to whoever
            // raised the change.
            try {
                listener.remote.onAdMetadataChanged(extras);
            } catch (RemoteException e) {
                AdUtil.logError("#007 Could not call remote method.", e);
            }

        }
    }

    public AdapterMetadataListener(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }
}
