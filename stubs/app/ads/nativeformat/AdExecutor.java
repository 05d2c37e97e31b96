// Stand-in for the ads SDK's executor: it runs a task at once and completes its future.
package app.ads.nativeformat;

import java.util.concurrent.Callable;

public class AdExecutor {
    public <T> AdFuture<T> submit(Callable<T> task) {
        AdFuture<T> result = new AdFuture<>();
        try {
            result.complete(task.call());
        } catch (Exception e) {
            result.completeExceptionally(e);
        }
        return result;
    }
}
