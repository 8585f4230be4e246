package com.callaren.common;

/**
 * 这里是资源占位符
 */
public final class R {
    
}
