// Stand-in for the Baidu Location SDK (com.baidu.location.BDLocationListener): receives LocationClient fixes.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
