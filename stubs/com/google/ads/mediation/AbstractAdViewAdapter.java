// Stand-in for the ads SDK's mediation adapter: it holds its listener and its interstitial.
package com.google.ads.mediation;

import app.ads.nativeformat.MediationListener;
import com.google.android.gms.ads.InterstitialAd;

public abstract class AbstractAdViewAdapter {
    public MediationListener listener;
    public InterstitialAd interstitial;

    public static MediationListener zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }

    public static InterstitialAd zzb(AbstractAdViewAdapter adapter) {
        return adapter.interstitial;
    }
}
