// Stand-in for the ads SDK's mediation adapter: it holds its listener and its interstitial.
package com.google.ads.mediation;

import app.ads.nativeformat.ih;
import c.c.b.b.a.j;

public abstract class AbstractAdViewAdapter {
    public ih listener;
    public j interstitial;

    public static ih zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }

    public static j zzb(AbstractAdViewAdapter adapter) {
        return adapter.interstitial;
    }
}
