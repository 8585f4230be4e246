package com.callaren.sdk.utils;

import java.util.HashMap;

/**
 * 请求参数表，键和值都是字符串
 */
public class MrRequestMap extends HashMap<String, String> {
}
