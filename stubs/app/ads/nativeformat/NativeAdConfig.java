// Stand-in for the ads SDK's native ad configuration: it carries nothing here.
package app.ads.nativeformat;

public final class NativeAdConfig {
}
