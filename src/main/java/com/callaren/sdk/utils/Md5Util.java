/*
 * Computes MD5 digests of strings or byte ranges and renders them as lowercase hex. Each range
 * passes through isValidRange before hashing. An invalid range, empty input or missing algorithm
 * gives null instead of an exception.
 */
package com.callaren.sdk.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String source) {
        // Null and empty strings both return null, not the hash of empty input.
        if (source == null || "".equals(source)) {
            return null;
        }
        try {
            byte[] sourceBytes = source.getBytes("utf-8");
            return md5Hex(sourceBytes, 0, sourceBytes.length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String toHex(final byte[] data) {
        if (null != data && data.length > 0) {
            int len = data.length;
            StringBuilder result = new StringBuilder(len * 2);

            for(int i=0; i<len; ++i) {
                // A negative byte widens to a char with its high bits set, but the masks keep only
                // the low eight bits: byte 0xAB gives hi 0xA and lo 0xB, so "ab".
                char  c  = (char)data[i];
                int   hi = (c & 0xf0) >>> 4;
                int   lo = c & 0x0f;

                result.append(HEX_DIGITS[hi]).append(HEX_DIGITS[lo]);
            }
            return result.toString();
        }
        // Reached when the digest is null, so md5Hex passes null through.
        return null;
    }


    public static byte[] md5Digest(final byte[] buffer,final  int offset, final int len) {
        return digest(buffer, offset, len, "MD5");
    }

    private static byte[] digest(final byte[] buffer, final int offset, final int len, final String algorithm) {
        byte[] digest = null;
        if (!isValidRange(buffer, offset, len)) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(buffer, offset, len);
            digest = md.digest();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;
    }


    public static String md5Hex(final byte[] buffer, final int offset, final int len) {
        return toHex(md5Digest(buffer, offset, len));
    }

    public static boolean isValidRange(final byte[] buffer, final int offset, final int len) {
        // A zero or negative length is rejected, so an empty range is never hashed.
        if (buffer == null || offset < 0 || len <= 0) {
            return false;
        }
        int bufLen = buffer.length;

        if (bufLen <= 0) {
            return false;
        }

        int lastIndex = bufLen - 1;

        if (offset > lastIndex) {
            return false;
        }

        // Index of the last byte in the range. For a 10-byte buffer, offset 8 and len 3 give 10,
        // past the last index 9, so the range is rejected.
        int last = offset + len - 1;

        return last <= lastIndex;

    }
}
