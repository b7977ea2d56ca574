// Stand-in for a piece of the crash-reporting SDK bundled in the app (not served here): shortens a stack trace before it is reported.
package unnamed;

public interface StackTraceFilter {
	StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
