package com.callaren.common.entity.pojo;

/**
 * 第三方支付信息的基类
 */
public class ThirdPayInfo {
}
