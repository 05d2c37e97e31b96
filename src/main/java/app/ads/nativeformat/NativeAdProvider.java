/*
 * Loads native ads by submitting a load task, built from this provider and the request data, to
 * the executor. Loading is allowed only when the request carries native ad options and the signals
 * provider also permits it.
 */
package app.ads.nativeformat;

import java.util.concurrent.ScheduledExecutorService;

public final class NativeAdProvider
  implements AdLoader<LoadedNativeAd>
{
  public final NativeAdConfig requestConfig;
  public final AdExecutor executor;
  public final SignalsProvider signalsProvider;
  public final AdClock clock;
  public final ScheduledExecutorService scheduler;

  public NativeAdProvider(NativeAdConfig requestConfig, SignalsProvider signalsProvider, AdClock clock, ScheduledExecutorService scheduler, AdExecutor executor)
  {
    this.requestConfig = requestConfig;
    this.signalsProvider = signalsProvider;
    this.clock = clock;
    this.scheduler = scheduler;
    this.executor = executor;
  }

  @Override
  public final AdFuture<LoadedNativeAd> loadNativeAd(AdRequestContext request, AdResponseData signals)
  {
    return executor.submit(new NativeAdLoadTask(this, request, signals));
  }

  @Override
  public final boolean canLoad(AdRequestContext request, AdResponseData signals)
  {
    // The && short-circuits, so the signals provider is not consulted when native ad options are
    // absent.
    return (request.targeting.requestParams.nativeAdOptions() != null) && (signalsProvider.canLoad(request, signals));
  }
}
