// Stand-in for Umeng Share's ShareBoardlistener, not served by any registry: told which entry of
// the share board was picked. The app overrides it under its readable name (onclick) and its
// obfuscated one (a); a(...) is the one called, and by default hands on to onclick(...).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.shareboard.e;

public interface ShareBoardlistener {
    default void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
    }

    default void a(e snsPlatform, SHARE_MEDIA media) {
        onclick(snsPlatform, media);
    }
}
