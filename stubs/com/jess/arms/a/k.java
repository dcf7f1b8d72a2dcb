// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: DefaultAdapter under its
// obfuscated name; a(View, int) = getHolder, a(int) = getLayoutId, a(a_2) = setOnItemClickListener,
// a_2 = OnRecyclerViewItemClickListener (its a(...) = onItemClick).
package com.jess.arms.a;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public abstract class k<T> extends DefaultAdapter<T> {

    public k(List<T> infos) {
        super(infos);
    }

    public abstract h<T> a(View view, int viewType);

    public abstract int a(int viewType);

    @Override
    public BaseHolder<T> getHolder(View view, int viewType) {
        return a(view, viewType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return a(viewType);
    }

    public void a(a_2<T> listener) {
        setOnItemClickListener(listener);
    }

    public abstract static class a_2<T> implements OnRecyclerViewItemClickListener<T> {

        public abstract void a(View view, int viewType, T data, int position);

        @Override
        public void onItemClick(View view, int viewType, T data, int position) {
            a(view, viewType, data, position);
        }
    }
}
