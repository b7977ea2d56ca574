/*
 * Singleton provider that returns ProviderModule.provide() and rejects a null result through
 * ProvisionChecks.checkNotNull with the given message.
 */
package unnamed;

public final class NonNullProvider implements InstanceProvider<ChannelModel2> {
  public static NonNullProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ChannelModel2 provideChecked() {
    return ProvisionChecks.checkNotNull(ProviderModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChannelModel2 get() {
    return provideChecked();
  }

  /**
   * The nested holder delays creating INSTANCE until getInstance first touches it, and class
   * initialization guarantees a single instance.
   */
  private static final class InstanceHolder {
    private static final NonNullProvider INSTANCE = new NonNullProvider();
  }
}
