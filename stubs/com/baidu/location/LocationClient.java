// Stand-in for the Baidu Location SDK (com.baidu.location.LocationClient): the device's position is a setting
// here, the JVM system property baidu.location=lat,lng (BD-09), by default the place 110101 (东城区, 北京市)
// of the place table. After start() the fix reaches the listeners on the main looper, with the city and
// address of the nearest area in the place table when the address is asked for. An empty setting is a device
// that gets no fix (no permission, no network): the fix names no city, at the SDK's invalid position.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import places.PlaceTable;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            if (option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    /**
     * The context is ignored here; the SDK's client uses it to reach its own location service.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        PlaceTable.Place home = PlaceTable.find("110101");
        String setting = System.getProperty("baidu.location", home.lat + "," + home.lng);
        if (setting.isEmpty()) {
            return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null, null);
        }
        String[] latLng = setting.split(",");
        double lat = Double.parseDouble(latLng[0].trim());
        double lng = Double.parseDouble(latLng[1].trim());
        if (!option.isNeedAddress) {
            return new BDLocation(lat, lng, null, null);
        }
        PlaceTable.Place area = PlaceTable.nearest(lat, lng, "2").get(0);
        return new BDLocation(lat, lng, PlaceTable.cityOf(area).name, PlaceTable.address(area));
    }
}
