/*
 * Encrypts and decrypts bytes and strings with AES, using one key set up in the constructor and
 * one cipher for each direction, both kept for the object's lifetime. The string methods encode
 * text as UTF-8, pass it through the byte methods, and carry ciphertext as single-line Base64.
 * Every failure is printed and returned as null, so callers check for null instead of catching
 * exceptions.
 */
package com.callaren.sdk.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * aes加密工具类
 */
public class AesCipher {

    // AES加密与解密秘钥
    private SecretKeySpec key;

    /**
     * If initCipher fails, both ciphers stay null; each later call then hits a caught exception
     * and returns null.
     */
    private Cipher encryptCipher;

    private Cipher decryptCipher;

    public AesCipher() {
        initCipher();
    }

    private void initCipher() {
        try {
            // The ASCII bytes of this string are the raw key, so its length in bytes must be 16,
            // 24 or 32 for AES to accept it.
            String secretKey = "YOUR_AES_KEY_16B";
            byte[] encryptKey = secretKey.getBytes("ASCII");
            key = new SecretKeySpec(encryptKey, "AES");
            // No mode or padding is named, so both ciphers use the provider's defaults for plain
            // AES.
            encryptCipher = Cipher.getInstance("AES");
            encryptCipher.init(Cipher.ENCRYPT_MODE, key);
            decryptCipher = Cipher.getInstance("AES");
            decryptCipher.init(Cipher.DECRYPT_MODE, key);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public byte[] encrypt(byte data[]) {
        byte encryptedData[] = null;
        try {
            // Null or empty input skips the cipher and returns null, not an empty array.
            if (data != null && data.length > 0)
                encryptedData = encryptCipher.doFinal(data);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return encryptedData;
    }

    public byte[] decrypt(byte data[], int offset, int len) {
        byte decryptedData[] = null;
        try {
            // offset is not checked here; a slice out of range throws inside doFinal, which is
            // caught and gives null.
            if (data != null && len > 0)
                decryptedData = decryptCipher.doFinal(data, offset, len);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return decryptedData;
    }

    public String encrypt(String str) {
        if (str == null)
            return null;
        try {
            byte[] data = encrypt(str.getBytes("utf-8"));
            if (data != null && data.length > 0) {
                return Base64.encodeToString(data, Base64.NO_WRAP);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public String decrypt(String str) {
        if (str == null)
            return null;
        try {
            // Expects Base64 without line breaks, as encrypt(String) produces; malformed input
            // throws IllegalArgumentException, which is caught below.
            byte[] data = Base64.decode(str, Base64.NO_WRAP);
            byte[] decryptedData = decrypt(data, 0, data.length);
            // A wrong key or bad padding makes doFinal fail inside decrypt, and this check turns
            // that null into a null return.
            if (decryptedData != null && decryptedData.length > 0) {
                return new String(decryptedData, "utf-8");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

}
