package cn.lorreren.octopus.aspirit.utils;

import android.util.Log;

import cn.lorreren.octopus.aspirit.BuildInfo;

/**
 * The SDK's log, on Android's log under the tag "Octopus" unless one is given; debug lines only in
 * a debug build.
 */
public class Logger {
    private static final String TAG = "Octopus";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        if (BuildInfo.DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
