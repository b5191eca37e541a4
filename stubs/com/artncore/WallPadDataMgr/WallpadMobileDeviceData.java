// Stand-in for the wall-pad's settings database library (com.artncore.WallPadDataMgr), written from this app's calls: the mobile devices registered through the iMAP server.
package com.artncore.WallPadDataMgr;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Registered mobile devices (alias, server twin id, date text), in the order they were registered. */
public class WallpadMobileDeviceData {
	private SQLiteDatabase db;

	public static class MobileDeviceClass {
		public String Name;
		public String Uid;
		public String regdate;
	}

	public WallpadMobileDeviceData(Context context) {
		db = WallpadDB.open();
	}

	public void closeDB() {
		WallpadDB.close(db);
	}

	public List<MobileDeviceClass> GetMobileDeviceData() {
		List<MobileDeviceClass> list = new ArrayList<MobileDeviceClass>();
		Cursor c = db.query(WallpadDB.T_MOBILE, new String[] {"name", "uid", "regdate"}, null, null, null, null, "seq");
		try {
			while (c.moveToNext()) {
				MobileDeviceClass device = new MobileDeviceClass();
				device.Name = c.getString(0);
				device.Uid = c.getString(1);
				device.regdate = c.getString(2);
				list.add(device);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** Stores a registered device (added last). */
	public void AddMobileDevice(MobileDeviceClass device) {
		ContentValues cv = new ContentValues();
		cv.put("name", device.Name);
		cv.put("uid", device.Uid);
		cv.put("regdate", device.regdate);
		db.insert(WallpadDB.T_MOBILE, null, cv);
	}

	public void DeleteEachUid(String uid) {
		db.delete(WallpadDB.T_MOBILE, "uid = ?", new String[] {uid});
	}

	public void UnRegisterAll() {
		db.delete(WallpadDB.T_MOBILE, null, null);
	}

	public String ToDebugMobileDeviceData(List<MobileDeviceClass> list) {
		StringBuilder sb = new StringBuilder("[MobileDevice] count " + (list == null ? 0 : list.size()));
		if (list != null) {
			for (MobileDeviceClass device : list)
				sb.append("\n name ").append(device.Name).append(", uid ").append(device.Uid).append(", date ").append(device.regdate);
		}
		return sb.toString();
	}
}
