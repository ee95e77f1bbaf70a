/*
 * Supplies the device identifier sent with every request: the telephony device ID when it can be
 * read, otherwise the current time in milliseconds, which changes with each call.
 */
package com.evlavik.hytshipper.http;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.evlavik.hytshipper.base.MyApplication;

/**
 * 获取设备信息
 */
public class SystemUtil {

    /**
     * 获取设备唯一标识
     *
     * @return 设备号
     */
    public static String getIMEI() {
        try {
            TelephonyManager tm = (TelephonyManager) MyApplication.getInst()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String appDeviceNumber = tm.getDeviceId();
            // A null device ID makes Log.d throw, as does a missing phone permission in
            // getDeviceId; either way the catch returns the timestamp.
            Log.d("appDeviceNumber", appDeviceNumber);
            if (TextUtils.isEmpty(appDeviceNumber))
                appDeviceNumber = System.currentTimeMillis() + "";
            Log.d("appDeviceNumber", appDeviceNumber);
            return appDeviceNumber;
        } catch (Exception e) {
            return System.currentTimeMillis() + "";
        }
    }

}
