package com.callaren.sdk.entity;

/**
 * 初始化参数
 */
public class MrInitEntity {
}
