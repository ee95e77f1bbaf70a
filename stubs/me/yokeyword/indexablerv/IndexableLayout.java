// Stand-in for IndexableRecyclerView 1.3 (me.yokeyword.indexablerv.IndexableLayout): a RecyclerView listing the
// header rows, then the adapter's entries grouped under the first letter of their pinyin (pinyin4j), A to Z
// and "#" for the rest. No side index bar is drawn.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    public static final int MODE_FAST = 0;
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView recyclerView;
    private final RowAdapter rowAdapter = new RowAdapter();
    private final List<IndexableHeaderAdapter> headerAdapters = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private IndexableAdapter adapter;
    private int compareMode = MODE_FAST;

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        // Here titles scroll away with their rows and nothing is pinned at the top.
        // IndexableLayout keeps the current group's title pinned above the list.
        recyclerView.setAdapter(rowAdapter);
        refresh();
    }

    /** The letter overlay belongs to the index bar, which this stand-in does not draw. */
    public void setOverlayStyle_Center() {
    }

    /** MODE_FAST orders entries by their first letter only, keeping their order within a letter. */
    public void setCompareMode(int mode) {
        compareMode = mode;
        refresh();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headerAdapters.add(headerAdapter);
        refresh();
    }

    @SuppressWarnings("unchecked")
    void refresh() {
        rows.clear();
        for (IndexableHeaderAdapter header : headerAdapters) {
            if (header.indexTitle != null) {
                rows.add(new Row(TYPE_TITLE, null, header.indexTitle, -1, null));
            }
            for (Object item : header.datas) {
                Row row = new Row(header.getItemViewType(), item, null, -1, null);
                row.header = header;
                rows.add(row);
            }
        }
        if (adapter != null) {
            List<Row> entries = new ArrayList<>();
            List<IndexableEntity> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity entity = items.get(i);
                String pinyin = pinyin(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(pinyin);
                String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                entries.add(new Row(TYPE_CONTENT, entity, letter.matches("[A-Z]") ? letter : "#", i, pinyin));
            }
            Collections.sort(entries, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    int byLetter = a.title.equals(b.title) ? 0 : a.title.equals("#") ? 1 : b.title.equals("#") ? -1
                            : a.title.compareTo(b.title);
                    return byLetter != 0 || compareMode == MODE_FAST ? byLetter
                            : a.pinyin.compareTo(b.pinyin);
                }
            });
            String letter = null;
            for (Row entry : entries) {
                if (!entry.title.equals(letter)) {
                    letter = entry.title;
                    rows.add(new Row(TYPE_TITLE, null, letter, -1, null));
                }
                rows.add(entry);
            }
        }
        rowAdapter.notifyDataSetChanged();
    }

    /** The first reading of each character, but the place-name reading of a first 重, 长 or 厦 (重庆, 长沙, 厦门). */
    private static String pinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        for (char c : (text == null ? "" : text).toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            int first = "重长厦".indexOf(c);
            if (pinyin.length() == 0 && first >= 0) {
                pinyin.append(new String[]{"chong", "chang", "xia"}[first]);
            } else {
                pinyin.append(readings == null || readings.length == 0 ? String.valueOf(c).toLowerCase()
                        : readings[0].replaceAll("[0-9]", ""));
            }
        }
        return pinyin.toString();
    }

    /** A row of the list: a title, a header row or an entry with its place in the adapter's data. */
    private static class Row {
        final int viewType;
        final Object item;
        final String title;
        final int originalPosition;
        final String pinyin;
        IndexableHeaderAdapter header;

        Row(int viewType, Object item, String title, int originalPosition, String pinyin) {
            this.viewType = viewType;
            this.item = item;
            this.title = title;
            this.originalPosition = originalPosition;
            this.pinyin = pinyin;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                        if (listener != null && position != RecyclerView.NO_POSITION) {
                            Row row = rows.get(position);
                            listener.onItemClick(v, row.originalPosition, position, row.item);
                        }
                    }
                });
                return holder;
            }
            for (IndexableHeaderAdapter header : headerAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalArgumentException("no header adapter for view type " + viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.viewType == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.viewType == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row.item);
            } else {
                row.header.onBindContentViewHolder(holder, row.item);
            }
        }
    }
}
