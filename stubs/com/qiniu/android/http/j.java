// Stand-in for Qiniu's ResponseInfo under its other obfuscated name (com.qiniu.android.http.j):
// the same view as com.qiniu.android.http.h, of which it is a subtype.
package com.qiniu.android.http;

public class j extends h {
    public j(ResponseInfo info) {
        super(info);
    }
}
