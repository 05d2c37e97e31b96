// Stand-in for the ads SDK's interstitial ad: there is no ad server, so a request with a unit id
// loads a placeholder ad at once, and showing it only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.ads.nativeformat.InterstitialAdDelegate;

public final class InterstitialAd {
    public final InterstitialAdDelegate delegate = new InterstitialAdDelegate();
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    // Sets the ad unit id.
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Loads an ad for the request.
    public void loadAd(AdRequest request) {
        // Returns silently here, unlike the SDK, which throws without a unit id.
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        Bundle metadata = new Bundle();
        metadata.putString("adUnitId", adUnitId);
        delegate.loadedAd = new InterstitialAdDelegate.Ad() {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public Bundle getAdMetadata() {
                return metadata;
            }
        };
    }

    // Shows the loaded ad.
    public void show() {
        Log.i("Ads", "interstitial shown for " + adUnitId);
    }
}
