/*
 * Static string helpers with no shared state; each works on its argument alone and returns a new
 * value.
 */
package com.evlavik.hytshipper.utils.image;

import android.widget.EditText;

import java.util.List;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as non-empty here; only null and length zero are empty.
        return str == null || str.length() == 0;
    }

    /**
     * 输入框内容，去掉首尾空格
     */
    public static String getEditString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 用逗号连接，空列表为 ""
     */
    public static String listToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            // A comma goes before every item but the first, so ["a", "b"] gives "a,b"; a null item
            // is appended as the text null.
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
