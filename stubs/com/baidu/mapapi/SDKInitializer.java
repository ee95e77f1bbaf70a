// Stand-in for the Baidu Map SDK's SDKInitializer (com.baidu.mapapi): the map here is a plain placeholder
// with no native engine to load, so initialising it has nothing to do.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
