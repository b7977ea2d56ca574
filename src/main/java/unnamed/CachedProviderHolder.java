/*
 * Keeps one shared instance whose supplier wraps a ConcreteProviderFactory in
 * ProviderWrappers.cached. The static refresh and check calls both go through that instance's
 * get().
 */
package unnamed;

public final class CachedProviderHolder implements ValueSupplier<ProviderValue> {
  private static final CachedProviderHolder INSTANCE = new CachedProviderHolder();

  private final ValueSupplier<ProviderValue> provider;

  @SuppressWarnings("unchecked")
  public CachedProviderHolder() {
    this.provider = ProviderWrappers.cached(ProviderWrappers.of(new ConcreteProviderFactory()));
  }

  /**
   * Returns true on every call that completes, so the result does not reflect what refresh did.
   */
  public static boolean refresh() {
    CachedProviderHolder.INSTANCE.get().refresh();
    return true;
  }

  public static boolean check() {
    return CachedProviderHolder.INSTANCE.get().check();
  }

  @Override
  public final ProviderValue get() {
    return provider.get();
  }
}
