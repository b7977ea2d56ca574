package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvatro.core.trio.Recording;
import com.torvatro.core.trio.TrioObject;
import com.torvatro.uimodels.model.stream.sideload.SideLoadingProgressState;

import haxe.root.Array;

/**
 * The download tasks, kept in the app's database by task id: the DVR and recording they copy, the
 * title, the state (SideLoadingProgressStates.toInt), the last error and the recording itself (its
 * Trio JSON). Without a database (no helper, no application) the lists are empty and updates do
 * nothing.
 */
public class SideLoadingTasks {
	public static final String TABLE = "SideLoadingTask";
	public static final String TASK_ID = "taskId";
	public static final String BODY_ID = "bodyId";
	public static final String RECORDING_ID = "recordingId";
	public static final String TITLE = "title";
	public static final String STATE = "state";
	public static final String IS_PREMIUM = "isPremium";
	public static final String RECORDING = "recording";
	public static final String DOWNLOADED_SIZE = "downloadedSize";
	public static final String PERCENT = "percent";
	/** The columns a task is read from, in readItems' order. */
	static final String[] COLUMNS = {TASK_ID, BODY_ID, RECORDING_ID, TITLE, STATE, IS_PREMIUM, RECORDING, DOWNLOADED_SIZE, PERCENT};
	public static final String ERROR_TYPE = "errorType";
	public static final String ERROR_CODE = "errorCode";

	public static final String CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE + " (" + TASK_ID + " INTEGER PRIMARY KEY, "
			+ BODY_ID + " TEXT, " + RECORDING_ID + " TEXT, " + TITLE + " TEXT, " + STATE + " INTEGER NOT NULL DEFAULT 0, "
			+ IS_PREMIUM + " INTEGER NOT NULL DEFAULT 0, " + ERROR_TYPE + " INTEGER NOT NULL DEFAULT 0, " + ERROR_CODE
			+ " INTEGER NOT NULL DEFAULT 0, " + RECORDING + " TEXT, " + DOWNLOADED_SIZE + " REAL NOT NULL DEFAULT 0, " + PERCENT
			+ " REAL NOT NULL DEFAULT 0)";

	/** States of a task whose download is not finished yet. */
	private static final SideLoadingProgressState[] INCOMPLETE = {SideLoadingProgressState.PENDING,
			SideLoadingProgressState.IN_PROGRESS, SideLoadingProgressState.PAUSED_BY_USER, SideLoadingProgressState.AUTO_PAUSED,
			SideLoadingProgressState.RESUME, SideLoadingProgressState.ERROR};

	/** The ids (Integer) of the tasks in that state, oldest first. */
	public static Array getTaskIdsByState(SideLoadingProgressState state, DatabaseHelper dbHelper) {
		Array ids = new Array();
		SQLiteDatabase db = SqlDatabaseOpenHelper.get(dbHelper);
		if (db == null) {
			return ids;
		}
		try (Cursor c = db.query(TABLE, new String[]{TASK_ID}, STATE + "=?",
				new String[]{String.valueOf(SideLoadingProgressStates.toInt(state))}, null, null, TASK_ID)) {
			while (c.moveToNext()) {
				ids.push(c.getInt(0));
			}
		}
		return ids;
	}

	/** The unfinished tasks of that DVR (of all DVRs for a null or empty body id), oldest first. */
	public static Array<SideLoadingItem> getIncompleteSideLoadingList(DatabaseHelper dbHelper, String bodyId) {
		Array<SideLoadingItem> items = new Array<SideLoadingItem>();
		SQLiteDatabase db = SqlDatabaseOpenHelper.get(dbHelper);
		if (db == null) {
			return items;
		}
		StringBuilder where = new StringBuilder(STATE + " IN (");
		String[] args = new String[INCOMPLETE.length + (bodyId == null || bodyId.isEmpty() ? 0 : 1)];
		for (int i = 0; i < INCOMPLETE.length; i++) {
			where.append(i == 0 ? "?" : ",?");
			args[i] = String.valueOf(SideLoadingProgressStates.toInt(INCOMPLETE[i]));
		}
		where.append(")");
		if (args.length > INCOMPLETE.length) {
			where.append(" AND " + BODY_ID + "=?");
			args[INCOMPLETE.length] = bodyId;
		}
		try (Cursor c = db.query(TABLE, COLUMNS,
				where.toString(), args, null, null, TASK_ID)) {
			readItems(c, items);
		}
		return items;
	}

	/** Adds an item for each task the cursor (COLUMNS) holds. */
	private static void readItems(Cursor c, Array<SideLoadingItem> items) {
		while (c.moveToNext()) {
			SideLoadingItem item = new SideLoadingItem();
			item.taskId = c.getInt(0);
			item.bodyId = c.getString(1);
			item.recordingId = c.getString(2);
			item.title = c.getString(3);
			item.state = SideLoadingProgressStates.fromInt(c.getInt(4));
			item.isPremium = c.getInt(5) != 0;
			item.recording = c.isNull(6) ? null : (Recording) TrioObject.fromJsonString(c.getString(6), null);
			item.downloadedSize = c.getDouble(7);
			item.percent = c.getDouble(8);
			items.push(item);
		}
	}

	/** Every task but the deleted ones, oldest first (the downloads list). */
	public static Array<SideLoadingItem> getSideLoadingList(DatabaseHelper dbHelper) {
		Array<SideLoadingItem> items = new Array<SideLoadingItem>();
		SQLiteDatabase db = SqlDatabaseOpenHelper.get(dbHelper);
		if (db == null) {
			return items;
		}
		try (Cursor c = db.query(TABLE, COLUMNS,
				STATE + "<>?", new String[]{String.valueOf(SideLoadingProgressStates.toInt(SideLoadingProgressState.DELETE))},
				null, null, TASK_ID)) {
			readItems(c, items);
		}
		return items;
	}

	/** Adds a PENDING task that copies the DVR's recording; returns its id, or -1 without a database. */
	public static int addTask(String bodyId, String recordingId, String title, boolean isPremium, Recording recording, DatabaseHelper dbHelper) {
		SQLiteDatabase db = SqlDatabaseOpenHelper.get(dbHelper);
		if (db == null) {
			return -1;
		}
		ContentValues values = new ContentValues();
		values.put(BODY_ID, bodyId);
		values.put(RECORDING_ID, recordingId);
		values.put(TITLE, title);
		values.put(STATE, SideLoadingProgressStates.toInt(SideLoadingProgressState.PENDING));
		values.put(IS_PREMIUM, isPremium ? 1 : 0);
		values.put(RECORDING, recording != null ? recording.toJsonString(null) : null);
		return (int) db.insert(TABLE, null, values);
	}

	/** The stored state of the task, or null when there is no such task. */
	public static SideLoadingProgressState getState(int taskId, DatabaseHelper dbHelper) {
		SQLiteDatabase db = SqlDatabaseOpenHelper.get(dbHelper);
		if (db == null) {
			return null;
		}
		try (Cursor c = db.query(TABLE, new String[]{STATE}, TASK_ID + "=?", new String[]{String.valueOf(taskId)}, null, null, null)) {
			return c.moveToFirst() ? SideLoadingProgressStates.fromInt(c.getInt(0)) : null;
		}
	}

	/** The id of the task that copies that recording, or -1. */
	public static int getTaskIdByRecordingId(String recordingId, DatabaseHelper dbHelper) {
		SQLiteDatabase db = SqlDatabaseOpenHelper.get(dbHelper);
		if (db == null || recordingId == null) {
			return -1;
		}
		try (Cursor c = db.query(TABLE, new String[]{TASK_ID}, RECORDING_ID + "=?", new String[]{recordingId}, null, null, null)) {
			return c.moveToFirst() ? c.getInt(0) : -1;
		}
	}

	/** Stores the state; any state but ERROR clears the last error. */
	public static void updateState(int taskId, SideLoadingProgressState state, DatabaseHelper dbHelper) {
		SQLiteDatabase db = SqlDatabaseOpenHelper.get(dbHelper);
		if (db == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put(STATE, SideLoadingProgressStates.toInt(state));
		if (state != SideLoadingProgressState.ERROR) {
			values.put(ERROR_TYPE, 0);
			values.put(ERROR_CODE, 0);
		}
		db.update(TABLE, values, TASK_ID + "=?", new String[]{String.valueOf(taskId)});
	}

	/** The bytes copied so far and the share of the recording they are, as the download engine last reported them. */
	public static void updateProgress(int taskId, double downloadedSize, double percent, DatabaseHelper dbHelper) {
		SQLiteDatabase db = SqlDatabaseOpenHelper.get(dbHelper);
		if (db == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put(DOWNLOADED_SIZE, downloadedSize);
		values.put(PERCENT, percent);
		db.update(TABLE, values, TASK_ID + "=?", new String[]{String.valueOf(taskId)});
	}

	/** The task no longer points at a recording on the DVR (that copy is gone). */
	public static void clearRecordingId(int taskId, DatabaseHelper dbHelper) {
		SQLiteDatabase db = SqlDatabaseOpenHelper.get(dbHelper);
		if (db == null) {
			return;
		}
		ContentValues values = new ContentValues();
		values.putNull(RECORDING_ID);
		db.update(TABLE, values, TASK_ID + "=?", new String[]{String.valueOf(taskId)});
	}

	/**
	 * The user starts (or resumes) the task: any other task that is downloading goes back to
	 * PENDING, the task becomes IN_PROGRESS (RESUME when resuming). Returns the new state as an int.
	 */
	public static int updateStateForManualStartSideLoadingItem(int taskId, boolean isResume, DatabaseHelper dbHelper) {
		SideLoadingProgressState state = isResume ? SideLoadingProgressState.RESUME : SideLoadingProgressState.IN_PROGRESS;
		SQLiteDatabase db = SqlDatabaseOpenHelper.get(dbHelper);
		if (db != null) {
			db.beginTransaction();
			try {
				ContentValues pending = new ContentValues();
				pending.put(STATE, SideLoadingProgressStates.toInt(SideLoadingProgressState.PENDING));
				db.update(TABLE, pending, TASK_ID + "<>? AND " + STATE + " IN (?,?)", new String[]{String.valueOf(taskId),
						String.valueOf(SideLoadingProgressStates.toInt(SideLoadingProgressState.IN_PROGRESS)),
						String.valueOf(SideLoadingProgressStates.toInt(SideLoadingProgressState.RESUME))});
				updateState(taskId, state, dbHelper);
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
		return SideLoadingProgressStates.toInt(state);
	}
}
