/*
 * Shows an indexed list of province names loaded from a string array resource. The list has a
 * header row holding a location-derived city name, a grid of fixed hot cities and a search box.
 * Tapping a list entry, a grid cell or the location text writes that name into the launching
 * intent as the "city" extra, sets RESULT_OK and finishes. Typing in the search box swaps the
 * adapter's data between the full cities list and a substring-filtered copy. initViews must run
 * before initListeners, because the listeners use the adapter that initViews creates.
 */
package com.evlavik.hytshipper.city;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.location.LocationHelper;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.city.adapter.CityGridAdapter;
import com.evlavik.hytshipper.city.adapter.IndexedContactAdapter;
import com.evlavik.hytshipper.city.model.CityModel;
import com.evlavik.hytshipper.city.view.cityGridView;
import com.evlavik.hytshipper.utils.image.StringUtils;
import com.evlavik.hytshipper.view.ClearEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class CityPickerActivity extends BaseActivity {

    private IndexedContactAdapter indexAdapter;
    private CityHeaderAdapter headerAdapter;
    @Bind(R.id.indexableLayout)
    IndexableLayout indexableLayout;

    /**
     * Full, unfiltered list, set by loadProvinces; the search box reads it both to restore the
     * list and as the filter source.
     */
    private List<CityModel> cities;
    private LocationHelper locationHelper;

    /**
     * Twelve fixed names for the header grid; a tapped cell returns its name exactly as written
     * here.
     */
    private String[] hotCities = {"北京市", "上海市", "广州市", "武汉市", "杭州市", "成都市", "南京市", "郑州市", "沈阳市", "合肥市", "深圳市", "苏州市"};
    private CityGridAdapter cityAdapter;
    private ArrayList<String> cityNames;
    /**
     * The intent that started this activity is reused as the result, so the caller's own extras
     * come back with "city".
     */
    private Intent resultIntent;

    @Override
    protected void initViewsAndEvents() {
        // Taken first because every selection handler writes into this intent.
        resultIntent=getIntent();
        locationHelper= LocationHelper.getInstance(this);
        initViews();
        // Must follow initViews: initListeners dereferences indexAdapter, which only initViews
        // creates.
        initListeners();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pick_contact;
    }

    /**
     * Builds one CityModel per entry of R.array.provinces, in resource order. It also stores the
     * list in cities as a side effect, which filterCities and the search reset depend on.
     */
    private List<CityModel> loadProvinces() {
        cities = new ArrayList<>();

        List<String> data = Arrays.asList(getResources().getStringArray(R.array.provinces));
        for (int i = 0; i < data.size(); i++) {
            CityModel cityModel = new CityModel(data.get(i));
            cities.add(cityModel);
        }
        return cities;
    }

    public void initListeners() {
        indexAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityModel>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityModel entity) {
                // A non-negative originalPosition is treated as a real list entry and returned as
                // the result; any other position only shows a toast with the entity name and
                // current position.
                if (originalPosition >= 0) {
                    resultIntent.putExtra("city",entity.getName());
                    setResult(Activity.RESULT_OK,resultIntent);
                    finish();
                } else {
                    showToast("选中Header/Footer:" + entity.getName() + "  当前位置:" + currentPosition);
                }
            }
        });
    }

    public void initViews() {
        // 设置RecyclerView 布局管理器
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        indexAdapter = new IndexedContactAdapter(this);
        indexableLayout.setAdapter(indexAdapter);
        indexableLayout.setOverlayStyle_Center();
        // Data is set after the adapter is attached, so the layout indexes these provinces.
        indexAdapter.setDatas(loadProvinces());

        // 设置索引比较模式
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
        // A single placeholder item gives the header exactly one content row; its value is never
        // read, since binding ignores indexEntity.
        List<String> hots= new ArrayList<>();
        hots.add("");
        // "↑" is the index label for the header section; the title is null.
        headerAdapter = new CityHeaderAdapter("↑", null, hots);
        indexableLayout.addHeaderAdapter(headerAdapter);


    }
    /**
     * Case-sensitive substring match over cities, kept in original order and returned as a new
     * list, so cities itself is never changed. An empty keyword would match every entry, but the
     * search handler only calls this with non-empty text.
     */
    private List<CityModel> filterCities(String keyword){
       List<CityModel> newCities=new ArrayList<>();
        for (CityModel city : cities) {
            if(city.getName().contains(keyword)){
                newCities.add(city);
            }
        }
        return newCities;
    }

    class CityHeaderAdapter extends IndexableHeaderAdapter {
        public CityHeaderAdapter(String index, String indexTitle, List items) {
            super(index, indexTitle, items);
        }

        /**
         * 创建头部的ViewHolder
         *
         * @param parent
         * @return
         */
        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View inflate = LayoutInflater.from(CityPickerActivity.this).inflate(R.layout.item_city_header, parent, false);
            return new CityHeaderHolder(inflate);
        }

        /**
         * 绑定数据
         *
         * @param holder
         * @param indexEntity
         */
        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object indexEntity) {
            // Every bind rebuilds cityNames and a new grid adapter; the grid click handler reads
            // cityNames, so it always indexes the latest copy.
            final CityHeaderHolder cityHolder = (CityHeaderHolder) holder;
            cityNames= new ArrayList<>();
            for (int i = 0; i < hotCities.length; i++) {
                cityNames.add(hotCities[i]);
            }

            cityAdapter = new CityGridAdapter(CityPickerActivity.this, cityNames);
            cityHolder.cityGrid.setAdapter(cityAdapter);

            cityHolder.cityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Grid position maps one-to-one onto cityNames, which copies hotCities in
                    // order, so cell 0 returns the first hot city.
                    resultIntent.putExtra("city",cityNames.get(position));
                    setResult(Activity.RESULT_OK,resultIntent);
                    finish();
                }
            });

            cityHolder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns whatever the text view shows at tap time: the located city, the
                    // failure text, or the layout's initial text if no location has arrived yet.
                    resultIntent.putExtra("city",cityHolder.locationText.getText().toString());
                    setResult(Activity.RESULT_OK,resultIntent);
                    finish();
                }
            });
        }

        @Override
        public int getItemViewType() {
            // The header's rows always report view type 1.
            return 1;
        }

        /**
         * Wires the location request and the search listener in the constructor, so both run once
         * per created holder, not on every bind.
         */
        private class CityHeaderHolder extends RecyclerView.ViewHolder {
            GridView cityGrid;
            TextView locationText;
            ClearEditText searchBox;
            LinearLayout oldCityLayout;

            public CityHeaderHolder(View itemView) {
                super(itemView);
                // cityGridView is stored in a GridView field, so it must be a GridView subtype.
                cityGrid = (cityGridView) itemView.findViewById(R.id.item_header_city_gridview);
                locationText = (TextView) itemView.findViewById(R.id.item_header_city_dw);
                searchBox= (ClearEditText) itemView.findViewById(R.id.search_city);
                oldCityLayout= (LinearLayout) itemView.findViewById(R.id.city_old);
                locationHelper.requestLocation(new LocationHelper.LocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation mLocation) {
                        String address = mLocation.getCity();
                        // TextUtils.isEmpty treats both null and "" as no city, which shows the
                        // failure text instead.
                        if(!TextUtils.isEmpty(address)) {
                            locationText.setText(address);
                        }else{
                            locationText.setText("定位失败...");
                        }
                    }
                });

                searchBox.setTextChangedListener(new ClearEditText.OnTextChangedListener() {
                    @Override
                    public void onChanged() {
                        String text= StringUtils.getEditString(searchBox);
                        // Empty search restores the full list and shows oldCityLayout; any other
                        // text shows the filtered list and hides it.
                        if(StringUtils.isEmpty(text)){
                            indexAdapter.setDatas(cities);
                            oldCityLayout.setVisibility(View.VISIBLE);
                        }else{
                            indexAdapter.setDatas(filterCities(text));
                            oldCityLayout.setVisibility(View.GONE);
                        }
                        // Refresh is needed after either branch, because setDatas only swaps the
                        // data.
                        indexAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
