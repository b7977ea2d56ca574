package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvatro.android.TivoApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's SQLite database that a DatabaseSchemaProvider describes, creating its tables on
 * first use and running the create statements again on a version upgrade.
 */
public class SqlDatabaseOpenHelper extends SQLiteOpenHelper {
	private static final Map<String, SqlDatabaseOpenHelper> OPEN = new HashMap<>();

	private final Context mContext;
	private final DatabaseSchemaProvider mSchema;

	private SqlDatabaseOpenHelper(Context context, DatabaseSchemaProvider schema) {
		super(context, schema.getSqlDataBaseName(), null, schema.getDbVersion());
		this.mContext = context;
		this.mSchema = schema;
	}

	/** The writable database, opened once per application; null when there is no schema or no application. */
	public static synchronized SQLiteDatabase get(DatabaseSchemaProvider schema) {
		Context context = TivoApplication.getInstance();
		if (schema == null || context == null) {
			return null;
		}
		SqlDatabaseOpenHelper helper = OPEN.get(schema.getSqlDataBaseName());
		if (helper == null || helper.mContext != context) {
			helper = new SqlDatabaseOpenHelper(context, schema);
			OPEN.put(schema.getSqlDataBaseName(), helper);
		}
		return helper.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (int i = 0; i < this.mSchema.getDbTableCounts(); i++) {
			db.execSQL(this.mSchema.getDbCreateString(this.mSchema.getDbTableNameAt(i)));
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		this.onCreate(db);
	}
}
