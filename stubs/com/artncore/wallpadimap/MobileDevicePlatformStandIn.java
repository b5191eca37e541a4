// Stand-in for the wall-pad platform's side of a mobile-device registration or delete (the phone entering its
// auth number, the platform storing or removing the device and telling this app by broadcast), written from
// what PopupMobileDeviceAdd and PopupMobileDeviceDel receive. WallPadiMAPClient calls it with the reply.
package com.artncore.wallpadimap;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.artncore.WallPadDataMgr.WallpadMobileDeviceData;
import com.util.LogUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * After an "ok" register_new_device reply: MOBILE_DEVICE_ADD_BR KIND 2 with an AuthNumber, and
 * PHONE_ENTRY_DELAY_MS later (the phone has entered the number) the new device stored in
 * WallpadMobileDeviceData ("mobile" + the request's device_info new, a new uid, the date) and
 * MOBILE_DEVICE_ADD_BR KIND 3.
 * After an "ok" delete_remote_device reply: every device named in the request's device_info
 * (twinid) removed, then MOBILE_DEVICE_DEL_BR.
 */
public final class MobileDevicePlatformStandIn {
	private static final String TAG = "MobileDevicePlatform";

	/** Time the phone's user takes to enter the auth number. */
	public static final long PHONE_ENTRY_DELAY_MS = 3000;

	private MobileDevicePlatformStandIn() {
	}

	static void onReply(Context context, String request, Document reply) {
		if (context == null) return;
		NodeList services = reply.getElementsByTagName("service");
		if (services.getLength() == 0) return;
		Element service = (Element) services.item(0);
		if (!service.getAttribute("result").equalsIgnoreCase("ok")) return;

		String name = service.getAttribute("name");
		try {
			if (name.equalsIgnoreCase("register_new_device")) {
				register(context, deviceInfos(request));
			} else if (name.equalsIgnoreCase("delete_remote_device")) {
				delete(context, deviceInfos(request));
			}
		} catch (Exception e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	private static NodeList deviceInfos(String request) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(request.getBytes(StandardCharsets.UTF_8)));
		return doc.getElementsByTagName("device_info");
	}

	private static void register(final Context context, NodeList infos) {
		final String alias = "mobile" + ((Element) infos.item(0)).getAttribute("new");
		String authNumber = String.format("%06d", new Random().nextInt(1000000));
		Log.d(TAG, "[register] " + alias + " auth number " + authNumber);

		Intent auth = new Intent("MOBILE_DEVICE_ADD_BR");
		auth.putExtra("KIND", 2);
		auth.putExtra("AuthNumber", authNumber);
		context.sendBroadcast(auth);

		final Context app = context.getApplicationContext();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					WallpadMobileDeviceData.MobileDeviceClass device = new WallpadMobileDeviceData.MobileDeviceClass();
					device.Name = alias;
					device.Uid = UUID.randomUUID().toString();
					device.regdate = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date());
					WallpadMobileDeviceData data = new WallpadMobileDeviceData(app);
					data.AddMobileDevice(device);
					data.closeDB();

					Intent done = new Intent("MOBILE_DEVICE_ADD_BR");
					done.putExtra("KIND", 3);
					app.sendBroadcast(done);
				} catch (RuntimeException e) {
					LogUtil.errorLogInfo("", TAG, e);
				}
			}
		}, PHONE_ENTRY_DELAY_MS);
	}

	private static void delete(Context context, NodeList infos) {
		WallpadMobileDeviceData data = new WallpadMobileDeviceData(context);
		for (int i = 0; i < infos.getLength(); i++) {
			String uid = ((Element) infos.item(i)).getAttribute("twinid");
			Log.d(TAG, "[delete] " + uid);
			data.DeleteEachUid(uid);
		}
		data.closeDB();
		context.sendBroadcast(new Intent("MOBILE_DEVICE_DEL_BR"));
	}
}
