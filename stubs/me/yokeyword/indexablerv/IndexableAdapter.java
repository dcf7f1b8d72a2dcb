// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview), not served by any
// registry: the app's side of an IndexableLayout. It holds the items and makes and binds the
// group-title rows and the content rows (onCreateTitleViewHolder, ...).
package me.yokeyword.indexablerv;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T> {

    private final DataSetObservable observable = new DataSetObservable();
    private List<T> datas = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;

    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " makes no title rows");
    }

    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " makes no content rows");
    }

    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
    }

    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity) {
    }

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    List<T> getItems() {
        return datas;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return contentClickListener;
    }

    /** Makes the IndexableLayout sort, group and show the items again. */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    void bindTitle(RecyclerView.ViewHolder holder, String title) {
        onBindTitleViewHolder(holder, title);
    }

    void bindContent(RecyclerView.ViewHolder holder, T item) {
        onBindContentViewHolder(holder, item);
    }

    public interface OnItemContentClickListener<T> {
        /** originalPosition: index in the list given to setDatas; currentPosition: row in the layout. */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
