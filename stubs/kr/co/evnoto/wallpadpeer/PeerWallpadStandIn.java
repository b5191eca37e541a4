// Stand-in for one of the household's other wall-pads (10.1.2.1 / 10.1.3.1, port 9998), written from the
// requests MainActivity.ClientThread sends: it keeps its own copy of the mobile-device list and the password.
package kr.co.evnoto.wallpadpeer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Per connection: reads one Java-serialized String holding the JSON request, applies it and writes
 * back one serialized String {"type":..,"result":"ok"|"fail","ip":"(own address)"}, then closes.
 * menu 1009 (type "mobileResponse"): reason 3 adds name/id, 4 deletes id (or all for "all"),
 * 6 replaces the list with arrayData ("Name|Uid" entries).
 * menu 1008 (type "passwordResponse"): "number" becomes the password.
 * A request it can't read or doesn't know gets result "fail" and changes nothing.
 */
public class PeerWallpadStandIn {
	private ServerSocket mServer;
	private Thread mThread;
	private String mOwnAddress;

	/** {name, id} in registration order. */
	private final List<String[]> mDevices = new ArrayList<>();
	private String mPassword;

	public void start(String bindAddress, int port, String ownAddress) throws IOException {
		mOwnAddress = ownAddress;
		mServer = new ServerSocket();
		mServer.setReuseAddress(true);
		mServer.bind(new InetSocketAddress(InetAddress.getByName(bindAddress), port));
		mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				serve();
			}
		}, "PeerWallpadStandIn " + ownAddress);
		mThread.setDaemon(true);
		mThread.start();
	}

	public void stop() {
		try {
			if (mServer != null) mServer.close();
			if (mThread != null) mThread.join(2000);
		} catch (IOException | InterruptedException e) {
			System.out.println("PeerWallpadStandIn stop: " + e);
		}
	}

	/** This unit's mobile devices as "Name|Uid", in order. */
	public synchronized List<String> getMobileDevices() {
		List<String> list = new ArrayList<>();
		for (String[] device : mDevices) {
			list.add(device[0] + "|" + device[1]);
		}
		return list;
	}

	public synchronized String getPassword() {
		return mPassword;
	}

	private void serve() {
		while (true) {
			Socket socket;
			try {
				socket = mServer.accept();
			} catch (IOException e) {
				return; // closed by stop()
			}
			try (Socket s = socket) {
				s.setSoTimeout(5000);
				String request = null;
				try {
					Object object = new ObjectInputStream(s.getInputStream()).readObject();
					if (object instanceof String) request = (String) object;
				} catch (IOException | ClassNotFoundException e) {
					System.out.println("PeerWallpadStandIn " + mOwnAddress + ": unreadable request: " + e);
				}
				ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
				out.writeObject(answer(request));
				out.flush();
			} catch (IOException e) {
				System.out.println("PeerWallpadStandIn " + mOwnAddress + ": " + e);
			}
		}
	}

	synchronized String answer(String request) {
		String type = "mobileResponse";
		boolean ok = false;
		try {
			JsonObject json = JsonParser.parseString(request).getAsJsonObject();
			int menu = json.get("menu").getAsInt();
			if (menu == 1008) {
				type = "passwordResponse";
				mPassword = json.get("number").getAsString();
				ok = true;
			} else if (menu == 1009) {
				int reason = json.get("reason").getAsInt();
				if (reason == 3) {
					mDevices.add(new String[] { json.get("name").getAsString(), json.get("id").getAsString() });
					ok = true;
				} else if (reason == 4) {
					String id = json.get("id").getAsString();
					if (id.equals("all")) {
						mDevices.clear();
					} else {
						mDevices.removeIf(device -> device[1].equals(id));
					}
					ok = true;
				} else if (reason == 6) {
					List<String[]> list = new ArrayList<>();
					JsonArray array = json.get("arrayData").getAsJsonArray();
					for (int i = 0; i < array.size(); i++) {
						String entry = array.get(i).getAsString();
						int bar = entry.lastIndexOf('|');
						if (bar < 0) throw new IllegalArgumentException("no '|' in " + entry);
						list.add(new String[] { entry.substring(0, bar), entry.substring(bar + 1) });
					}
					mDevices.clear();
					mDevices.addAll(list);
					ok = true;
				}
			}
		} catch (RuntimeException e) {
			System.out.println("PeerWallpadStandIn " + mOwnAddress + ": unreadable request: " + e);
		}

		JsonObject reply = new JsonObject();
		reply.addProperty("type", type);
		reply.addProperty("result", ok ? "ok" : "fail");
		reply.addProperty("ip", mOwnAddress);
		return reply.toString();
	}
}
