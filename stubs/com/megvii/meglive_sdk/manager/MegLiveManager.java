// Stand-in for Megvii MegLive's MegLiveManager (com.megvii.meglive_sdk), not served by any
// registry. There is no camera liveness engine in this build: the outcome is the one a run
// provides through setDetectResult(...); without one, preDetect finishes with CODE_UNAVAILABLE.
// Callbacks come on the main thread.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    public static final int CODE_SUCCESS = 1000;
    /** No liveness engine in this build, and no outcome provided by the run. */
    public static final int CODE_UNAVAILABLE = 1001;

    private static final MegLiveManager INSTANCE = new MegLiveManager();
    private static volatile DetectResult provided;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String token;

    private MegLiveManager() {
    }

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    /** The outcome that the following detections report; null to have none again. */
    public static void setDetectResult(DetectResult result) {
        provided = result;
    }

    public void preDetect(Context context, final String bizToken, final PreCallback callback) {
        token = bizToken;
        main.post(() -> {
            callback.onPreStart();
            if (provided == null) {
                callback.onPreFinish(bizToken, CODE_UNAVAILABLE, "liveness detection is not available");
            } else {
                callback.onPreFinish(bizToken, CODE_SUCCESS, "success");
            }
        });
    }

    public void startDetect(final DetectCallback callback) {
        final String currentToken = token;
        main.post(() -> {
            DetectResult result = provided;
            if (result == null) {
                callback.onDetectFinish(currentToken, CODE_UNAVAILABLE, "liveness detection is not available", null);
            } else {
                callback.onDetectFinish(currentToken, result.code, result.message, result.data);
            }
        });
    }

    /** What a detection reports: its code, message and result payload. */
    public static final class DetectResult {
        final int code;
        final String message;
        final String data;

        public DetectResult(int code, String message, String data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }
}
