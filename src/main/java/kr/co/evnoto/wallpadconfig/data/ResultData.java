/*
 * Nothing here assigns the fields, so each getter returns null until code outside the class sets
 * them.
 */
package kr.co.evnoto.wallpadconfig.data;

/**
 * 다른 월패드(10.1.x.1)의 응답. type ("mobileResponse", "passwordResponse"), result ("ok"), ip
 */
public class ResultData {
	private String type;
	private String result;
	private String ip;

	public String getType() {
		return type;
	}

	public String getResult() {
		return result;
	}

	public String getIp() {
		return ip;
	}
}
