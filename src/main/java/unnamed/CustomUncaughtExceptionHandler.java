/*
 * Wraps the uncaught-exception handler that was installed before it. When a thread dies, it first
 * logs the current session id through TivoLogger and then passes the same thread and throwable to
 * the wrapped handler. Any exception raised while logging is printed and swallowed, so the
 * hand-off in the finally block still runs.
 */
package unnamed;

import com.torvatro.android.utils.TivoLogger;

public final class CustomUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final Companion Companion = new Companion(null);

    /**
     * May be null; then the crash is logged but goes no further.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CustomUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        // Both arguments must be non-null, or the Kotlin intrinsic throws before anything is
        // logged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thread, "t");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "e");

        try {
            StringBuilder sb = new StringBuilder();
            sb.append(" Sage SessionId ");
            // Reads the shared static session id at crash time, so the logged value is whatever it
            // holds when the thread dies.
            sb.append(SessionState.gSessionId);
            TivoLogger.logError("CustomUncaughtExceptionHandler", sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Always hand the exception on to the previously installed handler
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(thread, th);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
