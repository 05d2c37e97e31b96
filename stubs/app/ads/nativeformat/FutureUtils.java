// Stand-in for the ads SDK's future helpers.
package app.ads.nativeformat;

import java.util.concurrent.Executor;

public final class FutureUtils {
    // Once input completes, runs the transform on its result on the executor.
    public static AdFuture transform(AdFuture input, AsyncTransform transform, Executor executor) {
        return (AdFuture) input.thenComposeAsync(transform::apply, executor);
    }
}
