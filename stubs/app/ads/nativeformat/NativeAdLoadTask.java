// Stand-in for the ads SDK's native ad load task: with no ad server, it loads a placeholder ad.
package app.ads.nativeformat;

import java.util.concurrent.Callable;

public final class NativeAdLoadTask implements Callable<LoadedNativeAd> {
    public final NativeAdProvider provider;

    public NativeAdLoadTask(NativeAdProvider provider, AdRequestContext request, AdResponseData signals) {
        this.provider = provider;
    }

    @Override
    public LoadedNativeAd call() {
        return new LoadedNativeAd();
    }
}
