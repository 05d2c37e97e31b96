/*
 * Supplies a new ProvidedServiceImpl on each call, with a not-null check before returning it.
 */
package app.ads.nativeformat;

public final class NonNullProvider
  implements ObjectProvider
{
  @Override
  public final Object get()
  {
    ProvidedServiceImpl instance = new ProvidedServiceImpl();
    Checks.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
