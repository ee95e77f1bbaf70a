// Stand-in for IndexableRecyclerView 1.3 (me.yokeyword.indexablerv.IndexableEntity): an entry of an
// IndexableLayout, indexed by the pinyin of the text it gives.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
