// Stand-in for RecyclerView-FlexibleDivider (com.yqritc:recyclerview-flexibledivider), not served
// by any registry: the common part of the horizontal and vertical dividers, a line of one colour
// and size between the rows of a RecyclerView (after the last row only if asked).
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected final Paint paint = new Paint();
    protected final int size;
    private final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        showLastDivider = builder.showLastDivider;
    }

    /** Whether a divider follows this child (none after the last row unless showLastDivider). */
    protected boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return showLastDivider || position < count - 1;
    }

    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private int color = 0xFFDDDDDD;
        private int size = 2;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        protected T self() {
            return (T) this;
        }

        public T colorResId(int colorResId) {
            color = ContextCompat.getColor(context, colorResId);
            return self();
        }

        public T sizeResId(int sizeResId) {
            size = context.getResources().getDimensionPixelSize(sizeResId);
            return self();
        }

        /** An ARGB value. */
        public T color(int color) {
            this.color = color;
            return self();
        }

        public T showLastDivider() {
            showLastDivider = true;
            return self();
        }
    }
}
