// Stand-in for Qiniu's UpCompletionHandler under its obfuscated name (com.qiniu.android.d.h): an
// UpCompletionHandler (so it goes wherever the served SDK takes one) whose complete(...) hands the
// result on to a(key, info, response), which the app overrides with the ResponseInfo under either
// obfuscated name (com.qiniu.android.http.j or .h).
package com.qiniu.android.d;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.http.j;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public abstract class h implements UpCompletionHandler {
    @Override
    public final void complete(String key, ResponseInfo info, JSONObject response) {
        a(key, new j(info), response);
    }

    public void a(String key, j info, JSONObject response) {
        a(key, (com.qiniu.android.http.h) info, response);
    }

    public void a(String key, com.qiniu.android.http.h info, JSONObject response) {
    }
}
