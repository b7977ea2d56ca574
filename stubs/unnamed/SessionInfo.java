// Stand-in for a piece of the crash-reporting SDK bundled in the app (not served here): the facts of a session that a native crash report is opened with; only the name.
package unnamed;

public class SessionInfo {
}
