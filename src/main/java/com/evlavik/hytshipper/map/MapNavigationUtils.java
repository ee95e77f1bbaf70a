/*
 * Launches the Baidu, Gaode or Tencent map app with a driving route by building that app's URI and
 * sending an ACTION_VIEW intent restricted to its package. Baidu takes addresses only. Gaode takes
 * GCJ-02 coordinates, produced from BD-09 by toGaodeCoordinate, and Tencent takes a "lat,lng"
 * string that toTencentLocation builds from the same conversion. isAppInstalled lets a caller
 * check the package before launching.
 */
package com.evlavik.hytshipper.map;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.evlavik.hytshipper.base.MyApplication;

/**
 * 调起百度、高德、腾讯地图App导航
 */
public class MapNavigationUtils {

    /**
     * Used only inside the small sine and cosine correction terms of toGaodeCoordinate.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 是否安装了某个App
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which gives
            // the false result.
            MyApplication.getInst().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度地图驾车路线，起终点用地址
     */
    public static void openBaiduNavigation(Activity activity, String startAddress, String endAddress) {
        // Addresses are URI-encoded so that spaces, Chinese text and & cannot break the query
        // string.
        start(activity, "com.baidu.BaiduMap", "baidumap://map/direction?origin=" + Uri.encode(startAddress)
                + "&destination=" + Uri.encode(endAddress) + "&mode=driving&src=andr.evlavik.hytshipper");
    }

    /**
     * 百度坐标(BD-09)转高德坐标(GCJ-02)，返回 {纬度, 经度}
     */
    public static double[] toGaodeCoordinate(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.006;
        // Shifts the BD-09 point back by fixed offsets, then corrects radius and angle in polar
        // form; the output is lat = z·sin(theta) and lng = z·cos(theta).
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    /**
     * 高德地图驾车路线，坐标为高德坐标
     */
    public static void openGaodeNavigation(Activity activity, double startLng, double startLat, String startAddress,
                                           double endLng, double endLat, String endAddress) {
        start(activity, "com.autonavi.minimap", "amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                + "&slat=" + startLat + "&slon=" + startLng + "&sname=" + Uri.encode(startAddress)
                + "&dlat=" + endLat + "&dlon=" + endLng + "&dname=" + Uri.encode(endAddress) + "&dev=0&t=0");
    }

    /**
     * 百度坐标转腾讯地图用的 "纬度,经度"
     */
    public static String toTencentLocation(double lat, double lng) {
        double[] location = toGaodeCoordinate(lat, lng);
        // Latitude comes first, matching the "lat,lng" order that openTencentNavigation passes as
        // fromcoord and tocoord.
        return location[0] + "," + location[1];
    }

    /**
     * 腾讯地图驾车路线，location 为 "纬度,经度"
     */
    public static void openTencentNavigation(Activity activity, String startAddress, String startLocation,
                                             String endAddress, String endLocation) {
        start(activity, "com.tencent.map", "qqmap://map/routeplan?type=drive&from=" + Uri.encode(startAddress)
                + "&fromcoord=" + startLocation + "&to=" + Uri.encode(endAddress) + "&tocoord=" + endLocation
                + "&referer=" + activity.getPackageName());
    }

    private static void start(Activity activity, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // With the package set, Android offers no chooser; if that app is absent, startActivity
        // throws ActivityNotFoundException.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
