/*
 * Groups the fixed strings the app shares: the server base address that request names are appended
 * to, storage key names, the names of settings supplied by the server, and request header values.
 */
package com.evlavik.hytshipper.base;

import com.evlavik.hytshipper.ui.activity.mine.AboutUsActivity;

public class Constants {
    public static class Urls {
        /**
         * Ends in "c=", so callers append the request name directly to form the full address.
         */
        public static final String API_URL = "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=";
    }

    // 键的常量类
    public static class Keys {
        public static String APK_DOWNLOAD_URL = "DOWNLOAD_URL"; // apk下载地址
        public static String APP_INFO = "app_info";
        public static String START_COUNT = "start_count";
    }


    /**
     * Names of settings read from the server; MyApplication.getDataParam lists exactly these
     * twelve, in this order.
     */
    public static class DateIndex {
        public final static String ALIYUN_UPLOAD_BUCKETNMAE = "ALIYUN_UPLOAD_BUCKETNMAE" ;
        public final static String ALIYUN_UPLOAD_ID =	"ALIYUN_UPLOAD_ID"	;
        public final static String ALIYUN_UPLOAD_KEY	 = "ALIYUN_UPLOAD_KEY"	;
        public final static String RESOURCE_PATH	 = "RESOURCE_PATH"	;
        public final static String ALIYUN_UPLOAD_ENDPOINT	 = "ALIYUN_UPLOAD_ENDPOINT"	;
        public final static String USER_IMG	 = "USER_IMG"	;
        public final static String SHARE_LINK	 = "SHARE_LINK"	;
        public final static String USER_AGREEMENT	 = "USER_AGREEMENT"	; // 服务协议
        public final static String ABOUT_AS_SHIPPER = "ABOUT_AS_SHIPPER" ;// 关于我们
        public final static String SERVICE_PHONE	 = "SERVICE_PHONE"	;
        public final static String HELP	 = "HELP"	; // 帮助说明
        public final static String YSZC    = "YSZC"	; // 隐私政策

    }
    public static class httpConfig {
        /**
         * Computed once, when httpConfig is first loaded, from MyApplication.getInst(), so this
         * class must not be touched before MyApplication.onCreate has set the instance.
         */
        public final static String API_VERSION = AboutUsActivity.getVersionName(MyApplication.getInst());
        public final static String PLATFORM = "0";// 平台
        public final static String NET_KEY = "CHANGEME" ;
    }

    public Constants() {
    }
}
