// Stand-in for the ads SDK's ad metadata listener; onAdMetadataChanged() is told that the metadata changed.
package com.google.android.gms.ads.reward;

public abstract class AdMetadataListener {
    public abstract void onAdMetadataChanged();
}
