/*
 * Sends this home's smart key registrations to a server as a set_accesskey_info request and
 * reports the reply through a RetProci callback. DoWork validates its arguments and then
 * concatenates two halves. SetXMLInfo writes the header, action and key type and records the key
 * type in mKey_Type. SetXML_KeyInfo reads that field to choose the summary element, lists one
 * key_info per record and closes the document, and because Java evaluates the concatenation left
 * to right, SetXMLInfo always runs first. ProcComplite reports success only for an ok reply named
 * set_accesskey_info of type reply.
 */
package kr.co.evnoto.wallpadconfig.imap;

import android.content.Context;

import com.artncore.WallPadDataMgr.WallpadSmartKeyRegData;
import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.WallPadDataMgr.wallpaddbmgr;
import com.artncore.wallpadimap.RetProci;
import com.artncore.wallpadimap.WallPadiMAPClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class iMAPSetAccessKey extends WallPadiMAPClient {
	RetProci Proc;
	String XMLHeader;
	
	String myIP = "NONE";
	String myDong = "NONE";
	String myHo = "NONE";
	
	String ServerIP = "10.0.1.10";
	int SvrPort = 10000;
	
	ID id;
	
	WallpadStatusData DBMGR;
	
	Context ctx;
	
	/**
	 * Written by SetXMLInfo and read by SetXML_KeyInfo within the same DoWork call.
	 */
	int mKey_Type;
	
	public iMAPSetAccessKey(Context mContext) {
		id = new ID();
		DBMGR = new WallpadStatusData(mContext);
		wallpaddbmgr.AddressSet setAdd =DBMGR.getAddressMGR();
		DBMGR.closeDB();
		
		myIP = setAdd.IPAddress;
		myDong = setAdd.Dong;
		myHo = setAdd.Ho;
		XMLHeader = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"+
					"<imap ver = \"1.0\" address = \"" + myIP + "\" sender = \"" + myDong +"\uB3D9 " + myHo +"\uD638\">\r\n";
		ctx = mContext;
	}
	
	/**
	 * Action_ID 1 gives save and 2 gives delete; any other value, including RENEW, gives renew.
	 * Key_Type 2 gives dkey, 3 gives mkey, and anything else gives hkey.
	 */
	private String SetXMLInfo(int Action_ID, int Key_Type){
		String Action = "renew";
		if(Action_ID == id.SAVE)
			Action = "save";
		else if(Action_ID == id.DELETE)
			Action = "delete";
		String KeyType = "hkey";
		if(Key_Type == id.DKEY)
			KeyType = "dkey";
		else if(Key_Type == id.MKEY)
			KeyType = "mkey";
		mKey_Type = Key_Type;
		return     XMLHeader + 
					"    <service type=\"request\" name=\"set_accesskey_info\">\r\n" + 
					"        <action>\"" + Action + "\"</action>\r\n" + 
					"        <key_type>\"" + KeyType + "\"</key_type>\r\n";
	}
	
	private String SetXML_KeyInfo(List<WallpadSmartKeyRegData.SmartKeyDataClass> list){
		SimpleDateFormat fmt_Year = new SimpleDateFormat("yyyy");
		SimpleDateFormat fmt_Month = new SimpleDateFormat("MM");
		SimpleDateFormat fmt_Day = new SimpleDateFormat("dd");
		SimpleDateFormat fmt_Hour = new SimpleDateFormat("HH");
		SimpleDateFormat fmt_Min = new SimpleDateFormat("mm");
		int sz = list.size();
		String xml = null;
		// The summary element narrows with the key type: hkey_info carries dong and ho, dkey_info
		// only dong, and mkey_info neither. Each one carries the record count.
		if(mKey_Type == id.HKEY)
			xml = "        <hkey_info dong=\"" + myDong + "\" ho=\"" + myHo + "\" count=\"" + sz + "\" />";
		else if(mKey_Type == id.DKEY)
			xml = "        <dkey_info dong=\"" + myDong + "\" count=\"" + sz + "\" />";
		else if(mKey_Type == id.MKEY)
			xml = "        <mkey_info count=\"" + sz + "\" />";
		xml += "\r\n";
			
		if(sz > 0){
			for(int i = 0; i < sz; i++){
				Date date = new Date(list.get(i).RegDateCal.getTimeInMillis());
				String Year = fmt_Year.format(date);
				String Month = fmt_Month.format(date);
				String Day = fmt_Day.format(date);
				String Hour = fmt_Hour.format(date);
				String Min = fmt_Min.format(date);
				// Each part comes from its own formatter in the default time zone, and the parts
				// are joined with dots as yyyy.MM.dd.HH.mm.
				String Date = Year + "." + Month + "." + Day + "." + Hour + "." + Min;
				// The record id fills both index and key_num. issue_cnt is always 1, and message
				// is the text null.
				xml += "        <key_info index=\"" + list.get(i).id + "\" sn=\"" + list.get(i).SerialNumber + 
						"\" uid=\"" + list.get(i).Uid + "\" key_num=\"" + list.get(i).id + 
						"\" issue_cnt=\"1\" issued_date=\"" + Date + "\" message=\"null\" />\r\n";
			}
		}
		xml += "    </service>\r\n" +
				"</imap>";
		return xml;
	}
	
	public void SetAdminPC_IPcfg(String _ServerIP, int _SvrPort){
		ServerIP = _ServerIP;
		SvrPort = _SvrPort;
	}
	
	public void SetRetCtr(RetProci proci){
		Proc = proci;
	}
	
	@Override
	protected void ProcComplite() {
		if(Proc == null) return;
		SetItem("service");
		String strRet = GetAttributeVal(0, "result");
		// A missing result, fail, or any value other than ok all end in ProcError.
		if(strRet == null){	
			Proc.ProcError();
			return;
		}else if(strRet.equalsIgnoreCase("ok")){
			String strName = GetAttributeVal(0, "name");
			String strType = GetAttributeVal(0, "type");
			if ( (strName==null) || (strType==null) ||
					!(strName.equalsIgnoreCase("set_accesskey_info")
							&& strType.equalsIgnoreCase("reply"))) {
				Proc.ProcError();
				return;
			}
			
			Proc.ProcSuccess();
		}else if(strRet.equalsIgnoreCase("fail")){
			Proc.ProcError();
			return;
		}else{
			Proc.ProcError();
			return;
		}
	}

	@Override
	protected void ProcError() {
		Proc.ProcError();
	}
	
	public boolean DoWork(int Action_ID, int Key_Type, List<WallpadSmartKeyRegData.SmartKeyDataClass> list){
		// The server address is applied before validation, so a rejected call still calls
		// SetServerIPConfig.
		SetServerIPConfig(ServerIP, SvrPort);
		// Non-positive codes or a null list return false and send nothing. An empty list is
		// allowed and sends count 0 with no key_info.
		if(Action_ID <= 0)
			return false;
		if(Key_Type <= 0)
			return false;
		if(list == null)
			return false;
		SendXMLDoc(SetXMLInfo(Action_ID, Key_Type) + SetXML_KeyInfo(list), true);
		return true;
	}
	

	/**
	 * Action codes and key type codes share the values 1 to 3 but are read through separate
	 * parameters.
	 */
	public static final class ID{
		public static final int SAVE = 1;
		public static final int DELETE = 2;
		public static final int RENEW = 3;
		public static final int HKEY = 1;
		public static final int DKEY = 2;
		public static final int MKEY = 3;
	}
}
