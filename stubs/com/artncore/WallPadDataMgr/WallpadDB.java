// Stand-in for the wall-pad's settings database library (com.artncore.WallPadDataMgr), written from this app's calls: the one SQLite file its classes share.
package com.artncore.WallPadDataMgr;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.artncore.commons.define;

import java.io.File;

/**
 * Opens define.DATABASE_LOCATION + FILE_NAME; the first open creates the tables and fills them
 * from the seed (SeedData).
 */
public class WallpadDB {
	private static final String TAG = "WallpadDB";
	static final String FILE_NAME = "wallpad_settings.db";

	static final String T_STATUS = "status";
	static final String T_DEVICE = "device";
	static final String T_SETTING = "setting_data";
	static final String T_SETTED = "device_setted";
	static final String T_MENU_GROUP = "menu_group";
	static final String T_MENU_NAME = "menu_name";
	static final String T_MENU_LIST = "menu_list";
	static final String T_SMARTKEY = "smartkey";
	static final String T_RFCARD = "rfcard";
	static final String T_MOBILE = "mobile_device";
	static final String T_REMOTECALL = "remotecall_user";
	static final String T_HSPLATFORM = "hsplatform_device";

	public static SQLiteDatabase open() {
		synchronized (WallpadDB.class) {
			File dir = new File(define.DATABASE_LOCATION);
			if (!dir.isDirectory())
				dir.mkdirs();
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, FILE_NAME), null);
			if (db.getVersion() == 0)
				create(db);
			return db;
		}
	}

	private static void create(SQLiteDatabase db) {
		Log.d(TAG, "[create] " + db.getPath());
		db.beginTransaction();
		try {
			db.execSQL("CREATE TABLE " + T_STATUS + " (key TEXT PRIMARY KEY, value TEXT)");
			db.execSQL("CREATE TABLE " + T_DEVICE + " (key TEXT PRIMARY KEY, value TEXT)");
			db.execSQL("CREATE TABLE " + T_SETTING + " (title TEXT PRIMARY KEY, ord TEXT, text TEXT, description TEXT)");
			db.execSQL("CREATE TABLE " + T_SETTED + " (name TEXT PRIMARY KEY, value INTEGER)");
			db.execSQL("CREATE TABLE " + T_MENU_GROUP + " (group_id INTEGER PRIMARY KEY, name TEXT, apk TEXT)");
			db.execSQL("CREATE TABLE " + T_MENU_NAME + " (id INTEGER PRIMARY KEY, name TEXT)");
			db.execSQL("CREATE TABLE " + T_MENU_LIST + " (seq INTEGER PRIMARY KEY AUTOINCREMENT, group_id INTEGER, child_id INTEGER)");
			db.execSQL("CREATE TABLE " + T_SMARTKEY + " (seq INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, serial TEXT, uid TEXT, regdate INTEGER, lastuse INTEGER)");
			db.execSQL("CREATE TABLE " + T_RFCARD + " (seq INTEGER PRIMARY KEY AUTOINCREMENT, data BLOB, regdate INTEGER)");
			db.execSQL("CREATE TABLE " + T_MOBILE + " (seq INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, uid TEXT, regdate TEXT)");
			db.execSQL("CREATE TABLE " + T_REMOTECALL + " (seq INTEGER PRIMARY KEY AUTOINCREMENT, phonekey TEXT UNIQUE, name TEXT, monitor TEXT, lobby TEXT, door TEXT, homeviewer TEXT)");
			db.execSQL("CREATE TABLE " + T_HSPLATFORM + " (seq INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, id TEXT, regdate TEXT)");

			for (String key : SeedData.keys()) {
				String value = SeedData.get(key, "");
				if (key.startsWith("status.")) {
					putValue(db, T_STATUS, key.substring(7), value);
				} else if (key.startsWith("device.")) {
					putValue(db, T_DEVICE, key.substring(7), value);
				} else if (key.startsWith("setting.") && !value.isEmpty()) {
					String[] row = value.split("\\|", -1);
					ContentValues cv = new ContentValues();
					cv.put("title", key.substring(8));
					cv.put("ord", row[0]);
					cv.put("text", row.length > 1 ? row[1] : "");
					cv.put("description", row.length > 2 ? row[2] : "");
					db.insert(T_SETTING, null, cv);
				} else if (key.startsWith("setted.")) {
					ContentValues cv = new ContentValues();
					cv.put("name", key.substring(7));
					cv.put("value", Integer.parseInt(value));
					db.insert(T_SETTED, null, cv);
				} else if (key.startsWith("menu.group.")) {
					String[] row = value.split("\\|", -1);
					ContentValues cv = new ContentValues();
					cv.put("group_id", Integer.parseInt(key.substring(11)));
					cv.put("name", row[0]);
					cv.put("apk", row.length > 1 ? row[1] : "");
					db.insert(T_MENU_GROUP, null, cv);
				} else if (key.startsWith("menu.name.")) {
					ContentValues cv = new ContentValues();
					cv.put("id", Integer.parseInt(key.substring(10)));
					cv.put("name", value);
					db.insert(T_MENU_NAME, null, cv);
				} else if (key.startsWith("hsplatform.") && !value.isEmpty()) {
					String[] row = value.split("\\|", -1);
					ContentValues cv = new ContentValues();
					cv.put("name", row[0]);
					cv.put("id", row.length > 1 ? row[1] : "");
					cv.put("regdate", row.length > 2 ? row[2] : "");
					db.insert(T_HSPLATFORM, null, cv);
				}
			}
			db.setVersion(1);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	static void close(SQLiteDatabase db) {
		if (db != null && db.isOpen())
			db.close();
	}

	/** Value of a key in a key/value table (status, device), or def when there is none. */
	static String getValue(SQLiteDatabase db, String table, String key, String def) {
		Cursor c = db.query(table, new String[] {"value"}, "key = ?", new String[] {key}, null, null, null);
		try {
			return c.moveToFirst() && !c.isNull(0) ? c.getString(0) : def;
		} finally {
			c.close();
		}
	}

	static void putValue(SQLiteDatabase db, String table, String key, String value) {
		ContentValues cv = new ContentValues();
		cv.put("key", key);
		cv.put("value", value);
		db.insertWithOnConflict(table, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
	}

	static int getInt(SQLiteDatabase db, String table, String key, int def) {
		String value = getValue(db, table, key, null);
		return value == null || value.isEmpty() ? def : Integer.parseInt(value.trim());
	}

	static boolean getBoolean(SQLiteDatabase db, String table, String key, boolean def) {
		String value = getValue(db, table, key, null);
		return value == null || value.isEmpty() ? def : Boolean.parseBoolean(value.trim());
	}

	/** "1,53" (sep ",") or "1:3:4" (sep ":") as ints; an empty value gives an empty array. */
	static int[] getInts(SQLiteDatabase db, String table, String key, String sep) {
		String value = getValue(db, table, key, "");
		if (value.trim().isEmpty())
			return new int[0];
		String[] parts = value.split(sep);
		int[] result = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
			result[i] = Integer.parseInt(parts[i].trim());
		return result;
	}

	static String joinInts(int[] values, String sep) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0)
				sb.append(sep);
			sb.append(values[i]);
		}
		return sb.toString();
	}
}
