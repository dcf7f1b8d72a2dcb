// Stand-in for Qiniu's ResponseInfo under an obfuscated name (com.qiniu.android.http.h): the
// served ResponseInfo (qiniu-android-sdk 7.3.15) is final, so this is a thin view of one that
// carries the name the app uses: b() = isOK().
package com.qiniu.android.http;

public class h {
    private final ResponseInfo info;

    public h(ResponseInfo info) {
        this.info = info;
    }

    public boolean b() {
        return info != null && info.isOK();
    }

    /** The served ResponseInfo this stands for. */
    public ResponseInfo getResponseInfo() {
        return info;
    }

    @Override
    public String toString() {
        return String.valueOf(info);
    }
}
