// Stand-in for the wall-pad's common constants (com.artncore.commons.define), written from this app's calls.
package com.artncore.commons;

import java.io.File;

public class define {

	/**
	 * Folder of the settings database files; ends with a separator, because callers append a file
	 * name to it. Taken from the system property "wallpad.db.dir", else java.io.tmpdir/wallpaddb/.
	 * Read on every open, so a test may point it at a fresh folder.
	 */
	public static String DATABASE_LOCATION = new File(System.getProperty("wallpad.db.dir",
			System.getProperty("java.io.tmpdir") + "/wallpaddb/")).getAbsolutePath() + File.separator;
}
