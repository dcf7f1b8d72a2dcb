// Stand-in for the Zhuge analytics SDK (com.zhuge.analysis), not served by any registry: events
// and identities are written to android.util.Log; nothing is sent anywhere.
package com.zhuge.analysis.stat;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class ZhugeSDK {
    private static final String TAG = "ZhugeSDK";
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    private ZhugeSDK() {
    }

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String event, JSONObject properties) {
        Log.d(TAG, "track " + event + (properties != null ? " " + properties : ""));
    }

    public void track(Context context, String event) {
        track(context, event, null);
    }

    /** Ties the following events to the user id. */
    public void identify(Context context, String userId, JSONObject properties) {
        Log.d(TAG, "identify " + userId + (properties != null ? " " + properties : ""));
    }
}
