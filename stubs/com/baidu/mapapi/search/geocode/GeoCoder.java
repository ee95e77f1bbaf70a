// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode.GeoCoder): a remote service here answered
// from the place table (places.PlaceTable), the result posted to the main looper as the SDK delivers it.
// geocode: the place named by the address in the city (the city itself for no address). reverseGeoCode: the
// address and city of the nearest area, the areas by distance as the places around.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

import places.PlaceTable;

public class GeoCoder {
    private static final int NEARBY_PLACES = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        String name = TextUtils.isEmpty(option.address) ? option.city : option.address;
        for (PlaceTable.Place place : PlaceTable.all()) {
            // The address must be the start of a place's name, and the first such place in table
            // order wins, where the SDK's service geocodes a full street address.
            if (place.name.startsWith(name) && PlaceTable.isIn(place, option.city)) {
                result.location = new LatLng(place.lat, place.lng);
                break;
            }
        }
        result.error = result.location == null ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        List<PlaceTable.Place> areas = PlaceTable.nearest(option.location.latitude, option.location.longitude, "2");
        result.address = PlaceTable.address(areas.get(0));
        result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
        result.addressDetail.city = PlaceTable.cityOf(areas.get(0)).name;
        result.poiList = new ArrayList<>();
        for (PlaceTable.Place area : areas.subList(0, Math.min(NEARBY_PLACES, areas.size()))) {
            PoiInfo poi = new PoiInfo();
            poi.name = area.name;
            poi.address = PlaceTable.address(area);
            poi.location = new LatLng(area.lat, area.lng);
            result.poiList.add(poi);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
