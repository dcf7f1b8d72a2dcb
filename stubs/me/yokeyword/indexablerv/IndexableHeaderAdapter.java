// Stand-in for IndexableRecyclerView, not served by any registry: IndexableHeaderAdapter, a block
// of extra rows (e.g. hot cities) under its own index title. onCreateContentViewHolder makes a
// row, onBindContentViewHolder binds it and getItemViewType() is its view type. The app builds
// such adapters and adds them with IndexableLayout.addHeaderAdapter.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableHeaderAdapter<T> {

    private final String indexCompareString;
    private final String indexTitle;
    private final List<T> datas;

    public IndexableHeaderAdapter(String indexCompareString, String indexTitle, List<T> datas) {
        this.indexCompareString = indexCompareString;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    String getIndexCompareString() {
        return indexCompareString;
    }

    String getIndexTitle() {
        return indexTitle;
    }

    List<T> getDatas() {
        return datas;
    }

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public abstract int getItemViewType();
}
