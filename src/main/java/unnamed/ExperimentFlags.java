/*
 * Exposes three static checks backed by a single shared instance whose zza() returns the value
 * from a supplier built once from an ek5; applyDefaults calls zza on that value and always reports
 * true.
 */
package unnamed;

public final class ExperimentFlags implements mf5<dk5> {

    private static final ExperimentFlags INSTANCE = new ExperimentFlags();

    private final mf5<dk5> flagsSupplier =
            rf5.a(
                    rf5.b(
                            new ek5()));


    public static boolean applyDefaults() {
        INSTANCE.zza().zza();
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.zza().a();
    }

    public static boolean isActive() {
        return INSTANCE.zza().b();
    }

    @Override
    public final dk5 zza() {
        return flagsSupplier.zza();
    }
}
