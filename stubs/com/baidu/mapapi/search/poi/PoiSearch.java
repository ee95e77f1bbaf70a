// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi.PoiSearch): a remote service here answered from
// the place table (places.PlaceTable), the result posted to the main looper as the SDK delivers it. A search
// in a city finds the places in that city (or province) whose name contains the keyword.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

import places.PlaceTable;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        result.allPoi = new ArrayList<>();
        for (PlaceTable.Place place : PlaceTable.all()) {
            // Every match comes back in one result, in table order, where the SDK returns the
            // matches one page at a time.
            if (place.name.contains(option.keyword) && PlaceTable.isIn(place, option.city)) {
                PoiInfo poi = new PoiInfo();
                poi.name = place.name;
                poi.address = PlaceTable.address(place);
                poi.location = new LatLng(place.lat, place.lng);
                result.allPoi.add(poi);
            }
        }
        if (result.allPoi.isEmpty()) {
            result.allPoi = null;
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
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
