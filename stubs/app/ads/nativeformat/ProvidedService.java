// Stand-in for the service type that NonNullProvider provides.
package app.ads.nativeformat;

public interface ProvidedService {
}
