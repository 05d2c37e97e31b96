// Stand-in for the ads SDK's message field set: it carries nothing here.
package app.ads.nativeformat;

public final class MessageValue {
}
