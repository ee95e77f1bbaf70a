// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BitmapDescriptor): an image for a marker or the
// location layer, kept as its drawable resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
