// Stand-in for the ads SDK's future: a plain CompletableFuture whose derived futures are AdFutures too.
package app.ads.nativeformat;

import java.util.concurrent.CompletableFuture;

public class AdFuture<T> extends CompletableFuture<T> {
    @Override
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return new AdFuture<>();
    }
}
