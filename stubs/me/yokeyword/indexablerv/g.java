// Stand-in for IndexableRecyclerView, not served by any registry: the obfuscated
// IndexableHeaderAdapter, a block of extra rows (e.g. hot cities) under its own index title.
// a(ViewGroup) makes a row, a(holder, item) binds it and a() is its view type. The app builds
// such adapters and adds them with IndexableLayout.addHeaderAdapter.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class g<T> {

    private final String indexCompareString;
    private final String indexTitle;
    private final List<T> datas;

    public g(String indexCompareString, String indexTitle, List<T> datas) {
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

    public abstract RecyclerView.ViewHolder a(ViewGroup parent);

    public abstract void a(RecyclerView.ViewHolder holder, T entity);

    public abstract int a();
}
