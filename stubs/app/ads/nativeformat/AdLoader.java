// Stand-in for the ads SDK's ad loader type.
package app.ads.nativeformat;

public interface AdLoader<T> {
    AdFuture<T> loadNativeAd(AdRequestContext request, AdResponseData signals);

    boolean canLoad(AdRequestContext request, AdResponseData signals);
}
