// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: BaseHolder under its
// obfuscated name; a(data, position) = setData, a() = onRelease.
package com.jess.arms.a;

import android.view.View;

import com.jess.arms.base.BaseHolder;

public abstract class h<T> extends BaseHolder<T> {

    public h(View itemView) {
        super(itemView);
    }

    public abstract void a(T data, int position);

    protected void a() {
    }

    @Override
    public void setData(T data, int position) {
        a(data, position);
    }

    @Override
    protected void onRelease() {
        a();
    }
}
