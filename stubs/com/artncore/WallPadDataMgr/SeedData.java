// Stand-in for the wall-pad's installation data: reads the settings seed (seed.txt next to this class) that the settings store starts from.
package com.artncore.WallPadDataMgr;

import android.util.Log;

import com.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The seed file holds "key=value" lines ('#' starts a comment). The system property
 * "wallpad.seed.&lt;key&gt;" overrides a value or adds a key, so a test may seed other values.
 */
public class SeedData {
	private static final String TAG = "SeedData";
	private static final String PROPERTY_PREFIX = "wallpad.seed.";
	private static Map<String, String> sFileValues = null;

	public static String get(String key, String def) {
		String value = System.getProperty(PROPERTY_PREFIX + key);
		if (value == null)
			value = fileValues().get(key);
		return value != null ? value : def;
	}

	/** Keys of the seed file in file order, then keys only the system properties add. */
	static List<String> keys() {
		List<String> keys = new ArrayList<String>(fileValues().keySet());
		for (String name : System.getProperties().stringPropertyNames()) {
			if (name.startsWith(PROPERTY_PREFIX) && !keys.contains(name.substring(PROPERTY_PREFIX.length())))
				keys.add(name.substring(PROPERTY_PREFIX.length()));
		}
		return keys;
	}

	private static synchronized Map<String, String> fileValues() {
		if (sFileValues != null)
			return sFileValues;
		sFileValues = new LinkedHashMap<String, String>();
		try (InputStream in = SeedData.class.getResourceAsStream("seed.txt")) {
			if (in == null) {
				Log.e(TAG, "seed.txt not found");
				return sFileValues;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				int eq = line.indexOf('=');
				if (line.isEmpty() || line.startsWith("#") || eq < 0)
					continue;
				sFileValues.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
		} catch (IOException e) {
			LogUtil.errorLogInfo("", TAG, e);
		}
		return sFileValues;
	}
}
