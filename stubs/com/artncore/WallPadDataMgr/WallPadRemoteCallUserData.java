// Stand-in for the wall-pad's settings database library (com.artncore.WallPadDataMgr), written from this app's calls: the remote-call users and their permissions.
package com.artncore.WallPadDataMgr;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Remote-call users in the order they were registered; each permission is "1" (on) or "0". */
public class WallPadRemoteCallUserData {
	private SQLiteDatabase db;

	public static class RemoteCallUserClass {
		public String PhoneKey;
		public String Name;
		public String MonitorAuth = "0";
		public String LobbyOpenAuth = "0";
		public String DoorOpenAuth = "0";
		public String HomeViewerAuth = "0";
	}

	public WallPadRemoteCallUserData(Context context) {
		db = WallpadDB.open();
	}

	public void closeDB() {
		WallpadDB.close(db);
	}

	public int GetRemoteCallUserCnt() {
		return (int) DatabaseUtils.queryNumEntries(db, WallpadDB.T_REMOTECALL);
	}

	public List<RemoteCallUserClass> GetRemoteCallUserData() {
		List<RemoteCallUserClass> list = new ArrayList<RemoteCallUserClass>();
		Cursor c = db.query(WallpadDB.T_REMOTECALL, new String[] {"phonekey", "name", "monitor", "lobby", "door", "homeviewer"},
				null, null, null, null, "seq");
		try {
			while (c.moveToNext()) {
				RemoteCallUserClass user = new RemoteCallUserClass();
				user.PhoneKey = c.getString(0);
				user.Name = c.getString(1);
				user.MonitorAuth = c.getString(2);
				user.LobbyOpenAuth = c.getString(3);
				user.DoorOpenAuth = c.getString(4);
				user.HomeViewerAuth = c.getString(5);
				list.add(user);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/**
	 * Stores a user (added last). A user whose PhoneKey is already stored is updated in place, so
	 * this also stores changed permissions.
	 */
	public void AddRemoteCallUser(RemoteCallUserClass user) {
		ContentValues cv = new ContentValues();
		cv.put("name", user.Name);
		cv.put("monitor", user.MonitorAuth);
		cv.put("lobby", user.LobbyOpenAuth);
		cv.put("door", user.DoorOpenAuth);
		cv.put("homeviewer", user.HomeViewerAuth);
		if (db.update(WallpadDB.T_REMOTECALL, cv, "phonekey = ?", new String[] {user.PhoneKey}) == 0) {
			cv.put("phonekey", user.PhoneKey);
			db.insert(WallpadDB.T_REMOTECALL, null, cv);
		}
	}

	public void DeleteRemoteCallUserPhoneKey(String phoneKey) {
		db.delete(WallpadDB.T_REMOTECALL, "phonekey = ?", new String[] {phoneKey});
	}

	public void DeleteAllRemoteCallUserInfo() {
		db.delete(WallpadDB.T_REMOTECALL, null, null);
	}
}
