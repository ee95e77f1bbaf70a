// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BaiduMap): the state of a MapView (centre and zoom,
// location layer, markers), which the view draws. A change of centre or zoom, from code or a gesture, is
// reported to the status listener on the main looper, as the map does when its animation ends.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The map opens on Beijing at zoom 12. */
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12);
    private OnMapClickListener onMapClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    boolean myLocationEnabled;
    MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    final List<MarkerOptions> markers = new ArrayList<>();

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        mapView.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.invalidate();
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update.applyTo(mapStatus), true);
    }

    /** The placeholder map does not animate: the change is made at once and reported as finished. */
    public void animateMapStatus(MapStatusUpdate update) {
        moveTo(update.applyTo(mapStatus), true);
    }

    public void addOverlay(MarkerOptions options) {
        markers.add(options);
        mapView.invalidate();
    }

    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    void moveTo(MapStatus status, boolean finished) {
        mapStatus = status;
        mapView.invalidate();
        // During a drag (finished false) the listener hears nothing here, unlike the SDK, which
        // calls onMapStatusChange as the map moves; start and finish both come after the move,
        // with the new status, and the two-argument start is never called.
        if (finished) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onMapStatusChangeListener != null) {
                        onMapStatusChangeListener.onMapStatusChangeStart(mapStatus);
                        onMapStatusChangeListener.onMapStatusChangeFinish(mapStatus);
                    }
                }
            });
        }
    }

    void click(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
