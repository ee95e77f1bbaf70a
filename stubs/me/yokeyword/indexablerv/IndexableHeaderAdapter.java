// Stand-in for IndexableRecyclerView 1.3 (me.yokeyword.indexablerv.IndexableHeaderAdapter): rows shown above
// the indexed entries, under their own title when one is given; the subclass makes and binds their views.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class IndexableHeaderAdapter<T> {
    final String indexTitle;
    final List<T> datas;

    /**
     * The index argument is ignored here because no index bar is drawn. IndexableRecyclerView
     * shows it as this header's letter in the side bar.
     */
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.indexTitle = indexTitle;
        this.datas = datas;
    }

    /** The RecyclerView view type of these rows, distinct from other headers'. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
