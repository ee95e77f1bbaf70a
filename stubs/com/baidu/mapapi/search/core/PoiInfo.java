// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.core.PoiInfo): a place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
