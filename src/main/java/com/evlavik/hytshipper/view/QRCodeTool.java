/*
 * Encodes text as a QR code with ZXing, paints each module of the matrix into an ARGB bitmap as
 * black or white, and writes it as a PNG. The file is one fixed path in the app's temp directory,
 * set once when the class is first initialized, so every call overwrites the earlier code. It
 * returns true only when the PNG was written; any encoding or I/O exception is printed and gives
 * false.
 */
package com.evlavik.hytshipper.view;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.utils.image.FileUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QRCodeTool {

    /**
     * 生成的二维码图片文件
     */
    public static final String USER_SCAN_CODE_FILE = FileUtils.getTempDir(MyApplication.getInst()).getAbsolutePath() + "/scan_code.png";

    /**
     * 把 content 生成 width x height 的二维码，存为 PNG 到 USER_SCAN_CODE_FILE（logo 调用处都传 null，不画）
     */
    public static boolean createQRImage(String content, int width, int height, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The layout is row-major: pixel (x, y) sits at y * width + x, so in a 200x200 code
            // the point (3, 1) is at index 203.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            // try-with-resources closes the stream even when compress throws.
            try (FileOutputStream out = new FileOutputStream(USER_SCAN_CODE_FILE)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
