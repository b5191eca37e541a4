// Stand-in for the wall-pad's settings database library (com.artncore.WallPadDataMgr), written from this app's calls: the menu table and the unit address record.
package com.artncore.WallPadDataMgr;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.artncore.commons.API_Menu;
import com.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu table: one row per menu entry, in the order SetMenuList wrote them. Group names and entry
 * names come from the seeded menu_group / menu_name tables.
 */
public class wallpaddbmgr {
	private static final String TAG = "wallpaddbmgr";
	private SQLiteDatabase db;

	/** The unit's address, as WallpadStatusData.getAddressMGR() returns it. */
	public static class AddressSet {
		public String IPAddress = "";
		public String Dong = "";
		public String Ho = "";
		public boolean UseOrNotRentHouse = false;
	}

	public wallpaddbmgr(Context context) {
		db = WallpadDB.open();
	}

	public void closeDB() {
		WallpadDB.close(db);
	}

	public void DeleteMenuList() {
		db.delete(WallpadDB.T_MENU_LIST, null, null);
	}

	/** Each inner list is one group of screen ids; a screen's group is id / 1000 * 1000. */
	public void SetMenuList(List<List<Integer>> groups) {
		for (List<Integer> group : groups) {
			for (Integer id : group) {
				ContentValues cv = new ContentValues();
				cv.put("group_id", id / 1000 * 1000);
				cv.put("child_id", id);
				db.insert(WallpadDB.T_MENU_LIST, null, cv);
			}
		}
	}

	/** The stored menu, or null when the table is empty or cannot be read. */
	public API_Menu.MenuListDataClass GetMenuList() {
		try {
			API_Menu.MenuListDataClass menu = new API_Menu.MenuListDataClass();
			List<API_Menu.MenuListDataClass.ChildIDMapping> mapping = new ArrayList<API_Menu.MenuListDataClass.ChildIDMapping>();
			Cursor c = db.rawQuery("SELECT l.group_id, l.child_id, g.name, n.name FROM " + WallpadDB.T_MENU_LIST + " l"
					+ " LEFT JOIN " + WallpadDB.T_MENU_GROUP + " g ON g.group_id = l.group_id"
					+ " LEFT JOIN " + WallpadDB.T_MENU_NAME + " n ON n.id = l.child_id ORDER BY l.seq", null);
			try {
				while (c.moveToNext()) {
					String groupName = c.isNull(2) ? String.valueOf(c.getInt(0)) : c.getString(2);
					String childName = c.isNull(3) ? String.valueOf(c.getInt(1)) : c.getString(3);
					if (!menu.arrayGroup.contains(groupName)) {
						menu.SetArrayGroup(groupName);
						menu.SetArrayChild(groupName, new ArrayList<String>());
					}
					menu.arrayChild.get(groupName).add(childName);
					API_Menu.MenuListDataClass.ChildIDMapping child = new API_Menu.MenuListDataClass.ChildIDMapping();
					child.Id = c.getInt(1);
					child.Name = childName;
					mapping.add(child);
				}
			} finally {
				c.close();
			}
			if (mapping.isEmpty())
				return null;
			menu.idMappingTable = mapping.toArray(new API_Menu.MenuListDataClass.ChildIDMapping[0]);
			Log.d(TAG, "[GetMenuList] " + menu.arrayChild);
			return menu;
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
			return null;
		}
	}
}
