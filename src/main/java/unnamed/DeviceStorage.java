package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import haxe.root.Array;

/**
 * The DVRs found on the LAN, kept in the app's database by body id: the last name known, and the
 * Wi-Fi network (SSID) and LAN address they were last found at. Without a database (no helper)
 * nothing is kept.
 */
public class DeviceStorage {
	public static final String TABLE = "ScannedDevice";
	public static final String BODY_ID = "bodyId";
	public static final String FRIENDLY_NAME = "friendlyName";
	public static final String SSID = "ssid";
	public static final String IP_ADDRESS = "ipAddress";

	/** The name last stored for the body id, or null. */
	public static String getFriendlyName(String bodyId, DatabaseHelper dbHelper) {
		SQLiteDatabase db = SqlDatabaseOpenHelper.get(dbHelper);
		if (db == null || bodyId == null) {
			return null;
		}
		try (Cursor cursor = db.query(TABLE, new String[]{FRIENDLY_NAME}, BODY_ID + "=?", new String[]{bodyId}, null, null, null)) {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}

	/** The LAN addresses of the devices last found on that network; empty for a null SSID. */
	public static Array<String> getSavedIpAddressesBySsid(String ssid, DatabaseHelper dbHelper) {
		Array<String> addresses = new Array<String>();
		SQLiteDatabase db = SqlDatabaseOpenHelper.get(dbHelper);
		if (db == null || ssid == null) {
			return addresses;
		}
		try (Cursor cursor = db.query(TABLE, new String[]{IP_ADDRESS}, SSID + "=? AND " + IP_ADDRESS + " IS NOT NULL", new String[]{ssid}, null, null, null)) {
			while (cursor.moveToNext()) {
				addresses.push(cursor.getString(0));
			}
		}
		return addresses;
	}

	/** Stores where the device was found (ssid may be null); an empty name keeps the one stored. */
	public static void storeScannedDeviceInfo(Device device, String ssid, DatabaseHelper dbHelper) {
		SQLiteDatabase db = SqlDatabaseOpenHelper.get(dbHelper);
		if (db == null) {
			return;
		}
		ServerEndpoint lan = device.getDeviceNetworkInfo().getLanServiceInfo();
		ContentValues values = new ContentValues();
		values.put(BODY_ID, device.getBodyId());
		values.put(SSID, ssid);
		values.put(IP_ADDRESS, lan == null ? null : lan.getServer());
		String name = device.getFriendlyName();
		if (name != null && name.length() > 0) {
			values.put(FRIENDLY_NAME, name);
		}
		if (db.update(TABLE, values, BODY_ID + "=?", new String[]{device.getBodyId()}) == 0) {
			db.insert(TABLE, null, values);
		}
	}
}
