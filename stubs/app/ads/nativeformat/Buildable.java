// Stand-in for the ads SDK's builder type.
package app.ads.nativeformat;

public interface Buildable {
}
