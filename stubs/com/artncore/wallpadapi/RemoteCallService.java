// Stand-in for the remote-call service (another wall-pad app that answers the
// "kr.co.evnoto.wallpad.BR_REMOTE_CALL" broadcast and keeps the remote-call users), written from the
// broadcasts this app sends. The device service (DeviceService) starts it when the first WallPadAPI of
// the application is created.
package com.artncore.wallpadapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.artncore.WallPadDataMgr.WallPadRemoteCallUserData;
import com.util.LogUtil;

import java.util.List;

/**
 * Users live in WallPadRemoteCallUserData. Broadcast "KIND":
 * <pre>
 *   1901  reload: read the user table again
 *   1902  "USER_AUTH_KEY": the auth number a phone is to enter. Once the phone has entered it
 *         (the platform's "MOBILE_DEVICE_ADD_BR" with KIND 3), the user (PhoneKey "PK" + auth
 *         number, Name "user" + auth number, every permission "1") is stored, and
 *         "REMOTECALL_USER_REGISTER_RESULT" answers with "REMOTECALL_USER_CNT" = the new count
 *   1904  "NOTIBR_REMOTECALL_USER_DELETE_PHONEKEY": delete that user
 *   1905  "NOTIBR_REMOTECALL_USER_CHANGE_AUTHORITY_INFO" = "PHONEKEY/monitor/lobby/door/homeviewer":
 *         store that user's permissions
 * </pre>
 * Other broadcasts on the action (e.g. the app's REFRESH/INITIALIZE lists, without KIND) are not
 * for the service.
 */
final class RemoteCallService extends BroadcastReceiver {
	private static final String TAG = "RemoteCallService";
	static final String ACTION = "kr.co.evnoto.wallpad.BR_REMOTE_CALL";
	static final String RESULT_ACTION = "REMOTECALL_USER_REGISTER_RESULT";
	static final String MOBILE_DEVICE_ADD = "MOBILE_DEVICE_ADD_BR";

	private final Context mContext;
	/** The auth number of a registration whose phone has not entered it yet. */
	private String mPendingAuthKey;

	static void start(DeviceService service) {
		RemoteCallService receiver = new RemoteCallService(service.mContext);
		receiver.reload();
		IntentFilter filter = new IntentFilter(ACTION);
		filter.addAction(MOBILE_DEVICE_ADD);
		service.registerReceiver(receiver, filter);
	}

	private RemoteCallService(Context context) {
		mContext = context;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int kind = intent.getIntExtra("KIND", -1);
		try {
			if (MOBILE_DEVICE_ADD.equals(intent.getAction())) {
				if (kind == 3 && mPendingAuthKey != null) {
					register(mPendingAuthKey);
					mPendingAuthKey = null;
				}
			} else if (kind == 1901) {
				reload();
			} else if (kind == 1902) {
				mPendingAuthKey = intent.getStringExtra("USER_AUTH_KEY");
			} else if (kind == 1904) {
				delete(intent.getStringExtra("NOTIBR_REMOTECALL_USER_DELETE_PHONEKEY"));
			} else if (kind == 1905) {
				changeAuthority(intent.getStringExtra("NOTIBR_REMOTECALL_USER_CHANGE_AUTHORITY_INFO"));
			}
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	private void reload() {
		WallPadRemoteCallUserData data = new WallPadRemoteCallUserData(mContext);
		Log.d(TAG, "[reload] users " + data.GetRemoteCallUserCnt());
		data.closeDB();
	}

	private void register(String authKey) {
		if (authKey == null || authKey.isEmpty()) {
			Log.w(TAG, "[register] no auth key");
			return;
		}
		WallPadRemoteCallUserData.RemoteCallUserClass user = new WallPadRemoteCallUserData.RemoteCallUserClass();
		user.PhoneKey = "PK" + authKey;
		user.Name = "user" + authKey;
		user.MonitorAuth = "1";
		user.LobbyOpenAuth = "1";
		user.DoorOpenAuth = "1";
		user.HomeViewerAuth = "1";
		WallPadRemoteCallUserData data = new WallPadRemoteCallUserData(mContext);
		data.AddRemoteCallUser(user);
		int count = data.GetRemoteCallUserCnt();
		data.closeDB();
		Log.d(TAG, "[register] " + user.Name + ", users " + count);

		Intent result = new Intent(RESULT_ACTION);
		result.putExtra("REMOTECALL_USER_CNT", count);
		mContext.sendBroadcast(result);
	}

	private void delete(String phoneKey) {
		if (phoneKey == null)
			return;
		WallPadRemoteCallUserData data = new WallPadRemoteCallUserData(mContext);
		data.DeleteRemoteCallUserPhoneKey(phoneKey);
		Log.d(TAG, "[delete] users " + data.GetRemoteCallUserCnt());
		data.closeDB();
	}

	private void changeAuthority(String info) {
		String[] fields = info == null ? new String[0] : info.split("/", -1);
		if (fields.length != 5) {
			Log.w(TAG, "[changeAuthority] not PHONEKEY/monitor/lobby/door/homeviewer: " + info);
			return;
		}
		WallPadRemoteCallUserData data = new WallPadRemoteCallUserData(mContext);
		List<WallPadRemoteCallUserData.RemoteCallUserClass> users = data.GetRemoteCallUserData();
		for (WallPadRemoteCallUserData.RemoteCallUserClass user : users) {
			if (fields[0].equals(user.PhoneKey)) {
				user.MonitorAuth = fields[1];
				user.LobbyOpenAuth = fields[2];
				user.DoorOpenAuth = fields[3];
				user.HomeViewerAuth = fields[4];
				data.AddRemoteCallUser(user);
				Log.d(TAG, "[changeAuthority] " + info);
			}
		}
		data.closeDB();
	}
}
