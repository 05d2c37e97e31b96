// Stand-in for the ads SDK's clock: it carries nothing here.
package app.ads.nativeformat;

public final class AdClock {
}
