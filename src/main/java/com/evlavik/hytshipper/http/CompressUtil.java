/*
 * Gzip-compresses and decompresses whole byte arrays in memory. HttpTool compresses request JSON
 * before encryption and decompresses responses after decryption.
 */
package com.evlavik.hytshipper.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 解压缩
 */

public class CompressUtil {
    // gzip压缩
    public static byte[] compressByGzip(byte[] bytes){
        // Null or empty input returns null, not an empty gzip stream, so callers must handle null.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(baos);
            gzip.write(bytes);
            gzip.close();
        } catch (IOException e) {
            // An IOException is only printed, and whatever bytes were written so far are returned.
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    public static byte[] uncompressByGzip(byte[] in,String encoding)
            throws IOException {
        if (in == null || in.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(in);
        GZIPInputStream unzip = new GZIPInputStream(inputStream);
        byte[] buffer = new byte[256];
        int count = -1;
        // read returns -1 at the end of the stream. A corrupt stream throws IOException out of
        // this method, unlike compressByGzip, which swallows it.
        while ((count = unzip.read(buffer)) >= 0) {
            out.write(buffer, 0, count);
        }
        unzip.close();
        return out.toByteArray();
    }
}
