package unnamed;

/**
 * The logging session: its id goes with every report of this run of the app.
 */
public class SessionState {

	public static String gSessionId;
}
