// Stand-in for LoadSir (com.kingja.loadsir), not served by any registry: one state page (empty,
// error, loading, ...) that a LoadService can show in place of its target view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** Layout of this state page. */
    protected abstract int onCreateView();

    /** Inflates the page into the given container (not attached). */
    public View createView(Context context, ViewGroup container) {
        return LayoutInflater.from(context).inflate(onCreateView(), container, false);
    }
}
