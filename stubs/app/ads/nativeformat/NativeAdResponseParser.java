// Stand-in for the ads SDK's native ad response parser: it holds the executor that it runs on.
package app.ads.nativeformat;

import java.util.concurrent.Executor;

public final class NativeAdResponseParser {
    public final Executor executor;

    public NativeAdResponseParser(Executor executor) {
        this.executor = executor;
    }
}
