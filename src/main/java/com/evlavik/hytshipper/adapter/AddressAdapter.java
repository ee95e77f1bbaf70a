/*
 * Backs a list of nearby map points, one row per PoiInfo, showing its name and address. The
 * adapter keeps the list reference it was given, so changes to that list appear after
 * notifyDataSetChanged.
 */
package com.evlavik.hytshipper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.evlavik.hytshipper.R;

import java.util.List;

/**
 * 地图附近地点列表：名称和地址
 */
public class AddressAdapter extends BaseAdapter {
    private Context context;
    private List<PoiInfo> poiList;

    public AddressAdapter(Context context, List<PoiInfo> poiList) {
        this.context = context;
        this.poiList = poiList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return poiList == null ? 0 : poiList.size();
    }

    @Override
    public Object getItem(int position) {
        return poiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A new row is inflated only when none is offered, and both texts of a
        // reused row are overwritten.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_map_list, null);
        }
        TextView text1 = (TextView) convertView.findViewById(R.id.text1);
        text1.setText(poiList.get(position).name);
        TextView text2 = (TextView) convertView.findViewById(R.id.text2);
        text2.setText(poiList.get(position).address);
        return convertView;
    }
}
