/*
 * Exposes two boolean flags through EuidSettings. Both are created once, in the static block, from
 * a flag factory scoped to the measurement package, and both default to false.
 */
package unnamed;

public final class EuidFlags implements EuidSettings {
  public static final Flag<Boolean> clientDevFlag;
  public static final Flag<Boolean> serviceFlag;

  static {
    // Both flags come from the same factory, so they share one package source.
    FlagFactory factory = new FlagFactory(PackageSource.forPackage("com.google.android.gms.measurement"));
    clientDevFlag = factory.createBoolean("measurement.euid.client.dev", false);
    serviceFlag = factory.createBoolean("measurement.euid.service", false);
  }

  @Override
  public final boolean isServiceEuidEnabled() {
    return serviceFlag.getValue().booleanValue();
  }

  @Override
  public final boolean isClientDevEuidEnabled() {
    return clientDevFlag.getValue().booleanValue();
  }
}
