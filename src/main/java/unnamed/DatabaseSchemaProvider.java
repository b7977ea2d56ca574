package unnamed;

/**
 * Names a SQL database and gives its version and the statements that create its tables
 * (SqlDatabaseOpenHelper opens it).
 */
public interface DatabaseSchemaProvider {
	String getSqlDataBaseName();

	String getDbCreateString(String tableName);

	int getDbVersion();

	int getDbTableCounts();

	String getDbTableNameAt(int index);
}
