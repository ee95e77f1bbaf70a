/*
 * Encrypts and decrypts bytes with DES using a string key. Both directions build a fresh Cipher
 * through cipher.
 */
package com.evlavik.hytshipper.http;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密，密文以 Base64 文本传输
 */
public class EncryptUtil {

    // DES加密，返回 Base64 文本的字节
    public static byte[] encryptDES(byte[] data, String key) throws Exception {
        return Base64Util.Encode(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data));
    }

    // Base64 文本解码后 DES解密
    public static byte[] decryptDES(byte[] data, String key) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64Util.decode(data));
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // DESKeySpec uses the first 8 bytes of the key's UTF-8 form and throws InvalidKeyException
        // if there are fewer.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8")));
        // PKCS5 padding makes the ciphertext a multiple of 8 bytes: 5 input bytes give 8, and 8
        // give 16.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, secretKey);
        return cipher;
    }
}
