// Stand-in for the wall-pad's menu library (com.artncore.commons.API_Menu), written from this app's calls.
package com.artncore.commons;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.artncore.WallPadDataMgr.WallpadDB;
import com.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Menu groups are the thousands of the screen ids (6000 for this app). Each group's name and the
 * package of the app that owns it are kept in the settings store's menu_group table.
 */
public class API_Menu {
	private static final String TAG = "API_Menu";

	public static final int MENU_START_OPTION_1 = 1;

	/** The menu as the slide-in list shows it: group names, entry names per group, entry ids. */
	public static class MenuListDataClass {
		public ArrayList<String> arrayGroup = new ArrayList<String>();
		public HashMap<String, ArrayList<String>> arrayChild = new HashMap<String, ArrayList<String>>();
		public ChildIDMapping[] idMappingTable = new ChildIDMapping[0];

		public static class ChildIDMapping {
			public int Id;
			public String Name;
		}

		public void SetArrayGroup(String groupName) {
			arrayGroup.add(groupName);
		}

		public void SetArrayChild(String groupName, ArrayList<String> childNames) {
			arrayChild.put(groupName, childNames);
		}
	}

	/** Name of the group, "" when the menu table has none. */
	public static String GetGroupNameByID(int groupId) {
		String name = queryGroup("name", "group_id = ?", String.valueOf(groupId));
		return name != null ? name : "";
	}

	/** Group id of the app with this package name, 0 when unknown. */
	public int GetMyGroupID(String packageName) {
		String id = queryGroup("group_id", "apk = ?", packageName);
		return id != null ? Integer.parseInt(id) : 0;
	}

	/** Package of the app that owns the group, null when unknown. */
	public String GetAPK_Name_ByID(int groupId) {
		return queryGroup("apk", "group_id = ?", String.valueOf(groupId));
	}

	/** Starts the owning app's launcher activity with the screen id as int extra "StartId". */
	public void startSubScreenActivity(Context context, int childId, int option, String apkName) {
		Log.d(TAG, "[startSubScreenActivity] childId [" + childId + "], option [" + option + "], apk [" + apkName + "]");
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setPackage(apkName);
			intent.putExtra("StartId", childId);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	private static String queryGroup(String column, String selection, String arg) {
		SQLiteDatabase db = null;
		try {
			db = WallpadDB.open();
			Cursor c = db.query("menu_group", new String[] {column}, selection, new String[] {arg}, null, null, null);
			try {
				return c.moveToFirst() ? c.getString(0) : null;
			} finally {
				c.close();
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
			return null;
		} finally {
			if (db != null)
				db.close();
		}
	}
}
