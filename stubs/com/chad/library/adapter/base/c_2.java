// Stand-in for BaseRecyclerViewAdapterHelper 2.x, not served by any registry: the obfuscated
// spelling of BaseQuickAdapter. Subclasses bind rows in a(helper, item); all behaviour lives in
// BaseQuickAdapter. Its listener types hand over a c_2; when the adapter is a readable
// BaseQuickAdapter subclass, they get a c_2 view of it (same data, notifications forwarded).
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class c_2<T, K extends e_2> extends BaseQuickAdapter<T, K> {

    /** mContext under its obfuscated name. */
    protected Context p_2;

    public c_2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public c_2(List<T> data) {
        super(data);
    }

    public c_2(int layoutResId) {
        super(layoutResId);
    }

    /** convert() under its obfuscated name. */
    protected abstract void a(K helper, T item);

    @Override
    protected final void convert(K helper, T item) {
        a(helper, item);
    }

    @Override
    void setContext(Context context) {
        super.setContext(context);
        p_2 = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new e_2(view);
    }

    /** The adapter itself when it is a c_2, else a c_2 view onto it. */
    @SuppressWarnings("unchecked")
    public static c_2 of(BaseQuickAdapter adapter) {
        return adapter instanceof c_2 ? (c_2) adapter : new Wrapper(adapter);
    }

    /** OnItemChildClickListener with the obfuscated adapter type. */
    public interface b_2 extends OnItemChildClickListener {
        void onItemChildClick(c_2 adapter, View view, int position);

        @Override
        default void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            onItemChildClick(of(adapter), view, position);
        }
    }

    /** OnItemClickListener with the obfuscated adapter type. */
    public interface d extends OnItemClickListener {
        void onItemClick(c_2 adapter, View view, int position);

        @Override
        default void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            onItemClick(of(adapter), view, position);
        }
    }

    /** OnItemLongClickListener with the obfuscated adapter type. */
    public interface e extends OnItemLongClickListener {
        boolean onItemLongClick(c_2 adapter, View view, int position);

        @Override
        default boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            return onItemLongClick(of(adapter), view, position);
        }
    }

    /** RequestLoadMoreListener: a() is onLoadMoreRequested(). */
    public interface f extends RequestLoadMoreListener {
        void a();

        @Override
        default void onLoadMoreRequested() {
            a();
        }
    }

    /** A c_2 over a readable adapter: reads its data and passes notifications on to it. */
    private static final class Wrapper extends c_2<Object, e_2> {
        private final BaseQuickAdapter<Object, ?> target;

        @SuppressWarnings("unchecked")
        Wrapper(BaseQuickAdapter target) {
            super(0, null);
            this.target = target;
            if (target.mContext != null) {
                setContext(target.mContext);
            }
            registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    Wrapper.this.target.notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    Wrapper.this.target.notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    Wrapper.this.target.notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    Wrapper.this.target.notifyItemRangeRemoved(start, count);
                }
            });
        }

        @Override
        public List<Object> getData() {
            return target.getData();
        }

        @Override
        public int getItemCount() {
            return target.getItemCount();
        }

        @Override
        protected void a(e_2 helper, Object item) {
        }
    }
}
