/*
 * Shows city names in a grid, one TextView per cell. Each inflated cell keeps a GridViewHolder in
 * its tag, so findViewById runs once per cell rather than on every redraw.
 */
package com.evlavik.hytshipper.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlavik.hytshipper.R;

import java.util.List;

/**
 * 城市名称网格适配器
 */
public class CityGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference and read directly by getCount and getView, so it must not be null.
     */
    private List<String> cities;

    public CityGridAdapter(Context context, List<String> mCities) {
        this.cities = mCities;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout_ attributes on the item layout's root
            // view are not applied.
            convertView = inflater.inflate(R.layout.item_gridview_cyb_change_city, null);
            holder = new GridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled cell already carries its holder, so only the text is replaced.
            holder = (GridViewHolder) convertView.getTag();
        }
        holder.cityName.setText(cities.get(position));
        return convertView;
    }

    /**
     * Caches the cell's TextView so each bind is a single setText.
     */
    class GridViewHolder {
        private TextView cityName;
        public GridViewHolder(View view) {
            cityName =(TextView) view.findViewById(R.id.item_gridview_cyb_change_city_tv);
        }
    }
}
