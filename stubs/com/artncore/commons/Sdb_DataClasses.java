// Stand-in for the distribution board's data holders (com.artncore.commons.Sdb_DataClasses), written from this app's calls.
package com.artncore.commons;

/**
 * Data the distribution board (SDB) reports: the energy controller's smartphone-light state and
 * the bathroom sensor lights. SdbAPI fills an instance of this class as its data.
 */
public class Sdb_DataClasses {

	public EnergyControllerClass EnergyController = new EnergyControllerClass();

	/** Usage codes of an LED light channel. */
	public static class LEDLIGHT_USAGE_CODE {
		public static final byte COUPLE_BATHROOM_SENSOR = 0x11;
		public static final byte SHARED_BATHROOM_SENSOR = 0x12;
	}

	public static class EnergyControllerClass {
		public DataClass Data = new DataClass();

		public static class DataClass {
			/** One of SMARTPHONE_LIGHT_CTRL_STATUS. */
			public byte SmartPhoneLightControl = SMARTPHONE_LIGHT_CTRL_STATUS.NO_INFO;

			/** NO_INFO: no answer from the board, CLR: app control off, SET: app control on. */
			public static class SMARTPHONE_LIGHT_CTRL_STATUS {
				public static final byte NO_INFO = 0;
				public static final byte CLR = 1;
				public static final byte SET = 2;
			}
		}
	}

	public static class BathRoomSensorLightClass {
		public byte Count;
		public StatusClass[] Status = new StatusClass[0];

		/** One sensor light: its energy (room) index, usage code and on/off use. */
		public static class StatusClass {
			public byte EnergyIndex;
			public byte Usage;
			public boolean UseOnOff;
		}
	}
}
