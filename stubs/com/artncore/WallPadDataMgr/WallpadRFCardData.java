// Stand-in for the wall-pad's settings database library (com.artncore.WallPadDataMgr), written from this app's calls: the RF cards registered at the door camera.
package com.artncore.WallPadDataMgr;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Registered RF cards (4-byte card data), in the order they were registered. */
public class WallpadRFCardData {
	private SQLiteDatabase db;

	public static class RfCardDataClass {
		public byte[] CardData;
		public Calendar Cal;
	}

	public WallpadRFCardData(Context context) {
		db = WallpadDB.open();
	}

	public void closeDB() {
		WallpadDB.close(db);
	}

	public int getCount() {
		return (int) DatabaseUtils.queryNumEntries(db, WallpadDB.T_RFCARD);
	}

	public List<RfCardDataClass> GetRfCardData() {
		List<RfCardDataClass> list = new ArrayList<RfCardDataClass>();
		Cursor c = db.query(WallpadDB.T_RFCARD, new String[] {"data", "regdate"}, null, null, null, null, "seq");
		try {
			while (c.moveToNext()) {
				RfCardDataClass card = new RfCardDataClass();
				card.CardData = c.getBlob(0);
				card.Cal = Calendar.getInstance();
				card.Cal.setTimeInMillis(c.getLong(1));
				list.add(card);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** Stores a card (added last, dated now). Returns the new count, or -1 for data that is not 4 bytes. */
	public int SetSaveRfCardData(byte[] cardData) {
		if (cardData == null || cardData.length != 4)
			return -1;
		ContentValues cv = new ContentValues();
		cv.put("data", cardData);
		cv.put("regdate", System.currentTimeMillis());
		if (db.insert(WallpadDB.T_RFCARD, null, cv) < 0)
			return -1;
		return getCount();
	}

	/** Removes the card at this zero-based list position, or all cards for -1. Returns 0, or -1 when there is no such card. */
	public int SetDelRfCardData(byte position) {
		if (position == -1) {
			db.delete(WallpadDB.T_RFCARD, null, null);
			return 0;
		}
		Cursor c = db.query(WallpadDB.T_RFCARD, new String[] {"seq"}, null, null, null, null, "seq");
		try {
			if (position < 0 || !c.moveToPosition(position))
				return -1;
			db.delete(WallpadDB.T_RFCARD, "seq = ?", new String[] {String.valueOf(c.getLong(0))});
			return 0;
		} finally {
			c.close();
		}
	}
}
