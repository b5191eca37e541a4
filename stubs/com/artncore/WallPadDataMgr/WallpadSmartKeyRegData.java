// Stand-in for the wall-pad's settings database library (com.artncore.WallPadDataMgr), written from this app's calls: the smart keys registered at the door camera.
package com.artncore.WallPadDataMgr;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Registered smart keys, in the order they were registered. */
public class WallpadSmartKeyRegData {
	private SQLiteDatabase db;

	public static class SmartKeyDataClass {
		/** Key number at the device. */
		public int id;
		public String SerialNumber;
		public String Uid;
		public Calendar RegDateCal;
		public Calendar LastUseDateCal;
	}

	public WallpadSmartKeyRegData(Context context) {
		db = WallpadDB.open();
	}

	public void closeDB() {
		WallpadDB.close(db);
	}

	public List<SmartKeyDataClass> GetSmartKeyRegData() {
		List<SmartKeyDataClass> list = new ArrayList<SmartKeyDataClass>();
		Cursor c = db.query(WallpadDB.T_SMARTKEY, new String[] {"id", "serial", "uid", "regdate", "lastuse"},
				null, null, null, null, "seq");
		try {
			while (c.moveToNext()) {
				SmartKeyDataClass key = new SmartKeyDataClass();
				key.id = c.getInt(0);
				key.SerialNumber = c.getString(1);
				key.Uid = c.getString(2);
				key.RegDateCal = Calendar.getInstance();
				key.RegDateCal.setTimeInMillis(c.getLong(3));
				key.LastUseDateCal = Calendar.getInstance();
				key.LastUseDateCal.setTimeInMillis(c.getLong(4));
				list.add(key);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** Stores a key the device registered (added last). Returns 0. */
	public int AddSmartKey(SmartKeyDataClass key) {
		ContentValues cv = new ContentValues();
		cv.put("id", key.id);
		cv.put("serial", key.SerialNumber);
		cv.put("uid", key.Uid);
		cv.put("regdate", key.RegDateCal != null ? key.RegDateCal.getTimeInMillis() : System.currentTimeMillis());
		cv.put("lastuse", key.LastUseDateCal != null ? key.LastUseDateCal.getTimeInMillis() : System.currentTimeMillis());
		return db.insert(WallpadDB.T_SMARTKEY, null, cv) < 0 ? -1 : 0;
	}

	/** Removes the key with this number. Returns 0, or -1 when there is none. */
	public int UnRegister(byte id) {
		return db.delete(WallpadDB.T_SMARTKEY, "id = ?", new String[] {String.valueOf(id)}) > 0 ? 0 : -1;
	}

	public int UnRegisterAll() {
		db.delete(WallpadDB.T_SMARTKEY, null, null);
		return 0;
	}

	public String ToDebugSmartKeyData(List<SmartKeyDataClass> list) {
		StringBuilder sb = new StringBuilder("[SmartKey] count " + (list == null ? 0 : list.size()));
		if (list != null) {
			for (SmartKeyDataClass key : list)
				sb.append("\n id ").append(key.id).append(", sn ").append(key.SerialNumber).append(", uid ").append(key.Uid)
						.append(", reg ").append(key.RegDateCal == null ? null : key.RegDateCal.getTime())
						.append(", last ").append(key.LastUseDateCal == null ? null : key.LastUseDateCal.getTime());
		}
		return sb.toString();
	}
}
