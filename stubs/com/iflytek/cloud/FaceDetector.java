// Stand-in for iFlytek MSC's FaceDetector (com.iflytek.cloud), not served by any registry. There
// is no face engine in this build: createDetector gives null (as the SDK does when its engine is
// missing) unless a run has provided the tracking answer through setTrackResult(json); then
// trackNV21 returns that JSON for every frame.
package com.iflytek.cloud;

import android.content.Context;

public class FaceDetector {
    private static volatile String providedResult;
    private final String result;

    private FaceDetector(String result) {
        this.result = result;
    }

    /** The JSON answer of trackNV21 for detectors created afterwards; null to have no engine. */
    public static void setTrackResult(String json) {
        providedResult = json;
    }

    public static FaceDetector createDetector(Context context, String params) {
        String json = providedResult;
        return json == null ? null : new FaceDetector(json);
    }

    public String trackNV21(byte[] nv21, int width, int height, int trackId, int direction) {
        return result;
    }

    public boolean destroy() {
        return true;
    }
}
