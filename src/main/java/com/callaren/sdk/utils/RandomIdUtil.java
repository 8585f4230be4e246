/*
 * Builds random ids of two lowercase letters followed by eight digits, with or without a "mr_"
 * prefix.
 */
package com.callaren.sdk.utils;

import java.util.Random;

public class RandomIdUtil {

    /**
     * 生成随机id
     * @return
     */
    public static String generatePrefixedId(){
        String letters = "abcdefghijklmnopqrstuvwxyz";
        String digits = "0123456789";
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        // The result has 13 characters, for example "mr_kq04718263"; 26*26*10^8 gives about 6.8e10
        // possible ids.
        builder.append("mr_");
        builder.append(letters.charAt(random.nextInt(letters.length())));
        builder.append(letters.charAt(random.nextInt(letters.length())));
        for (int i = 0; i < 8; i++) {
            builder.append(digits.charAt(random.nextInt(digits.length())));
        }
        return builder.toString();
    }

    /**
     * 生成随机id
     * @return
     */
    public static String generateId(){
        String letters = "abcdefghijklmnopqrstuvwxyz";
        String digits = "0123456789";
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        // Same pattern without the prefix, giving 10 characters, for example "kq04718263".
        builder.append(letters.charAt(random.nextInt(letters.length())));
        builder.append(letters.charAt(random.nextInt(letters.length())));
        for (int i = 0; i < 8; i++) {
            builder.append(digits.charAt(random.nextInt(digits.length())));
        }
        return builder.toString();
    }

}
