// Stand-in for the ads SDK's signals provider: says whether a request can load with its signals.
package app.ads.nativeformat;

public interface SignalsProvider {
    boolean canLoad(AdRequestContext request, AdResponseData signals);
}
