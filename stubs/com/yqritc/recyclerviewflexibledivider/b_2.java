// Stand-in for RecyclerView-FlexibleDivider, not served by any registry: the obfuscated spelling
// of HorizontalDividerItemDecoration; the app only uses its Builder, b_2.a_2.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;

public final class b_2 {

    private b_2() {
    }

    public static class a_2 extends HorizontalDividerItemDecoration.Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
