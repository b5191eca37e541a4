// Stand-in for the in-room presence sensor controller of the wall-pad's device-control library
// (com.artncore.wallpadapi.InRoomDetectSensor_API), written from this app's calls: the app only obtains
// it, no member is used.
package com.artncore.wallpadapi;

public class InRoomDetectSensor_API {
	InRoomDetectSensor_API() {
	}
}
