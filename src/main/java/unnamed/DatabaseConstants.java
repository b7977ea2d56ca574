package unnamed;

/**
 * Names of the app's SQL databases.
 */
public class DatabaseConstants {
	public static final String TIVO_MOBILE_DB = "mobile.db";
}
