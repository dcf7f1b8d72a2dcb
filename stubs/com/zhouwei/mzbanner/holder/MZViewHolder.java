// Stand-in for MZBannerView (com.zhouwei.mzbanner, pinguo-zhouwei), not served by any registry:
// MZViewHolder, which makes the view of one banner page (createView) and fills it with that
// page's data (onBind).
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
