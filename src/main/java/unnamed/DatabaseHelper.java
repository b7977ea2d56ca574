/*
 * Answers schema questions for the SQL database. The name and version come from static fields,
 * while the table count, table names by index and each table's create statement are read from the
 * DatabaseSchema singleton on every call. The five methods can also be reached by name:
 * __hx_getField returns a Closure bound to this instance, and __hx_invokeField unpacks the
 * argument array and calls the method directly.
 */
package unnamed;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Provides the SQL database name, version and table schema.
 */
public class DatabaseHelper extends HxObject implements DatabaseSchemaProvider{
	public DatabaseHelper(){
		__hx_ctor_com_torvatro_uimodels_db_SqlDataBaseNameHelper(this);
	}
	
	public DatabaseHelper(EmptyObject empty){}
	
	public static Object __hx_create(Array args){
		return new DatabaseHelper();
	}
	
	public static Object __hx_createEmpty(){
		return new DatabaseHelper(EmptyObject.EMPTY);
	}
	
	public static void __hx_ctor_com_torvatro_uimodels_db_SqlDataBaseNameHelper(DatabaseHelper instance){}
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties){
		switch (field) {
			case "getSqlDataBaseName":
				return new Closure(this, "getSqlDataBaseName");
			case "getDbCreateString":
				return new Closure(this, "getDbCreateString");
			case "getDbVersion":
				return new Closure(this, "getDbVersion");
			case "getDbTableCounts":
				return new Closure(this, "getDbTableCounts");
			case "getDbTableNameAt":
				return new Closure(this, "getDbTableNameAt");
			default:
				break;
		}
		// Names not matched above fall through to the base class lookup.
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public Object __hx_invokeField(String field, Array args){
		switch (field) {
			case "getSqlDataBaseName":
				return getSqlDataBaseName();
			case "getDbCreateString":
				// Arguments are read by position: the first one becomes a string table name here
				// and an int index for getDbTableNameAt below.
				return getDbCreateString(haxe.lang.Runtime.toString(args.__get(0)));
			case "getDbVersion":
				return getDbVersion();
			case "getDbTableCounts":
				return getDbTableCounts();
			case "getDbTableNameAt":
				return getDbTableNameAt(haxe.lang.Runtime.toInt(args.__get(0)));
			default:
				break;
		}
		return super.__hx_invokeField(field, args);
	}
	
	@Override
	public String getSqlDataBaseName() {
		return mSqlDataBaseName;
	}
	
	@Override
	public String getDbCreateString(String tableName) {
		return DatabaseSchema.getInstance().getTableOnCreateStatement(tableName);
	}
	
	@Override
	public int getDbTableCounts() {
		return DatabaseSchema.getInstance().getTableCounts();
	}
	
	@Override
	public String getDbTableNameAt(int index) {
		return DatabaseSchema.getInstance().getTableNameAt(index);
	}
	
	@Override
	public int getDbVersion() {
		return mDbVersion;
	}
	
	/**
	 * These fields are static and not final, so changing one affects what every instance reports.
	 */
	public static String mSqlDataBaseName = DatabaseConstants.TIVO_MOBILE_DB;
	public static int mDbVersion = 7;
}
