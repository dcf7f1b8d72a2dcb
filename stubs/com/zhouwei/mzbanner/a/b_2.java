// Stand-in for MZBannerView (com.zhouwei.mzbanner, pinguo-zhouwei), not served by any registry:
// the obfuscated MZViewHolder, which makes the view of one banner page (a(Context)) and fills it
// with that page's data (a(Context, position, data)).
package com.zhouwei.mzbanner.a;

import android.content.Context;
import android.view.View;

public interface b_2<T> {
    View a(Context context);

    void a(Context context, int position, T data);
}
