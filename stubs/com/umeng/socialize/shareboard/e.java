// Stand-in for Umeng Share's SnsPlatform under its obfuscated name
// (com.umeng.socialize.shareboard.e), not served by any registry.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class e extends SnsPlatform {
    public e(SHARE_MEDIA platform) {
        super(platform);
    }
}
