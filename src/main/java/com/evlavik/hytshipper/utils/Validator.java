/*
 * Checks a phone number against PHONE; null returns false instead of throwing.
 */
package com.evlavik.hytshipper.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class Validator {

    /**
     * 中国大陆手机号：1开头，第二位3-9，共11位
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValidatedPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
