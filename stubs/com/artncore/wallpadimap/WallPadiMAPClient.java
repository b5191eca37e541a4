// Stand-in for the iMAP client library (com.artncore.wallpadimap), written from this app's calls: it sends
// an XML document to the iMAP server over TCP, parses the reply and hands the outcome to the subclass.
package com.artncore.wallpadimap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.util.LogUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * One request, one reply. SendXMLDoc writes the document and half-closes the connection (that
 * end of stream is how the server knows the document is complete); the server answers with one
 * document and closes, so the reply is everything read up to the end of stream.
 * The outcome is posted to the main thread and so always comes after SendXMLDoc has returned:
 * ProcComplite() once a reply is parsed, ProcError() on a refused connection, a timeout or an
 * unreadable reply.
 * The server address goes through the host setting: System property "wallpad.host.<address>"
 * maps the code's address to the one actually connected to; unset, the code's address is used.
 */
public abstract class WallPadiMAPClient {
	private static final String TAG = "WallPadiMAPClient";

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Context mContext;
	private String mServerIP;
	private int mServerPort;
	/** Connect and read wait, in milliseconds. */
	private int mWaitMs = 5000;

	private Document mReply;
	private NodeList mItems;

	/** Called when a reply has been parsed; read it with SetItem / GetAttributeVal / GetItemVal. */
	protected abstract void ProcComplite();

	/** Called when no reply could be had: connection refused, timeout or unreadable reply. */
	protected abstract void ProcError();

	public void setContext(Context context) {
		mContext = context;
	}

	/** Bounds the wait for the connection and for the reply, in milliseconds. */
	public void SetSocketWaitCount(int count) {
		mWaitMs = count;
	}

	public void SetServerIPConfig(String ip, int port) {
		mServerIP = ip;
		mServerPort = port;
	}

	/**
	 * Sends the document on a background thread. bReply is true at every call site; the reply is
	 * always read.
	 */
	public void SendXMLDoc(final String xml, boolean bReply) {
		final String host = System.getProperty("wallpad.host." + mServerIP, mServerIP);
		final int port = mServerPort;
		final int waitMs = mWaitMs;
		Log.d(TAG, "[SendXMLDoc] " + mServerIP + " (" + host + "):" + port);

		new Thread(new Runnable() {
			@Override
			public void run() {
				Document reply = null;
				try (Socket socket = new Socket()) {
					socket.connect(new InetSocketAddress(host, port), waitMs);
					socket.setSoTimeout(waitMs);
					OutputStream out = socket.getOutputStream();
					out.write(xml.getBytes(StandardCharsets.UTF_8));
					out.flush();
					socket.shutdownOutput();

					byte[] data = socket.getInputStream().readAllBytes();
					reply = DocumentBuilderFactory.newInstance().newDocumentBuilder()
							.parse(new ByteArrayInputStream(data));
				} catch (Exception e) {
					Log.d(TAG, "[SendXMLDoc] no reply from " + host + ":" + port + " : " + e);
				}

				final Document result = reply;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						deliver(result, xml);
					}
				});
			}
		}).start();
	}

	private void deliver(Document reply, String request) {
		try {
			if (reply == null) {
				ProcError();
				return;
			}
			mReply = reply;
			mItems = null;
			ProcComplite();
			MobileDevicePlatformStandIn.onReply(mContext, request, reply);
		} catch (RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
	}

	/** Selects the elements of the last reply with this tag name. */
	public void SetItem(String tag) {
		mItems = (mReply == null) ? null : mReply.getElementsByTagName(tag);
	}

	/** Attribute of the index-th selected element, or null when it or the attribute is missing. */
	public String GetAttributeVal(int index, String attr) {
		Element item = getItem(index);
		if (item == null || !item.hasAttribute(attr)) return null;
		return item.getAttribute(attr);
	}

	/** Text of the index-th selected element, or null when it is missing. */
	public String GetItemVal(int index) {
		Element item = getItem(index);
		if (item == null) return null;
		return item.getTextContent().trim();
	}

	private Element getItem(int index) {
		if (mItems == null || index < 0 || index >= mItems.getLength()) return null;
		return (Element) mItems.item(index);
	}
}
