/*
 * Asks a server to delete remote mobile devices registered for this home. It deletes either one
 * device given by alias and twinid, or every device stored in the local mobile-device table. The
 * constructor reads the home's IP, dong and ho and builds the XML header, and DoWork or
 * DoWork_AllDelete points the base client at ServerIP and SvrPort and sends the request.
 * ProcComplite accepts the reply only if its service element says ok, delete_remote_device and
 * reply, and its home_info matches this home's dong, ho and IP. It then calls ProcSuccess, or
 * otherwise ProcError, on the callback set by SetRetCtr.
 */
package kr.co.evnoto.wallpadconfig.imap;

import android.content.Context;

import com.artncore.WallPadDataMgr.WallpadMobileDeviceData;
import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.WallPadDataMgr.wallpaddbmgr;
import com.artncore.wallpadimap.RetProci;
import com.artncore.wallpadimap.WallPadiMAPClient;

import java.util.List;

public class iMAPDeleteNewMobileDevice extends WallPadiMAPClient {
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
	
	public iMAPDeleteNewMobileDevice(Context mContext) {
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
	
	private String GetXMLDeleteMobileDevice(String Alias, String Twinid){
		return     XMLHeader +
			"   <service type = \"request\" name= \"delete_remote_device\">\r\n" +
			"      <home_info dong=\"" + myDong + "\" ho=\"" + myHo + "\" ip=\"" + myIP + "\" type=\"main\" />\r\n" +
			"      <device_info alias=\"" + Alias + "\" twinid=\"" + Twinid + "\" />\r\n" +
			"   </service>\r\n" +
			"</imap>";
	}
	
	/**
	 * Writes one device_info per stored record, with Name as alias and Uid as twinid. Three stored
	 * devices give three elements, and an empty table gives a service element holding only
	 * home_info.
	 */
	private String GetXMLDeleteMobileDevice(){
		WallpadMobileDeviceData WPDB = new WallpadMobileDeviceData(ctx);
		List<WallpadMobileDeviceData.MobileDeviceClass> list = WPDB.GetMobileDeviceData();
		WPDB.closeDB();
		String xml = XMLHeader +
				"   <service type = \"request\" name= \"delete_remote_device\">\r\n" +
				"      <home_info dong=\"" + myDong + "\" ho=\"" + myHo + "\" ip=\"" + myIP + "\" type=\"main\" />\r\n";
		for(int i = 0; i < list.size(); i++){
			xml += "      <device_info alias=\"" + list.get(i).Name + "\" twinid=\"" + list.get(i).Uid + "\" />\r\n" ;
		}
		xml += "   </service>\r\n" +
			"</imap>";
		return xml;
	}
	
	/**
	 * Takes effect on the next DoWork call; until then the field defaults are used.
	 */
	public void SetServerIPcfg(String IPAddress, int Port){
		ServerIP = IPAddress;
		SvrPort = Port;
	}
	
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
				!(strName.equalsIgnoreCase("delete_remote_device")
						&& strType.equalsIgnoreCase("reply"))) {
			Proc.ProcError();
			return;
		}
		
		SetItem("home_info");
		String InDong = GetAttributeVal(0, "dong");
		String InHo = GetAttributeVal(0, "ho");
		String InIP = GetAttributeVal(0, "ip");
		// Each home_info attribute must be present and equal, ignoring case, to this home's stored
		// value. A reply for another unit fails at the first mismatch.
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
	
	public void DoWork(String Alias, String Twinid){
		SetServerIPConfig(ServerIP, SvrPort);
		SendXMLDoc(GetXMLDeleteMobileDevice(Alias, Twinid), true);
	}
	
	public void DoWork_AllDelete(){
		SetServerIPConfig(ServerIP, SvrPort);
		SendXMLDoc(GetXMLDeleteMobileDevice(), true);
	}

}
