/*
 * Stores and reads strings in one private SharedPreferences file. All three setter and getter
 * pairs go through the same two helpers, so the key the caller passes, not the method name,
 * decides which value is read or written.
 */
package kr.co.evnoto.wallpadconfig.utill;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last joined Wi-Fi network (capabilities tag, SSID, password) in SharedPreferences.
 * The getters return "" when nothing is stored.
 */
public class PreferenceManager {

    private static final String PREFERENCES_NAME = "wifi_preference";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private static void setString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // get right after a set already sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    private static String getString(Context context, String key) {
        // A missing key yields "", so callers cannot tell a stored empty string from nothing
        // stored.
        return getPreferences(context).getString(key, "");
    }

    public static void setCapabilitiesString(Context context, String key, String value) {
        setString(context, key, value);
    }

    public static String getCapabilitiesString(Context context, String key) {
        return getString(context, key);
    }

    public static void setSSIDString(Context context, String key, String value) {
        setString(context, key, value);
    }

    public static String getSSIDString(Context context, String key) {
        return getString(context, key);
    }

    public static void setPWString(Context context, String key, String value) {
        setString(context, key, value);
    }

    public static String getPWString(Context context, String key) {
        return getString(context, key);
    }
}
