/*
 * Sends a check_sip_activation request to another host through the base iMAP client and reports
 * the reply through a RetProci callback. The constructor reads this device's address from the
 * status database and builds the XML header once. makeXMLMsg wraps a message in the service
 * element, and send_check_sip_activation points the client at the target IP and sends the request.
 * ProcComplite checks the result, name and type attributes of the service element and then calls
 * ProcSuccess or ProcError on the callback. setResultCtrl must therefore be called before sending
 * for any outcome to be reported.
 */
package kr.co.evnoto.wallpadconfig.imap;

import android.content.Context;
import android.util.Log;

import com.artncore.WallPadDataMgr.WallpadStatusData;
import com.artncore.WallPadDataMgr.wallpaddbmgr;
import com.artncore.wallpadimap.RetProci;
import com.artncore.wallpadimap.WallPadiMAPClient;
import com.util.LogUtil;

public class Request_check_sip_activation extends WallPadiMAPClient{
	String TAG = "Reqst_chck_sip_activ";
	String XMLHeader;
	RetProci  Proc;
	
	/**
	 * These fields stay "NONE" only if the constructor fails before it copies the stored address.
	 */
	String DeviceIP = "NONE";
	String DeviceDong = "NONE";
	String DeviceHo = "NONE";

	WallpadStatusData DBMGR = null;
	String svrIP="10.0.1.10";
	int svrPort = 10000;
	int RequestWork = 0;

	Context mContext;

	/**
	 * The status database is opened and closed here, so the header reflects the address stored
	 * when the instance was built. Exceptions are only logged, and the instance is still created.
	 */
	public Request_check_sip_activation(Context mContext){
		super.setContext(mContext);
		try{
			this.mContext = mContext;
			super.setContext(mContext);
			
			DBMGR = new WallpadStatusData(mContext);
			wallpaddbmgr.AddressSet setAdd =DBMGR.getAddressMGR();
			DBMGR.closeDB();
	
			DeviceIP = setAdd.IPAddress;
			DeviceDong = setAdd.Dong;
			DeviceHo = setAdd.Ho;
	
			SetSocketWaitCount(2000);
			XMLHeader = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"+
						"<imap ver = \"1.0\" address = \"" + DeviceIP + "\" sender = \"" + DeviceDong +"\uB3D9 " + DeviceHo +"\uD638\">\r\n";
		} catch(RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);;
		} catch(Exception e) {			
			Log.e(TAG,"[Exception] Request_check_sip_activation(Context context)");
			LogUtil.errorLogInfo("", TAG, e);;
		}
	}
	
	/**********************************************************************
	* [함수명 ] makeXMLMsg
	* [기능 ] 메시지를 check_sip_activation 요청 xml 문자열로 만들어 반환한다.
	* [인수 ]
	* 	strMessage	: 전송할 메시지.
	* [반환 ] String - 새로운 xml 문자열.
	***********************************************************************/
	private String makeXMLMsg(String strMessage)
	{
		try {
			// The message sits inside literal quote characters, so "abc" is sent as
			// <message>"abc"</message>.
			return     XMLHeader +
			"   <service type=\"request\" name=\"check_sip_activation\">\r\n" +
			"      <message>\"" + strMessage + "\"</message>\r\n" +
			"   </service>\r\n" +
			"</imap>";
		} catch(RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);;
			return null;
		} catch(Exception e) {			
			Log.e(TAG,"[Exception] makeXMLMsg(String strMessage)");
			LogUtil.errorLogInfo("", TAG, e);;
			return null;
		}
	}


	//setting server infomation
	/**********************************************************************
	* [함수명 ] setServerInfo
	* [기능 ] 연결할 서버의 정보를 설정한다.
	* [인수 ]
	* 	strIPAddress	: 서버 아이피 주소.
	* 	nPort		: 서버 포트 번호.
	* [반환 ] 없음.
	***********************************************************************/
	public void setServerInfo(String strIPAddress, int nPort){
		try{
			svrIP = strIPAddress;
			svrPort = nPort;
		} catch(RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);;
		} catch(Exception e) {			
			Log.e(TAG, "[Exception] setServerInfo(String strIPAddress, int nPort)");
			LogUtil.errorLogInfo("", TAG, e);;
		}
	}
	
	/**********************************************************************
	* [함수명 ] setResultCtrl
	* [기능 ] 결과 값 처리 클래스 객체 설정
	* [인수 ]
	* 	retProci : 결과 값 처리 클래스 객체..
	* [반환 ] 없음.
	***********************************************************************/
	public void setResultCtrl(RetProci retProci){
		try{
			Proc = retProci;
		} catch(RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);;
		} catch(Exception e) {			
			Log.e(TAG, "[Exception] setResultCtrl(RetProci retProci)");
			LogUtil.errorLogInfo("", TAG, e);;
		}
	}
	
	/**********************************************************************
	* [함수명 ] ProcComplite
	* [기능 ] complete function
	* [인수 ] 없음.
	* [반환 ] 없음.
	***********************************************************************/
	@Override	
	protected void ProcComplite()
	{
		try{
			// Without a callback the reply is ignored and nothing is reported.
			if(Proc == null) return;

			SetItem("service");
			String strRet = GetAttributeVal(0, "result");
			// The check ignores case, so result="OK" passes. A missing result or "fail" goes to
			// ProcError before name and type are read.
			if ( (strRet==null) || !strRet.equalsIgnoreCase("ok")) {
				
				Proc.ProcError();
				return ;
			}
			String strName = GetAttributeVal(0, "name");
			String strType = GetAttributeVal(0, "type");
			if ( (strName==null) || (strType==null) ||
					!(strName.equalsIgnoreCase("check_sip_activation")
							&& strType.equalsIgnoreCase("reply"))) {
				Proc.ProcError();
				return ;
			}
			
			Proc.ProcSuccess();
		}catch(RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);;
		}catch (Exception e){
			Log.e(TAG, "[Exception] ProcComplite()");
			LogUtil.errorLogInfo("", TAG, e);;
		}
	}
	/**********************************************************************
	* [함수명 ] ProcError
	* [기능 ] error procedure
	* [인수 ] 없음.
	* [반환 ] 없음.
	***********************************************************************/
	@Override	
	protected void ProcError()
	{
		Proc.ProcError();
	}

	
	public boolean send_check_sip_activation(String strTargetIP, String strMessage){
		try{
			// The target IP comes from the caller. Only the port comes from svrPort, which is set
			// by setServerInfo or left at its default.
			SetServerIPConfig(strTargetIP, svrPort);
			SendXMLDoc(makeXMLMsg(strMessage),true);
		}catch(RuntimeException e) {
			LogUtil.errorLogInfo("", TAG, e);;
			return false;
		}catch(Exception e) {			
			Log.e(TAG,"[Exception] send_check_sip_activation(String strTargetIP, String strMessage)");
			LogUtil.errorLogInfo("", TAG, e);;
			return false;
		}
		// True means only that sending raised no exception; the verdict of the reply arrives later
		// through Proc.
		return true;
	}
}
