/*
 * Wraps one private SharedPreferences file, "sp_ecar", behind a lazily created shared instance,
 * reading with fixed defaults and committing each write synchronously before returning.
 */
package com.privilio.yza.easytotravel.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.privilio.yza.easytotravel.app.EcarApplication;

/**
 * @Description:Sp
 */
public class SpHelper {

    private SharedPreferences prefs;
    /**
     * One editor is created up front and reused for every write, and each put commits immediately,
     * so changes are never batched.
     */
    private SharedPreferences.Editor editor;

    private static SpHelper instance;

    public SpHelper() {
        prefs = EcarApplication.getInstance().getSharedPreferences("sp_ecar", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static SpHelper getInstance() {

        if (instance == null) {
            synchronized (SpHelper.class) {
                if (instance == null)
                    instance = new SpHelper();
            }
        }
        return instance;
    }

    public void putString(String key, String val) {
        editor.putString(key, val);
        editor.commit();
    }

    public String getString(String key) {
        // A missing key reads as an empty string, so it cannot be told apart from a stored empty
        // string.
        return prefs.getString(key, "");
    }


    public void putBoolean(String key, boolean val) {
        editor.putBoolean(key, val);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defVal) {
        return prefs.getBoolean(key, defVal);
    }

    public void clearToken() {
        // Stores an empty string rather than removing the key.
        editor.putString("token", "").commit();
    }

    public void putInt(String key, int val) {
        editor.putInt(key, val);
        editor.commit();
    }

    public int getInt(String key) {
        return prefs.getInt(key, Integer.MIN_VALUE);
    }


}
