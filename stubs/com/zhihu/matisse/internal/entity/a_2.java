// Stand-in for Matisse's CaptureStrategy under its obfuscated name
// (com.zhihu.matisse.internal.entity.a_2), not served by any registry.
package com.zhihu.matisse.internal.entity;

public class a_2 extends CaptureStrategy {
    public a_2(boolean isPublic, String authority) {
        super(isPublic, authority);
    }
}
