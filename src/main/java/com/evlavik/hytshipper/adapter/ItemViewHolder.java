/*
 * Inflates one list row and caches its child views by id, so repeated lookups skip the view tree
 * search. The holder is stored as the row's tag, which lets obtain recover it when the ListView
 * hands the row back for reuse.
 */
package com.evlavik.hytshipper.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * 自定义Item容器
 */
public class ItemViewHolder
{
	private final SparseArray<View> views;
	private View itemView;
	private int position;
	private ItemViewHolder(Context context, ViewGroup parent, int layoutId, int position)
	{
		this.views = new SparseArray<View>();
		this.itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		this.itemView.setTag(this);
	}
	public static ItemViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position)
	{
		if (convertView == null)
		{
			return new ItemViewHolder(context, parent, layoutId, position);
		}
		else
		{
			// Assumes convertView was built by this class; a row carrying any other tag fails this
			// cast.
			ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
			holder.position = position;
			return holder;
		}
	}
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId)
	{
		View view = views.get(viewId);
		// An id not in the layout caches null, so it is searched again on every call and the
		// caller always gets null.
		if (view == null)
		{
			view = ButterKnife.findById(itemView, viewId);
			views.put(viewId, view);
		}
		// Unchecked cast: the type the caller assigns to must match the real view class, or a
		// ClassCastException is thrown at the call site.
		return (T) view;
	}
	public View getRootView()
	{
		return itemView;
	}
	public void setText(int viewId, CharSequence value)
	{
		TextView view = findView(viewId);
		view.setText(value);
	}
}
