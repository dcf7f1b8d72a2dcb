// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview), not served by any
// registry: an item that names the text it is indexed by (its pinyin initial gives its group).
// Items that do not implement it are indexed by String.valueOf(item).
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
