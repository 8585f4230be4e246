package com.callaren.sdk.utils;

import java.util.Random;

public class RandomIdUtil {

    /**
     * 生成随机id
     * @return
     */
    public static String generatePrefixedId(){
        String str = "abcdefghijklmnopqrstuvwxyz";
        String str1 = "0123456789";
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        builder.append("mr_");
        builder.append(str.charAt(random.nextInt(str.length())));
        builder.append(str.charAt(random.nextInt(str.length())));
        for (int i = 0; i < 8; i++) {
            builder.append(str1.charAt(random.nextInt(str1.length())));
        }
        return builder.toString();
    }

    /**
     * 生成随机id
     * @return
     */
    public static String generateId(){
        String str = "abcdefghijklmnopqrstuvwxyz";
        String str1 = "0123456789";
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        builder.append(str.charAt(random.nextInt(str.length())));
        builder.append(str.charAt(random.nextInt(str.length())));
        for (int i = 0; i < 8; i++) {
            builder.append(str1.charAt(random.nextInt(str1.length())));
        }
        return builder.toString();
    }

}
