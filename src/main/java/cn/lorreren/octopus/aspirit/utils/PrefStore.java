/*
 * Wraps one private shared preferences file with string get, put and remove. Writes use apply, so
 * a read in the same process sees them at once while saving to disk goes on in the background.
 */
package cn.lorreren.octopus.aspirit.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own stored values, in the shared preferences file "octopus_sdk".
 */
public class PrefStore {
    private final SharedPreferences prefs;

    public PrefStore(Context context) {
        prefs = context.getSharedPreferences("octopus_sdk", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
