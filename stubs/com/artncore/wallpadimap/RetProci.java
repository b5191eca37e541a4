// Stand-in for the iMAP client library's result callback (com.artncore.wallpadimap), written from this app's calls.
package com.artncore.wallpadimap;

/**
 * Outcome of one iMAP request. The app's imap/ classes call ProcSuccess or ProcError from their
 * ProcComplite/ProcError overrides, on the main thread.
 */
public interface RetProci {
	void ProcSuccess();

	void ProcError();

	void ProcDoing();
}
