/*
 * Wraps one Baidu LocationClient set up for high-accuracy fixes in bd09ll coordinates with
 * addresses. requestLocation stores a listener and starts the client. The first fix stops the
 * client again and hands the result to that listener exactly once.
 */
package com.evlavik.hytshipper.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：每次请求定位一次，结果交给调用者
 */
public class LocationHelper implements BDLocationListener {
    private static LocationHelper instance;
    private LocationClient locationClient;
    private LocationListener listener;

    private LocationHelper(Context context) {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(this);
    }

    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            // Built from the application context, so the shared instance does not hold the
            // caller's Activity.
            instance = new LocationHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void requestLocation(LocationListener listener) {
        // Only one listener is kept: a second request before a fix arrives replaces the first,
        // which then never hears back.
        this.listener = listener;
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Stopping here makes each request yield a single fix.
        locationClient.stop();
        if (listener != null) {
            LocationListener current = listener;
            // Cleared before the call so that a listener which requests again from inside its own
            // callback keeps its new registration.
            listener = null;
            current.onReceiveLocation(bdLocation);
        }
    }

    public interface LocationListener {
        void onReceiveLocation(BDLocation location);
    }
}
