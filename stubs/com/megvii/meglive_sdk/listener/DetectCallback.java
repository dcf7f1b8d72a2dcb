// Stand-in for Megvii MegLive (com.megvii.meglive_sdk), not served by any registry: told how the
// liveness detection ended (code 1000 = passed, data = the result payload).
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
