/*
 * Stands in for a native crash component that only becomes available later. Writes such as log
 * messages and session opens go through the deferred provider's whenAvailable, so they are handed
 * to the component by the provider. Queries instead read a reference that the constructor's ready
 * callback fills, and give empty or false answers until then.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredNativeCrashReporter implements NativeCrashComponent
{
    private final DeferredProvider<NativeCrashComponent> nativeProvider;
    /**
     * Null until the ready callback fires; every query method checks it, so a read before
     * readiness never touches a component.
     */
    private final AtomicReference<NativeCrashComponent> nativeComponent = new AtomicReference<>(null);
    private static final CrashReportFiles noOpFiles = new DeferredNativeCrashReporter.NullFileSet();

    public DeferredNativeCrashReporter(DeferredProvider<NativeCrashComponent> provider)
    {
        this.nativeProvider = provider;
        final DeferredNativeCrashReporter reporter = this;
        // Registers the ready callback once at construction; it stores the component so later
        // queries can use it directly.
        provider.whenAvailable(ready -> reporter.onNativeComponentReady(ready));
    }

    private static void forwardLog(String message, Provider<NativeCrashComponent> provider) {
        provider.get().logMessage(message);
    }

    private void onNativeComponentReady(Provider<NativeCrashComponent> provider)
    {
        CrashlyticsLogger.getLogger().logDebug("Crashlytics native component now available.");
        this.nativeComponent.set(provider.get());
    }

    private static void forwardOpenSession(String sessionId, String startedAt, long firstLaunch, SessionInfo sessionInfo, Provider<NativeCrashComponent> provider) {
        provider.get().openSession(sessionId, startedAt, firstLaunch, sessionInfo);
    }

    @Override
    public void logMessage(final String msg)
    {
        // Goes through whenAvailable rather than the stored reference, so no null check is needed
        // here and delivery is left to the provider.
        this.nativeProvider.whenAvailable(provider -> forwardLog(msg, provider));
    }

    @Override
    public CrashReportFiles getReportFiles(String sessionId)
    {
        final NativeCrashComponent nativeCrashComponent = nativeComponent.get();
        // Before readiness the shared NullFileSet is returned, and all its getters give null, so
        // callers must handle null files.
        return nativeCrashComponent == null ? noOpFiles : nativeCrashComponent.getReportFiles(sessionId);
    }

    @Override
    public boolean isAvailable()
    {
        final NativeCrashComponent nativeCrashComponent = nativeComponent.get();
        // Reports false until the component is stored, then defers to the component's own answer.
        return nativeCrashComponent != null && nativeCrashComponent.isAvailable();
    }

    @Override
    public boolean hasSession(String sessionId)
    {
        final NativeCrashComponent nativeCrashComponent = nativeComponent.get();
        return nativeCrashComponent != null && nativeCrashComponent.hasSession(sessionId);
    }

    @Override
    public void openSession(final String sessionId, final String startedAt, final long firstLaunchTimestamp, final SessionInfo sessionInfo)
    {
        CrashlyticsLogger.getLogger().logVerbose("Deferring native open session: " + sessionId);
        // Like logMessage, the session open is routed through the provider; only the verbose log
        // line runs immediately.
        nativeProvider.whenAvailable(provider -> forwardOpenSession(sessionId, startedAt, firstLaunchTimestamp, sessionInfo, provider));
    }

    /**
     * Empty report file set used before the native component is ready; each getter returns null.
     */
    private static final class NullFileSet implements CrashReportFiles
    {
        @Override
        public File getReportFile()
        {
            return null;
        }

        @Override
        public File getMinidumpFile()
        {
            return null;
        }

        @Override
        public File getEventFile()
        {
            return null;
        }

        @Override
        public File getBinaryImagesFile()
        {
            return null;
        }

        @Override
        public File getMetadataFile()
        {
            return null;
        }

        @Override
        public File getSettingsFile()
        {
            return null;
        }
    }
}
