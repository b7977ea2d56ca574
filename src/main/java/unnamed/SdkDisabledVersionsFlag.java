/*
 * Config parameter whose namespace and remote key locate its string value; a single instance is
 * created on first use.
 */
package unnamed;

/** Flag to disable Firebase Performance Monitoring SDKs at different versions. */
public final class SdkDisabledVersionsFlag extends ConfigParameter<String> {

    private static SdkDisabledVersionsFlag instance;

    protected SdkDisabledVersionsFlag() {}

    /** Gets the singleton instance. */
    protected static synchronized SdkDisabledVersionsFlag getInstance() {
        if (instance == null) {
            instance = new SdkDisabledVersionsFlag();
        }
        return instance;
    }

    @Override
    protected String getConfigNamespace() {
        return "com.google.firebase.perf.SdkDisabledVersions";
    }

    @Override
    protected String getRemoteKey() {
        return "fpr_disabled_android_versions";
    }

    protected String getDefaultValue() {
        return "";
    }
}
