// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MyLocationConfiguration): how the location layer is
// drawn, a dot or the given marker image.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    final BitmapDescriptor customMarker;

    public enum LocationMode {
        NORMAL
    }

    /**
     * The mode and direction flag are ignored here; the SDK can draw the heading.
     */
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.customMarker = customMarker;
    }
}
