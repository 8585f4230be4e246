package com.callaren.sdk.callback;

/**
 * 支付结果监听，由游戏设置到 DataCacheHandler
 */
public interface MrPayBack {
}
