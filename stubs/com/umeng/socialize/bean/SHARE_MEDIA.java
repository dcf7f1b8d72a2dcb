// Stand-in for Umeng Share (com.umeng.socialize), not served by any registry: the platforms the
// app names. b() gives the platform's display name.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    QQ("QQ"),
    SINA("新浪微博"),
    ALIPAY("支付宝");

    private final String displayName;

    SHARE_MEDIA(String displayName) {
        this.displayName = displayName;
    }

    public String b() {
        return displayName;
    }
}
