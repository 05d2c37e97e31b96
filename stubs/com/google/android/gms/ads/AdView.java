// Stand-in for the ads SDK's banner view: there is no ad server, so a load only logs its request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Loads a banner for the request.
    public void loadAd(AdRequest request) {
        // Only logs, unlike Google's AdView, which fetches an ad.
        Log.i("Ads", "banner " + adSize.width + "x" + adSize.height + " loaded for " + adUnitId);
    }
}
