/*
 * Public fields with no logic; callers set result and data before serializing.
 */
package com.belvelio.FXCQ1;

/**
 * 回传给H5页面的数据，Gson序列化为 {"result":"success"|"fail","data":{...}}
 */
public class ExchangeData {
    public String result;
    public Object data;
}
