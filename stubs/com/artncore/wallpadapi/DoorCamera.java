// Stand-in for the door camera (smart-key and RF-card reader) behind the wall-pad's device service,
// written from this app's calls (SmartKeyRfDoorAPI, RFDoorCamAPI) and the popups' status contracts.
package com.artncore.wallpadapi;

import android.util.Log;

import com.artncore.WallPadDataMgr.WallpadRFCardData;
import com.artncore.WallPadDataMgr.WallpadSmartKeyRegData;
import com.util.LogUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

/**
 * One per device service, so register mode belongs to the camera, not to a Java controller object.
 * <p>
 * Smart keys: the camera holds its own key table (number 1..10 to serial number), read from
 * WallpadSmartKeyRegData when first needed. In register mode it says "ready for key N" (0x00|N)
 * STEP_DELAY_MS after SetRegisterModeStart/Next; another STEP_DELAY_MS later the user holds a key
 * with a new serial number to it: the key gets the smallest free number, is stored through
 * WallpadSmartKeyRegData.AddSmartKey and reported (0x10|N; 0x40|N when it could not be stored).
 * The next key waits for SetRegisterModeNext. With 10 keys held it reports full (0xB0) and leaves
 * register mode; SetRegisterModeEnd in register mode reports 0xA0.
 * <p>
 * RF cards: the card list is the one in WallpadRFCardData (no card is ever deleted at the camera).
 * In register mode it says "ready for card N" (N = stored count + 1), then a card with new 4-byte
 * data is stored through SetSaveRfCardData and reported (0x20|N; 0x60|N when it could not be
 * stored), and the camera goes on with the next card by itself. At 20 cards it reports full (0xE0)
 * and leaves register mode.
 * <p>
 * A "ready" step that finds no registered action waits until regChangedBR, so the popup that
 * listens sees every state from "ready" on.
 */
final class DoorCamera {
	private static final String TAG = "DoorCamera";

	static final int MAX_KEYS = 10;
	static final int MAX_CARDS = 20;

	static final byte KEY_READY = 0x00;
	static final byte KEY_REGISTERED = 0x10;
	static final byte KEY_ERROR = 0x40;
	static final byte KEY_MODE_END = (byte) 0xA0;
	static final byte KEY_FULL = (byte) 0xB0;
	static final byte CARD_READY = 0x00;
	static final byte CARD_REGISTERED = 0x20;
	static final byte CARD_ERROR = 0x60;
	static final byte CARD_FULL = (byte) 0xE0;

	private final DeviceService mService;
	private final Random mRandom = new Random();

	private final Set<String> mKeyActions = new LinkedHashSet<>();
	private TreeMap<Integer, String> mKeys = null;
	private boolean mKeyRegMode = false;
	private boolean mKeyWaiting = false;

	private final Set<String> mCardActions = new LinkedHashSet<>();
	private boolean mCardRegMode = false;
	private boolean mCardWaiting = false;

	private final Runnable mKeyReady = new Runnable() {
		@Override
		public void run() {
			keyReady();
		}
	};
	private final Runnable mKeyPresent = new Runnable() {
		@Override
		public void run() {
			keyPresent();
		}
	};
	private final Runnable mCardReady = new Runnable() {
		@Override
		public void run() {
			cardReady();
		}
	};
	private final Runnable mCardPresent = new Runnable() {
		@Override
		public void run() {
			cardPresent();
		}
	};

	DoorCamera(DeviceService service) {
		mService = service;
	}

	// ------------------------------------------------------------------ smart keys
	// Each call returns null when done, or the reason it was refused.

	void addKeyAction(String action) {
		mKeyActions.add(action);
		if (mKeyRegMode && mKeyWaiting) {
			mKeyWaiting = false;
			mService.mHandler.postDelayed(mKeyReady, DeviceService.STEP_DELAY_MS);
		}
	}

	void removeKeyAction(String action) {
		mKeyActions.remove(action);
	}

	String keyRegisterStart() {
		if (keys() == null)
			return "smart key table unreadable";
		mKeyRegMode = true;
		scheduleKeyReady();
		return null;
	}

	String keyRegisterNext() {
		if (!mKeyRegMode)
			return "register mode is off";
		scheduleKeyReady();
		return null;
	}

	String keyRegisterEnd() {
		mService.mHandler.removeCallbacks(mKeyReady);
		mService.mHandler.removeCallbacks(mKeyPresent);
		mKeyWaiting = false;
		if (mKeyRegMode) {
			mKeyRegMode = false;
			mService.sendStatus(mKeyActions, KEY_MODE_END);
		}
		return null;
	}

	String keyDelete(boolean deleteAll, int keyId) {
		TreeMap<Integer, String> keys = keys();
		if (keys == null)
			return "smart key table unreadable";
		if (deleteAll) {
			keys.clear();
			Log.d(TAG, "[keyDelete] all keys deleted");
			return null;
		}
		if (keys.remove(keyId) == null)
			return "no key " + keyId;
		Log.d(TAG, "[keyDelete] key " + keyId + " deleted, " + keys.size() + " left");
		return null;
	}

	private void scheduleKeyReady() {
		mKeyWaiting = false;
		mService.mHandler.removeCallbacks(mKeyReady);
		mService.mHandler.removeCallbacks(mKeyPresent);
		mService.mHandler.postDelayed(mKeyReady, DeviceService.STEP_DELAY_MS);
	}

	private void keyReady() {
		if (!mKeyRegMode)
			return;
		TreeMap<Integer, String> keys = keys();
		if (keys != null && keys.size() >= MAX_KEYS) {
			mKeyRegMode = false;
			mService.sendStatus(mKeyActions, KEY_FULL);
			return;
		}
		if (mKeyActions.isEmpty()) {
			mKeyWaiting = true;
			return;
		}
		mService.sendStatus(mKeyActions, (byte) (KEY_READY | freeKeyNumber()));
		mService.mHandler.postDelayed(mKeyPresent, DeviceService.STEP_DELAY_MS);
	}

	/** A user holds a key with a new serial number to the camera. */
	private void keyPresent() {
		TreeMap<Integer, String> keys = keys();
		if (!mKeyRegMode || keys == null)
			return;
		int number = freeKeyNumber();
		int value;
		do {
			value = mRandom.nextInt();
		} while (keys.containsValue(String.format("%08X", value)));

		WallpadSmartKeyRegData.SmartKeyDataClass key = new WallpadSmartKeyRegData.SmartKeyDataClass();
		key.id = number;
		key.SerialNumber = String.format("%08X", value);
		key.Uid = String.format("%08X", Integer.reverseBytes(value));
		key.RegDateCal = Calendar.getInstance();
		key.LastUseDateCal = (Calendar) key.RegDateCal.clone();
		int stored = -1;
		try {
			WallpadSmartKeyRegData store = new WallpadSmartKeyRegData(mService.mContext);
			stored = store.AddSmartKey(key);
			store.closeDB();
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
		if (stored < 0) {
			Log.w(TAG, "[keyPresent] key " + number + " not stored");
			mService.sendStatus(mKeyActions, (byte) (KEY_ERROR | number));
			return;
		}
		keys.put(number, key.SerialNumber);
		Log.d(TAG, "[keyPresent] key " + number + " registered, sn " + key.SerialNumber);
		mService.sendStatus(mKeyActions, (byte) (KEY_REGISTERED | number));
	}

	private int freeKeyNumber() {
		int number = 1;
		while (mKeys.containsKey(number))
			number++;
		return number;
	}

	/** The camera's key table, read from the store the first time; null while the store can't be read. */
	private TreeMap<Integer, String> keys() {
		if (mKeys != null)
			return mKeys;
		try {
			WallpadSmartKeyRegData store = new WallpadSmartKeyRegData(mService.mContext);
			List<WallpadSmartKeyRegData.SmartKeyDataClass> list = store.GetSmartKeyRegData();
			store.closeDB();
			mKeys = new TreeMap<>();
			for (WallpadSmartKeyRegData.SmartKeyDataClass key : list)
				mKeys.put(key.id, key.SerialNumber);
			Log.d(TAG, "[keys] " + mKeys.size() + " keys held");
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
		return mKeys;
	}

	// ------------------------------------------------------------------ RF cards

	void addCardAction(String action) {
		mCardActions.add(action);
		if (mCardRegMode && mCardWaiting) {
			mCardWaiting = false;
			mService.mHandler.postDelayed(mCardReady, DeviceService.STEP_DELAY_MS);
		}
	}

	void removeCardAction(String action) {
		mCardActions.remove(action);
	}

	String cardRegisterStart() {
		mCardRegMode = true;
		mCardWaiting = false;
		mService.mHandler.removeCallbacks(mCardReady);
		mService.mHandler.removeCallbacks(mCardPresent);
		mService.mHandler.postDelayed(mCardReady, DeviceService.STEP_DELAY_MS);
		return null;
	}

	String cardRegisterEnd() {
		mService.mHandler.removeCallbacks(mCardReady);
		mService.mHandler.removeCallbacks(mCardPresent);
		mCardWaiting = false;
		mCardRegMode = false;
		return null;
	}

	private void cardReady() {
		if (!mCardRegMode)
			return;
		int count = cardCount();
		if (count >= MAX_CARDS) {
			mCardRegMode = false;
			mService.sendStatus(mCardActions, CARD_FULL);
			return;
		}
		if (mCardActions.isEmpty()) {
			mCardWaiting = true;
			return;
		}
		mService.sendStatus(mCardActions, (byte) (CARD_READY | (count + 1)));
		mService.mHandler.postDelayed(mCardPresent, DeviceService.STEP_DELAY_MS);
	}

	/** A user holds a card with new 4-byte data to the camera; the camera then waits for the next one. */
	private void cardPresent() {
		if (!mCardRegMode)
			return;
		int number = cardCount() + 1;
		int stored = -1;
		try {
			WallpadRFCardData store = new WallpadRFCardData(mService.mContext);
			List<WallpadRFCardData.RfCardDataClass> cards = store.GetRfCardData();
			byte[] data = new byte[4];
			boolean known = true;
			while (known) {
				mRandom.nextBytes(data);
				known = false;
				for (WallpadRFCardData.RfCardDataClass card : cards)
					known |= Arrays.equals(card.CardData, data);
			}
			stored = store.SetSaveRfCardData(data);
			store.closeDB();
			Log.d(TAG, "[cardPresent] card " + number + " data " + String.format("%02X %02X %02X %02X", data[0], data[1], data[2], data[3]) + " stored " + stored);
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
		mService.sendStatus(mCardActions, (byte) ((stored < 0 ? CARD_ERROR : CARD_REGISTERED) | number));
		mService.mHandler.postDelayed(mCardReady, DeviceService.STEP_DELAY_MS);
	}

	private int cardCount() {
		try {
			WallpadRFCardData store = new WallpadRFCardData(mService.mContext);
			int count = store.getCount();
			store.closeDB();
			return count;
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
			return 0;
		}
	}
}
