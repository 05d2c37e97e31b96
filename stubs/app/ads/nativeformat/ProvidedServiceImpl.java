// Stand-in for the service that NonNullProvider provides.
package app.ads.nativeformat;

public final class ProvidedServiceImpl implements ProvidedService {
}
