// Stand-in for the ads SDK's loaded native ad: a placeholder with no content.
package app.ads.nativeformat;

public final class LoadedNativeAd {
}
