// Stand-in for the ads SDK's asynchronous transform: turns a value into a future.
package app.ads.nativeformat;

public interface AsyncTransform {
    AdFuture apply(Object input);
}
