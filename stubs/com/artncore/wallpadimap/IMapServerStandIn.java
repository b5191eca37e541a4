// Stand-in for the apartment complex's iMAP server (10.0.1.1:10000, and the admin PC at 10.0.1.10:10000),
// written from the requests this app's imap/ classes send and the replies they read.
package com.artncore.wallpadimap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Listens on a loopback address. Per connection it reads one request document up to the end of
 * stream (the client half-closes after sending), answers with one reply document and closes:
 * <pre>
 *   &lt;service type="reply" name="(request's name)" result="ok|fail"&gt;
 *      &lt;home_info .../&gt;    (the request's home_info, when it has one)
 *      &lt;timeout&gt;N&lt;/timeout&gt;   (register_new_device: 180, delete_remote_device: 60 seconds)
 *   &lt;/service&gt;
 * </pre>
 * result is "ok" for register_new_device, delete_remote_device, set_accesskey_info and
 * check_sip_activation requests; "fail" for a request it can't parse or doesn't know, and for
 * every request while set to refuse.
 */
public class IMapServerStandIn {
	/** Seconds a phone gets to enter its auth number. */
	public static final int REGISTER_TIMEOUT_SEC = 180;
	/** Seconds the wall-pad waits for a delete to be carried out. */
	public static final int DELETE_TIMEOUT_SEC = 60;

	private ServerSocket mServer;
	private Thread mThread;
	private volatile boolean mRefuse = false;
	private final List<String> mRequests = new ArrayList<>();

	public void start(String bindAddress, int port) throws IOException {
		mServer = new ServerSocket();
		mServer.setReuseAddress(true);
		mServer.bind(new InetSocketAddress(InetAddress.getByName(bindAddress), port));
		mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				serve();
			}
		}, "IMapServerStandIn");
		mThread.setDaemon(true);
		mThread.start();
	}

	public void stop() {
		try {
			if (mServer != null) mServer.close();
			if (mThread != null) mThread.join(2000);
		} catch (IOException | InterruptedException e) {
			System.out.println("IMapServerStandIn stop: " + e);
		}
	}

	/** While true, every request is answered with result="fail". */
	public void setRefuse(boolean refuse) {
		mRefuse = refuse;
	}

	/** The request documents received so far, in order. */
	public synchronized List<String> getRequests() {
		return new ArrayList<>(mRequests);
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
				byte[] request = s.getInputStream().readAllBytes();
				OutputStream out = s.getOutputStream();
				out.write(answer(request).getBytes(StandardCharsets.UTF_8));
				out.flush();
			} catch (IOException e) {
				System.out.println("IMapServerStandIn: " + e);
			}
		}
	}

	String answer(byte[] request) {
		synchronized (this) {
			mRequests.add(new String(request, StandardCharsets.UTF_8));
		}

		Element service = null;
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(request));
			NodeList list = doc.getElementsByTagName("service");
			if (list.getLength() > 0) service = (Element) list.item(0);
		} catch (Exception e) {
			System.out.println("IMapServerStandIn: unreadable request: " + e);
		}

		String name = (service == null) ? "" : service.getAttribute("name");
		boolean known = (service != null) && service.getAttribute("type").equals("request")
				&& (name.equals("register_new_device") || name.equals("delete_remote_device")
						|| name.equals("set_accesskey_info") || name.equals("check_sip_activation"));
		boolean ok = known && !mRefuse;

		StringBuilder xml = new StringBuilder();
		xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n");
		xml.append("<imap ver=\"1.0\">\r\n");
		xml.append("   <service type=\"reply\" name=\"").append(escape(name))
				.append("\" result=\"").append(ok ? "ok" : "fail").append("\">\r\n");
		if (service != null) {
			NodeList homes = service.getElementsByTagName("home_info");
			if (homes.getLength() > 0) {
				xml.append("      <home_info");
				NamedNodeMap attrs = homes.item(0).getAttributes();
				for (int i = 0; i < attrs.getLength(); i++) {
					Node attr = attrs.item(i);
					xml.append(' ').append(attr.getNodeName()).append("=\"")
							.append(escape(attr.getNodeValue())).append('"');
				}
				xml.append(" />\r\n");
			}
		}
		if (ok && name.equals("register_new_device")) {
			xml.append("      <timeout>").append(REGISTER_TIMEOUT_SEC).append("</timeout>\r\n");
		} else if (ok && name.equals("delete_remote_device")) {
			xml.append("      <timeout>").append(DELETE_TIMEOUT_SEC).append("</timeout>\r\n");
		}
		xml.append("   </service>\r\n");
		xml.append("</imap>");
		return xml.toString();
	}

	private static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
