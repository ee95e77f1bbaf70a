/*
 * Turns a timestamp into a relative label from the difference to now in whole minutes.
 */
package com.evlavik.hytshipper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示
 */
public class DateUtils {

    /**
     * 相对当前时间的显示："刚刚"、"N分钟前"、"N小时前"、"N天前"，一个月以上显示日期；
     * time 格式为 yyyy-MM-dd HH:mm:ss，解析不了时原样返回
     */
    public static String getTimeByCurrentTime(String time) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        // Integer division floors: 59 seconds gives 0 (刚刚), 90 minutes gives 1小时前, and 47 hours
        // (2820 minutes) gives 1天前.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        // Future times give negative minutes and also show 刚刚.
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            // The cut-off uses 30-day months; 30 days or more fall through to the plain date.
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
