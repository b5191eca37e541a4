// Stand-in for the KNX controller of the wall-pad's device-control library (com.artncore.wallpadapi.KnxAPI),
// written from this app's calls: the app only obtains it, no member is used.
package com.artncore.wallpadapi;

public class KnxAPI {
	KnxAPI() {
	}
}
