// Stand-in for MZBannerView, not served by any registry: makes a new holder for each page.
package com.zhouwei.mzbanner.holder;

import com.zhouwei.mzbanner.a.b_2;

public interface MZHolderCreator<VH extends b_2> {
    VH createViewHolder();
}
