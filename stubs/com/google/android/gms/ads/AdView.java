// Stand-in for the ads SDK's banner view: there is no ad server, so a load only logs its request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import c.c.b.b.a.e_2;
import c.c.b.b.a.f_2;

public final class AdView extends FrameLayout {
    private f_2 adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Loads a banner for the request.
    public void a(e_2 request) {
        Log.i("Ads", "banner " + adSize.width + "x" + adSize.height + " loaded for " + adUnitId);
    }
}
