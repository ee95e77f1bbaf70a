/*
 * Shows a driver's position on a Baidu map together with the street address at that position. The
 * coordinates come from the launching extras. initViewsAndEvents builds the map, location client
 * and geocoder through initMap, starts locating, and asks for a reverse geocode of the driver
 * point. The first location callback re-centres the map on the driver and stops the client, while
 * the geocode callback writes the address into driverNow; onDestroy releases all three.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;

public class DriverLocationActivity extends BaseActivity implements BDLocationListener,OnGetGeoCoderResultListener {
    @Bind(R.id.driver_location)
    MapView mapView;
    @Bind(R.id.driver_location_now)
    TextView driverNow;
    /**
     * Driver coordinates in bd09ll, read from the extras. Bundle.getDouble yields 0.0 for a
     * missing key, so absent extras place the driver at 0,0.
     */
    private double driverLat, driverLon;

    private LocationClient locationClient;
    private BaiduMap baiduMap;
    private GeoCoder geoCoder = null;

    /**
     * Must run before locationClient or geoCoder is used, since both are created here. The initial
     * my-location style uses the default marker until the first fix replaces it.
     */
    private void initMap() {
        baiduMap = mapView.getMap();
        mapView.setClickable(true);
        baiduMap.setMyLocationEnabled(true);

        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, false, null);
        baiduMap.setMyLocationConfigeration(config);

        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(15);
        baiduMap.setMapStatus(u);

        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Asks for a fix every 1000 ms, though onReceiveLocation stops the client after the first
        // one.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        locationClient.setLocOption(option);
        locationClient.registerLocationListener(this);

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        driverLat = extras.getDouble("driverLat");
        driverLon = extras.getDouble("driverLon");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_driver_location;
    }

    @Override
    protected void initViewsAndEvents() {
        initMap();
        // Starting the client leads to onReceiveLocation, which draws the driver on the map.
        locationClient.start();
        LatLng ptCenter = new LatLng(driverLat, driverLon);
        // Looks up the address within 500 m of the driver point; the answer arrives asynchronously
        // in onGetReverseGeoCodeResult.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter).newVersion(0).radius(500));
    }

    @Override
    protected void onDestroy() {
        // Releases the location client, geocoder and map view before the base class tears the
        // activity down.
        locationClient.stop();
        geoCoder.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or any error code shows a not-found toast and leaves the address text
        // unchanged.
        if (reverseGeoCodeResult == null
                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast( "抱歉，未能找到结果");
            return;
        }
        driverNow.setText("司机当前位于:"+ reverseGeoCodeResult.getAddress());
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // The device fix in bdLocation is never read; the map and the my-location marker are
        // driven entirely by the driver coordinates.
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.realisticvan);
        // Swaps the default my-location icon for the van drawable, with direction enabled.
        MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker);
        baiduMap.setMyLocationConfigeration(config);
        LatLng ll = new LatLng(driverLat, driverLon);
        MapStatusUpdate u = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(ll).zoom(18).build());
        baiduMap.setMapStatus(u);
        // Stopping here makes this a one-shot handler, so only the first fix re-centres the map.
        locationClient.stop();
        baiduMap.clear();
        LatLng point = new LatLng(driverLat, driverLon);
        // After the jump to zoom 18 above, the map animates to zoom 17 around the same driver
        // point.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(point, 17);
        baiduMap.animateMapStatus(update);
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(driverLat)
                .longitude(driverLon)
                .build();
        // Placing the my-location data at the driver coordinates is what draws the van marker at
        // the driver's position.
        baiduMap.setMyLocationData(locData);
    }


}
