// Stand-in for Megvii MegLive (com.megvii.meglive_sdk), not served by any registry: told when the
// pre-detection starts and how it ended (code 1000 = ready to detect).
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}
