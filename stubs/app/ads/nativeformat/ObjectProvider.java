// Stand-in for the ads SDK's provider type.
package app.ads.nativeformat;

public interface ObjectProvider {
    Object get();
}
