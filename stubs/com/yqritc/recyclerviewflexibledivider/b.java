// Stand-in for RecyclerView-FlexibleDivider, not served by any registry: the obfuscated spelling
// of VerticalDividerItemDecoration; the app only uses its Builder, b.a_2.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;

public final class b {

    private b() {
    }

    public static class a_2 extends VerticalDividerItemDecoration.Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
