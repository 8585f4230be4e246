/*
 * Holds an error code and message pair, filled by the two-argument constructor or by the setters;
 * toString renders both for logs.
 */
package com.callaren.sdk.entity;

/**
 * 错误信息，会被序列化后传给H5页面
 */
public class MrError {
    private int code;
    private String msg;

    public MrError() {
    }

    public MrError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // msg is concatenated as is, so a null message prints as the text null.
        return "MrError{code=" + code + ", msg=" + msg + "}";
    }
}
