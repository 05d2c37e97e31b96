// Stand-in for the ads SDK's entry point: there is no ad server, so initialising completes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("Ads", "initialised for " + listener.getClass().getSimpleName());
        // Calls back synchronously, unlike the SDK.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
