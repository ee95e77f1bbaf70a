/*
 * Holds process-wide state in static fields behind the application object: the saved phone and
 * password, the cached user model, the agreement flag and the list of server setting names.
 * onCreate runs first, storing the instance and opening the "usr_info" preferences that every
 * static setter writes through, so those setters must not be called before it. Phone and password
 * are read back from preferences at start, while the user model is loaded lazily on first request.
 */
package com.evlavik.hytshipper.base;

import android.app.Application;
import android.content.SharedPreferences;

import com.baidu.mapapi.SDKInitializer;
import com.evlavik.hytshipper.user.SaveUserTool;
import com.evlavik.hytshipper.user.UserModel;
import com.evlavik.hytshipper.utils.CommUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyApplication extends Application {
    private static String userPhone;
    private static String password;
    private static MyApplication inst;
    private static UserModel user ;
    private static SharedPreferences preferences;
    private static List<String> paramList;
    private static HashMap<String,String> DATA_INDEX  ;


    /**
     * Judges login state from storage alone, so it ignores the cached user field that setUser and
     * setUserInfo change.
     */
    public static boolean isLoggedOut() {
        if (SaveUserTool.openUserInfo() == null) {
            return true;
        }
        return false;
    }
    /**
     * Created empty on first call and then shared; nothing here fills it, so callers own its
     * contents.
     */
    public static HashMap<String, String> getDataIndex() {
        if (DATA_INDEX == null) {
            DATA_INDEX = new HashMap<>();
        }
        return DATA_INDEX;
    }
    /**
     * Built once with the twelve names from Constants.DateIndex; later calls return the same list,
     * so a change made by one caller is seen by all.
     */
    public static List<String> getDataParam () {
        if (paramList == null) {
            paramList = new ArrayList<>();
            paramList.add(Constants.DateIndex.ALIYUN_UPLOAD_BUCKETNMAE);
            paramList.add(Constants.DateIndex.ALIYUN_UPLOAD_ID);
            paramList.add(Constants.DateIndex.ALIYUN_UPLOAD_KEY);
            paramList.add(Constants.DateIndex.RESOURCE_PATH);
            paramList.add(Constants.DateIndex.ALIYUN_UPLOAD_ENDPOINT);
            paramList.add(Constants.DateIndex.USER_IMG);
            paramList.add(Constants.DateIndex.SHARE_LINK);
            paramList.add(Constants.DateIndex.USER_AGREEMENT);
            paramList.add(Constants.DateIndex.ABOUT_AS_SHIPPER);
            paramList.add(Constants.DateIndex.SERVICE_PHONE);
            paramList.add(Constants.DateIndex.HELP);
            paramList.add(Constants.DateIndex.YSZC);
        }
        return paramList ;
    }
    public static MyApplication getInst() {
        return inst;
    }


    public static String getPassword() {
        return password;
    }

    /**
     * 协议弹框
     */
    public static void setProtocolDescription(boolean isAgree) {
        CommUtils.writeSp(preferences, "type", isAgree);
    }

    /**
     * 协议弹框
     */
    public static boolean getProtocolDescription() {
        // Any exception while reading is printed and treated as not agreed, so the result defaults
        // to false.
        boolean isAgree = false;
        try {
            isAgree =	CommUtils.getBooleanSp(preferences, "type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAgree;
    }

    public static UserModel getUserModel() {
        // Reads storage only while the cache is null; once set, later storage changes are not seen
        // until setUser or setUserInfo replaces it.
        if (user == null) {
            user = SaveUserTool.openUserInfo();
        }
        return user;
    }

    public static void setUser(UserModel user) {
        MyApplication.user = user;
    }

    public static String getUserPhone() {
        return userPhone;
    }
    public static void setUserInfo(UserModel userInfo) {
        MyApplication.user = userInfo;
    }

    public static void setPassword(String password) {
        // Writes to preferences before the field, so the value comes back through onCreate after a
        // restart.
        CommUtils.writeSp(preferences, "password", password);
        MyApplication.password = password;
    }

    public static void setUserPhone(String userPhone) {
        CommUtils.writeSp(preferences, "userPhone", userPhone);
        MyApplication.userPhone = userPhone;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        inst = this;
        preferences = getSharedPreferences("usr_info",	MODE_PRIVATE);
        userPhone =	CommUtils.getStringSp(preferences,	"userPhone");
        password = CommUtils.getStringSp(preferences, "password");
        // 处理协议部分
        boolean isAgree =	getProtocolDescription();
        // The map SDK is initialised here only when the stored flag is already true at start-up.
        if(isAgree){// 同意的 初始化百度地图
            SDKInitializer.initialize(getApplicationContext());
        }
    }
}
