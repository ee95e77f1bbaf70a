/*
 * Base for ListView adapters that draw every item from one layout. getView gets a recycled or new
 * ItemViewHolder for layoutId, then passes it with the item to the subclass's bindView, which
 * fills in the row. The item list is shared by reference and can be swapped with setItems.
 */
package com.evlavik.hytshipper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 自定义适配器
 */
public abstract class ItemListAdapter<ItemData> extends BaseAdapter
{
	protected Context context;
	protected List<ItemData> items;
	protected final int layoutId;
	public ItemListAdapter(Context context, List<ItemData> items, int layoutId)
	{
		this.context = context;
		this.items = items;
		this.layoutId = layoutId;
	}
	/**
	 * Swapping the list does not redraw anything; notifyDataSetChanged must follow.
	 */
	public void setItems(List<ItemData> items){
		this.items = items;
	}
	@Override
	public int getCount()
	{
		// Unlike getItem this has no null check, so items must be set before the list is drawn.
		return items.size();
	}
	@Override
	public ItemData getItem(int position)
	{
		// A negative or out-of-range position gives null instead of an exception, so bindView
		// implementations may receive null data.
		if (items != null && items.size() > position && position >= 0) {
			return items.get(position);
		} else {
			return null;
		}
	}
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ItemViewHolder holder = obtainHolder(position, convertView, parent);
		bindView(holder, getItem(position), position);
		return holder.getRootView();
	}
	private ItemViewHolder obtainHolder(int position, View convertView, ViewGroup parent)
	{
		return ItemViewHolder.obtain(context, convertView, parent, layoutId, position);
	}
	protected abstract void bindView(ItemViewHolder holder, ItemData data, int position);
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
