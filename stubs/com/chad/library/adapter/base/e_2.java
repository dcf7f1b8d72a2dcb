// Stand-in for BaseRecyclerViewAdapterHelper 2.x, not served by any registry: the obfuscated
// spelling of BaseViewHolder (its members live in BaseViewHolder).
package com.chad.library.adapter.base;

import android.view.View;

public class e_2 extends BaseViewHolder {

    public e_2(View view) {
        super(view);
    }
}
