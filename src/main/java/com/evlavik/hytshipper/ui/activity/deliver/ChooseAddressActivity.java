/*
 * Lets the user pick a delivery point on a Baidu map and returns its coordinates to the caller. On
 * start the device is located once and the map is centered there. Each time the map stops moving,
 * the map center is reverse-geocoded to fill a list of nearby places, and tapping one of those
 * rows finishes the screen with a result. Typing a keyword searches places in the city shown in
 * the label and fills a second list, whose picks only move the map. latitude and longitude hold
 * the current point and are shared by every one of these paths.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.adapter.AddressAdapter;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.city.CityPickerActivity;
import com.evlavik.hytshipper.view.ClearEditText;

import java.util.List;

/**
 * One object serves as the map, geocoder, location and place-search listener. initMapAndLocation
 * registers it for each of these callbacks.
 */
public class ChooseAddressActivity extends BaseActivity implements BaiduMap.OnMapClickListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener, BDLocationListener, OnGetPoiSearchResultListener {

    @Bind(R.id.address_map)
    MapView mapView;
    @Bind(R.id.address_list)
    ListView addressList;
    @Bind(R.id.address_search)
    ClearEditText addressSearch;

    private BaiduMap baiduMap;
    private LocationClient locationClient;
    @Bind(R.id.address_now)
    TextView cityNameNow;
    private String city;
    private String address;
    private GeoCoder geoCoder;
    /**
     * latitude and longitude are the current point. They are overwritten by map taps, finished
     * pans, location fixes and search picks. The nearby-list result reads each row's own
     * coordinates rather than these fields.
     */
    private double latitude;
    private double longitude;
    /**
     * The search list's rows: the latest keyword search results. The nearby list keeps its own rows
     * in its adapter.
     */
    private List<PoiInfo> poiList;
    @Bind(R.id.search_address)
    ListView searchList;
    private PoiSearch poiSearch;


    @Override
    protected void initViewsAndEvents() {
        // initMapAndLocation creates locationClient, so it must run before start(). Reversing the
        // two calls would dereference null.
        initMapAndLocation();
        locationClient.start();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 16 matches the one passed to goForResult in onClick. Only the label
            // changes: the map does not move, but later keyword searches use the new city because
            // they read the label text.
            if (requestCode == 16) {
                String cityNameNew = data.getStringExtra("city");
                cityNameNow.setText(cityNameNew);
            }
        }
    }

    @OnClick({R.id.address_now, R.id.now_address})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_now://选择城市
                goForResult(CityPickerActivity.class, 16);
                break;
            case R.id.now_address://刷新定位
                // onReceiveLocation stops the client after its first fix. Each tap on refresh
                // therefore restarts it for exactly one new fix, and a tap while the client is
                // still running does nothing.
                if (null != locationClient) {
                    if (!locationClient.isStarted()) {
                        locationClient.start();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client, geocoder, place search and map view before super. All four
        // are created in initMapAndLocation, so that method must have run first.
        locationClient.stop();
        geoCoder.destroy();
        poiSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    /**
     * Recenters the map on the tapped point. When the animation ends, onMapStatusChangeFinish
     * stores the center again, reverse-geocodes it and draws the marker. clear() here removes the
     * old marker during the pan.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        baiduMap.clear();
        /**
         * 构造地图状态
         */

        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        baiduMap.animateMapStatus(status);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Runs after every pan or zoom, including animations started by code. This makes the map
     * center the chosen point. The reverse geocode is asynchronous, and its answer arrives in
     * onGetReverseGeoCodeResult. The marker is redrawn after clear() so only one marker is ever on
     * the map.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LatLng latLng = mapStatus.target;
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
        baiduMap.clear();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.loc);
        MarkerOptions options = new MarkerOptions().position(mapStatus.target).icon(bitmapDescriptor);
        baiduMap.addOverlay(options);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        latitude = bdLocation.getLatitude();
        longitude = bdLocation.getLongitude();
        bdLocation.getAddrStr();
        // The client is stopped on the first fix even though the scan span asks for a fix every
        // 1000 ms. Later fixes therefore cannot pull the map away from the user's own pick.
        locationClient.stop();
        // A failed fix (no permission, no network) names no city: the map and the label stay as they are.
        if (TextUtils.isEmpty(bdLocation.getCity())) {
            return;
        }
        baiduMap.clear();
        /**
         * 构造地图状态
         */

        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17.0f);
        baiduMap.animateMapStatus(status);
        /**
         * 定位图层位置更新
         */
        MyLocationData locationData = new MyLocationData.Builder().
                latitude(latitude).
                longitude(longitude).
                build();
        baiduMap.setMyLocationData(locationData);

        // city is set only from a fix that names one. The label shows it, and keyword searches
        // read the label.
        city = bdLocation.getCity();
        this.cityNameNow.setText(city);
    }

    /**
     * 初始化地图和定位服务
     */
    private void initMapAndLocation() {
        baiduMap = mapView.getMap();
        mapView.setClickable(true);

        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
        /**
         * 定位图层显示方式
         */
        baiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                false,
                null);
        baiduMap.setMyLocationConfigeration(configuration);
        //定位到15级
        MapStatusUpdate status = MapStatusUpdateFactory.zoomTo(15.0F);
        baiduMap.setMapStatus(status);

        //反编码查询地址
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption locationClientOption = new LocationClientOption();
        /**
         * 设置定位属性
         */
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Requests fixes in bd09ll coordinates, matching the coordinates the Baidu map uses, so a
        // fix can be put on the map without conversion.
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setScanSpan(1000);
        // An address is requested so that getCity() is filled. onReceiveLocation ignores any fix
        // without a city.
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setOpenGps(true);
        locationClientOption.setLocationNotify(true);
        locationClientOption.setIsNeedLocationDescribe(true);
        locationClientOption.setIsNeedLocationPoiList(true);
        locationClientOption.setIgnoreKillProcess(false);
        locationClientOption.SetIgnoreCacheException(false);
        locationClientOption.setEnableSimulateGps(false);
        locationClient.setLocOption(locationClientOption);

        locationClient.registerLocationListener(this);

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);

        //搜索查询
        addressSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit starts a city search using the label's city and the trimmed text. An
            // empty or blank keyword starts no search and leaves the list as it is. For example,
            // typing " " keeps the old rows showing.
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    searchList.setVisibility(View.VISIBLE);
                    PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
                    poiCitySearchOption.city(cityNameNow.getText().toString()).keyword(keyword);
                    poiSearch.searchInCity(poiCitySearchOption);
                }
            }
        });
        // A search pick only moves the map. When the pan ends, the nearby list refreshes for the
        // new point, and the user then chooses a row there to finish.
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes poiList directly because PoiListAdapter's getItem returns the position,
                // not the row.
                PoiInfo poiInfo = poiList.get(position);
                address = poiInfo.address;
                latitude = poiInfo.location.latitude;
                longitude = poiInfo.location.longitude;
                addressSearch.setText(poiInfo.name);
                // This line must come after setText. setText runs the text watcher again, which
                // makes the list visible and starts a new search, so hiding the list first would
                // be undone.
                searchList.setVisibility(View.GONE);
                baiduMap.clear();
                MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
                baiduMap.animateMapStatus(status);
            }
        });

        // Finishes with the row's coordinates as doubles under "latitude" and "longitude". The
        // city is sent under "cityNameNow" and is taken from the label, not from the city field.
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Expects AddressAdapter's getItem to return the PoiInfo shown at that position.
                PoiInfo poiInfo = (PoiInfo) parent.getItemAtPosition(position);
                address = poiInfo.address;
                latitude = poiInfo.location.latitude;
                longitude = poiInfo.location.longitude;
                Intent data = new Intent();
                data.putExtra("latitude", latitude);
                data.putExtra("longitude", longitude);
                data.putExtra("cityNameNow", cityNameNow.getText().toString());
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * On success, a new adapter is attached only when the result names a city. Otherwise the list
     * keeps its previous rows. A null or failed result shows a toast instead.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null
                && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            reverseGeoCodeResult.getAddress();
            List<PoiInfo> nearbyList = reverseGeoCodeResult.getPoiList();

            AddressAdapter addressAdapter = new AddressAdapter(this, nearbyList);
            if (reverseGeoCodeResult.getAddressDetail() != null &&
                    !TextUtils.isEmpty(reverseGeoCodeResult.getAddressDetail().city)) {
                city = reverseGeoCodeResult.getAddressDetail().city;
                addressList.setAdapter(addressAdapter);
            }
        } else {
            showToast("抱歉，未找到结果");
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Any outcome except RESULT_NOT_FOUND replaces the rows. getAllPoi may then give null,
        // which PoiListAdapter shows as zero rows.
        if (poiResult != null
                && poiResult.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            poiList = poiResult.getAllPoi();
            searchList.setAdapter(new PoiListAdapter());
        }
    }

    /**
     * Reads poiList live rather than holding a copy, so it always shows the latest search.
     */
    class PoiListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (null == poiList) {
                return 0;
            } else {
                return poiList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when no recycled view is passed in; otherwise it reuses the
            // recycled one.
            if (null == convertView) {
                convertView = View.inflate(parent.getContext(), R.layout.item_map_list, null);
            }
            TextView text1 = (TextView) convertView.findViewById(R.id.text1);
            text1.setText(poiList.get(position).name);
            TextView text2 = (TextView) convertView.findViewById(R.id.text2);
            text2.setText(poiList.get(position).address);
            return convertView;
        }
    }
}
