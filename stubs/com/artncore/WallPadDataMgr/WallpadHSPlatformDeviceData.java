// Stand-in for the wall-pad's settings database library (com.artncore.WallPadDataMgr), written from this app's calls: the HS platform's household users.
package com.artncore.WallPadDataMgr;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * HS platform users as seeded (this app only reads them). The app never closes this class, so
 * each read opens and closes the store itself.
 */
public class WallpadHSPlatformDeviceData {

	public static class HSPlatformDeviceClass {
		public String Name;
		public String Id;
		public String regdate;
	}

	public WallpadHSPlatformDeviceData(Context context) {
	}

	public List<HSPlatformDeviceClass> GetHSPlatformDeviceData() {
		List<HSPlatformDeviceClass> list = new ArrayList<HSPlatformDeviceClass>();
		SQLiteDatabase db = WallpadDB.open();
		try {
			Cursor c = db.query(WallpadDB.T_HSPLATFORM, new String[] {"name", "id", "regdate"}, null, null, null, null, "seq");
			try {
				while (c.moveToNext()) {
					HSPlatformDeviceClass device = new HSPlatformDeviceClass();
					device.Name = c.getString(0);
					device.Id = c.getString(1);
					device.regdate = c.getString(2);
					list.add(device);
				}
			} finally {
				c.close();
			}
		} finally {
			WallpadDB.close(db);
		}
		return list;
	}

	public String ToDebugHSPlatformDeviceData(List<HSPlatformDeviceClass> list) {
		StringBuilder sb = new StringBuilder("[HSPlatformDevice] count " + (list == null ? 0 : list.size()));
		if (list != null) {
			for (HSPlatformDeviceClass device : list)
				sb.append("\n name ").append(device.Name).append(", id ").append(device.Id).append(", date ").append(device.regdate);
		}
		return sb.toString();
	}
}
