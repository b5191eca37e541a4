/*
 * Asks a server to register a new mobile device for this home and reports the outcome through a
 * RetProci callback. The constructor reads the home's IP, dong and ho from the status database and
 * builds the XML header. DoWork sends the register_new_device request to ServerIP and SvrPort.
 * ProcComplite succeeds only when the service element reports ok, register_new_device and reply,
 * and the returned home_info matches this home's dong, ho and IP.
 */
package kr.co.evnoto.wallpadconfig.imap;

import android.content.Context;

import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.WallPadDataMgr.wallpaddbmgr;
import com.artncore.wallpadimap.RetProci;
import com.artncore.wallpadimap.WallPadiMAPClient;

public class iMAPRegisterNewMobileDevice extends WallPadiMAPClient {
	RetProci Proc;
	String XMLHeader;
	
	String myIP = "NONE";
	String myDong = "NONE";
	String myHo = "NONE";
	
	WallpadStatusData DBMGR = null;
	
	String ServerIP = "10.0.1.1";
	int SvrPort = 10000;
	
	String MAIN = "main";
	String SUB = "sub";
	
	Context ctx;
	
	public iMAPRegisterNewMobileDevice(Context mContext) {
		super.setContext(mContext);
		
		DBMGR = new WallpadStatusData(mContext);
		wallpaddbmgr.AddressSet setAdd =DBMGR.getAddressMGR();
		DBMGR.closeDB();
		
		myIP = setAdd.IPAddress;
		myDong = setAdd.Dong;
		myHo = setAdd.Ho;

		SetSocketWaitCount(2000);
		XMLHeader = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"+
					"<imap ver = \"1.0\" address = \"" + myIP + "\" sender = \"" + myDong +"\uB3D9 " + myHo +"\uD638\">\r\n";
		ctx = mContext;
	}
	
	/**
	 * newIndex is sent as the current total and newIndex plus one as the new device number, so
	 * newIndex 3 yields total="3" new="4".
	 */
	private String GetXMLRegisterMobileDevice(int newIndex){
		return     XMLHeader +
			"   <service type = \"request\" name= \"register_new_device\">\r\n" +
			"      <home_info dong=\"" + myDong + "\" ho=\"" + myHo + "\" ip=\"" + myIP + "\" type=\"main\" />\r\n" +
			"      <device_info total=\"" + newIndex + "\" new=\"" + (newIndex+1) + "\" />\r\n" +
			"   </service>\r\n" +
			"</imap>";
	}
	
	public void SetServerIPcfg(String IPAddress, int Port){
		ServerIP = IPAddress;
		SvrPort = Port;
	}
	
	/**
	 * Must be set before a reply arrives; with no callback ProcComplite returns without reporting.
	 */
	public void SetRetCtr(RetProci proci){
		Proc = proci;
	}
	
	@Override
	protected void ProcComplite() {
		if(Proc == null) return;
		SetItem("service");
		String strRet = GetAttributeVal(0, "result");
		if ( (strRet==null) || !strRet.equalsIgnoreCase("ok")) {
			Proc.ProcError();
			return;
		}
		String strName = GetAttributeVal(0, "name");
		String strType = GetAttributeVal(0, "type");
		if ( (strName==null) || (strType==null) ||
				!(strName.equalsIgnoreCase("register_new_device")
						&& strType.equalsIgnoreCase("reply"))) {
			Proc.ProcError();
			return;
		}
		
		// Switches to home_info so the following attribute reads come from that element rather
		// than from service.
		SetItem("home_info");
		String InDong = GetAttributeVal(0, "dong");
		String InHo = GetAttributeVal(0, "ho");
		String InIP = GetAttributeVal(0, "ip");
		if((InDong==null) || InDong.equalsIgnoreCase(myDong)==false) {
			Proc.ProcError();
			return;
		}
		if((InHo==null) || InHo.equalsIgnoreCase(myHo)==false) {
			Proc.ProcError();
			return;
		}
		if((InIP==null) || InIP.equalsIgnoreCase(myIP)==false) {
			Proc.ProcError();
			return;
		}
		Proc.ProcSuccess();
	}

	@Override
	protected void ProcError() {
		Proc.ProcError();
	}
	
	public void DoWork(int newIndex){
		SetServerIPConfig(ServerIP, SvrPort);
		SendXMLDoc(GetXMLRegisterMobileDevice(newIndex), true);
	}
	

}
