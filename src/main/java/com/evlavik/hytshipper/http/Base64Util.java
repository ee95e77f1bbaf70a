/*
 * Base64 encoder and decoder for byte arrays, using the standard alphabet with = padding. Encode
 * packs every three input bytes into a 24-bit integer and writes four alphabet characters, adding
 * a space after every fifteen groups. decode skips spaces and control characters, reads four
 * characters at a time and stops at the first padded group.
 */
package com.evlavik.hytshipper.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * base64编解码工具
 */
public class Base64Util {

    public static final String UTF8 = "UTF-8";

    /**
     * The array index is the 6-bit value; decode(char) below is its inverse.
     */
    private static final char legalChars[] = { 'A', 'B', 'C', 'D', 'E', 'F', 'G',

            'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U',

            'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i',

            'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w',

            'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+',

            '/' };
    /**
     * Example: bytes 0x4D 0x61 0x6E form 0x4D616E, split into 6-bit values 19, 22, 5 and 46,
     * giving "TWFu".
     */
    public static byte[] Encode(byte[] bytes) throws UnsupportedEncodingException {

        int size = bytes.length;

        // Output is about 4/3 of the input length, so a capacity of 3/2 avoids growing the buffer.
        StringBuffer stringBuffer = new StringBuffer(
                bytes.length*3/2);

        // 已输出的组数，每15组后插入一个空格

        int count = 0;

        int i = 0;

        // Runs only while three whole bytes remain; for 0, 1 or 2 input bytes the loop never runs.
        while (i < size - 2) {

            // 以下3个byte为一组，所有 byte位移动后变成Integer

            // 下面的表达式需要注意每个位移与 & 的优先级

            int b = ((bytes[i++] & 0xff) << 16)

                    | ((bytes[i++] & 0xff) << 8)

                    | (bytes[i++] & 0xff);

            // 按每6位IntegerByte，从高位开始拿出

            stringBuffer.append(legalChars[(b >> 18) & 0x3f]);

            stringBuffer.append(legalChars[(b >> 12) & 0x3f]);

            stringBuffer.append(legalChars[(b >> 6) & 0x3f]);

            stringBuffer.append(legalChars[b & 0x3f]);

            // The post-increment puts a space after the 15th full group, every 60 characters; if
            // the input ends on such a group the output ends with a space, which decode skips.
            if(count++ >= 14) {

                stringBuffer.append(" ");

                count = 0;

            }

        }

        // 最后如果还剩下2个

        if (i == size - 2) {

            // Two leftover bytes give 16 bits: three characters, the last padded with two zero
            // bits, then one "=".
            int b = ((bytes[i++] & 0xff) << 16) | ((bytes[i++] & 0xff) << 8);

            stringBuffer.append(legalChars[(b >> 18) & 0x3f]);

            stringBuffer.append(legalChars[(b >> 12) & 0x3f]);

            stringBuffer.append(legalChars[(b >> 6) & 0x3f]);

            stringBuffer.append("=");

        } else if (i == size - 1) {

            // One leftover byte gives two characters plus "=="; for example 0x4D gives "TQ==".
            int b = (bytes[i++] & 0xff) << 16;

            stringBuffer.append(legalChars[(b >> 18) & 0x3f]);

            stringBuffer.append(legalChars[(b >> 12) & 0x3f]);

            stringBuffer.append("==");

        }

        // The output is pure ASCII, so UTF-8 encoding cannot fail even though the checked
        // exception is declared.
        return stringBuffer.toString().getBytes(UTF8);

    }

    public static byte[] decode(byte[] bytes) {

        // Uses the platform default charset, which is enough for Base64 text since it is ASCII.
        String s = new String(bytes);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {

            decode(s, byteArrayOutputStream);

        } catch (IOException e) {

            // The exception is rethrown with no message or cause.
            throw new RuntimeException();

        }

        byte[] decodedBytes = byteArrayOutputStream.toByteArray();

        try {

            byteArrayOutputStream.close();

        } catch (IOException ex) {

            System.err.println("Error while decoding BASE64: " + ex.toString());

        }

        return decodedBytes;

    }

    private static void decode(String s, OutputStream os) throws IOException {

        int i = 0;

        int len = s.length();

        while (true) {

            // Skips every character up to ' ', which covers the spaces Encode inserts as well as
            // line breaks.
            while (i < len && s.charAt(i) <= ' ')

                i++;

            if (i == len)

                break;

            // Reads four characters with no bounds check, so input that isn't in whole groups of
            // four, or has whitespace inside a group, throws StringIndexOutOfBoundsException or
            // fails in decode(char).
            int tri = (decode(s.charAt(i)) << 18)

                    + (decode(s.charAt(i + 1)) << 12)

                    + (decode(s.charAt(i + 2)) << 6)

                    + (decode(s.charAt(i + 3)));

            os.write((tri >> 16) & 255);

            // "=" in third place means the group held one byte and in fourth place two; decoding
            // stops there, so anything after the first padded group is ignored.
            if (s.charAt(i + 2) == '=')

                break;

            os.write((tri >> 8) & 255);

            if (s.charAt(i + 3) == '=')

                break;

            os.write(tri & 255);

            i += 4;

        }

    }

    /**
     * Maps A–Z to 0–25, a–z to 26–51 and 0–9 to 52–61; '=' maps to 0 so padding adds no bits.
     */
    private static int decode(char c) {

        if (c >= 'A' && c <= 'Z')

            return ((int) c) - 65;

        else if (c >= 'a' && c <= 'z')

            return ((int) c) - 97 + 26;

        else if (c >= '0' && c <= '9')

            return ((int) c) - 48 + 26 + 26;

        else

            switch (c) {

                case '+':

                    return 62;

                case '/':

                    return 63;

                case '=':

                    return 0;

                default:

                    // Any other character, such as '-' or '_' from URL-safe Base64, stops decoding
                    // with an exception.
                    throw new RuntimeException("unexpected code: " + c);

            }

    }
}
