/*
 * Supplies the views for an indexable RecyclerView of cities. The library asks for title views for
 * each index header and content views for each CityModel. This adapter inflates item_index_contact
 * or item_contact for those views and sets either the header text or the city name.
 */
package com.evlavik.hytshipper.city.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.city.model.CityModel;

import me.yokeyword.indexablerv.IndexableAdapter;

public class IndexedContactAdapter extends IndexableAdapter<CityModel> {
    private LayoutInflater inflater;

    public IndexedContactAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // The parent is passed with attach set to false, so the parent's layout params apply while
        // the RecyclerView still does the attaching.
        return new IndexLetterHolder(inflater.inflate(R.layout.item_index_contact, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContactNameHolder(inflater.inflate(R.layout.item_contact, parent, false));
    }

    /**
     * This cast holds only while onCreateTitleViewHolder returns an IndexLetterHolder.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexLetterHolder) holder).indexView.setText(indexTitle);
    }

    /**
     * This cast holds only while onCreateContentViewHolder returns a ContactNameHolder; the
     * entity's name is shown as is.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityModel entity) {
        ((ContactNameHolder) holder).nameView.setText(entity.getName());
    }

    /**
     * Caches the header TextView so binding does not search the view tree.
     */
    private class IndexLetterHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        public IndexLetterHolder(View itemView) {
            super(itemView);
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Caches the name TextView, found by tv_name in item_contact.
     */
    private class ContactNameHolder extends  RecyclerView.ViewHolder {
        TextView nameView;

        public ContactNameHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
