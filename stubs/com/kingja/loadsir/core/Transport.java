// Stand-in for LoadSir (com.kingja.loadsir), not served by any registry: lets the app set up the
// view of one callback page (texts, click listeners).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
