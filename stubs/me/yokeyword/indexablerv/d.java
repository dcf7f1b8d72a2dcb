// Stand-in for IndexableRecyclerView, not served by any registry: the obfuscated spelling of
// IndexableAdapter (its members live there) and of its item-click listener, d.b_2.
package me.yokeyword.indexablerv;

import android.view.View;

public abstract class d<T> extends IndexableAdapter<T> {

    /** OnItemContentClickListener with a(...) = onItemClick(...). */
    public interface b_2<T> extends OnItemContentClickListener<T> {
        void a(View v, int originalPosition, int currentPosition, T entity);

        @Override
        default void onItemClick(View v, int originalPosition, int currentPosition, T entity) {
            a(v, originalPosition, currentPosition, entity);
        }
    }
}
