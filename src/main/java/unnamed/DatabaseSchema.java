package unnamed;

/**
 * The tables of the app's database, each with the statement that creates it. The statements create
 * only what is missing, so an upgrade runs them all again.
 */
public class DatabaseSchema {
	private static final DatabaseSchema INSTANCE = new DatabaseSchema();

	public static DatabaseSchema getInstance() {
		return INSTANCE;
	}

	/** Name, then create statement. */
	private static final String[][] TABLES = {
			{DeviceStorage.TABLE, "CREATE TABLE IF NOT EXISTS " + DeviceStorage.TABLE + " (" + DeviceStorage.BODY_ID + " TEXT PRIMARY KEY, "
					+ DeviceStorage.FRIENDLY_NAME + " TEXT, " + DeviceStorage.SSID + " TEXT, " + DeviceStorage.IP_ADDRESS + " TEXT)"},
			{SideLoadingTasks.TABLE, SideLoadingTasks.CREATE},
	};

	/** null for an unknown table. */
	public String getTableOnCreateStatement(String tableName) {
		for (String[] table : TABLES) {
			if (table[0].equals(tableName)) {
				return table[1];
			}
		}
		return null;
	}

	public int getTableCounts() {
		return TABLES.length;
	}

	public String getTableNameAt(int index) {
		return TABLES[index][0];
	}
}
