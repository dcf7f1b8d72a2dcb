// Stand-in for BaseRecyclerViewAdapterHelper 2.x, not served by any registry:
// LoadMoreView, the footer row that shows the load-more state of a BaseQuickAdapter.
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    /** Layout of the footer; it holds the three views named below. */
    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /**
     * createView is a hook of this stub only. In the library, the adapter itself inflates
     * getLayoutId() for the footer row.
     */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the one view that matches the status (none in the default state). */
    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), loadMoreStatus == STATUS_LOADING);
        show(holder, getLoadFailViewId(), loadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), loadMoreStatus == STATUS_END);
    }

    private static void show(BaseViewHolder holder, int id, boolean visible) {
        View view = holder.getView(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The footer used when the app sets none: one centred line of text built in code. */
    public static class Simple extends LoadMoreView {
        private static final int TEXT_ID = View.generateViewId();

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return TEXT_ID;
        }

        @Override
        protected int getLoadFailViewId() {
            return TEXT_ID;
        }

        @Override
        protected int getLoadEndViewId() {
            return TEXT_ID;
        }

        /**
         * This builds a single TextView in code whose text changes with the status. The library's
         * SimpleLoadMoreView instead inflates a layout resource with a progress bar and separate
         * loading, failure and end views.
         */
        @Override
        public View createView(ViewGroup parent) {
            TextView text = new TextView(parent.getContext());
            text.setId(TEXT_ID);
            text.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return text;
        }

        @Override
        public void convert(BaseViewHolder holder) {
            TextView text = holder.getView(TEXT_ID);
            switch (getLoadMoreStatus()) {
                case STATUS_LOADING:
                    text.setText("加载中...");
                    break;
                case STATUS_FAIL:
                    text.setText("加载失败，点击重试");
                    break;
                case STATUS_END:
                    text.setText("没有更多数据");
                    break;
                default:
                    text.setText("");
                    break;
            }
        }
    }
}
