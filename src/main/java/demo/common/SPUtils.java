/*
 * Stores boolean settings in one private preferences file and reports whether a key was ever
 * written. Each call looks the file up again from the given context, so this class holds no state.
 */
package demo.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in its SharedPreferences.
 */
public class SPUtils {

    private static final String FILE_NAME = "settings";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return preferences(context).contains(key);
    }

    public static void put(Context context, String key, boolean value) {
        // apply() writes to disk in the background, but contains() sees the key at once.
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
