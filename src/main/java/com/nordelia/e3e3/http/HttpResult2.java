/*
 * Wraps one response as a numeric code, a message and a typed payload.
 */
package com.nordelia.e3e3.http;

/**
 * 第二种返回格式（/app/base/*、卖家消息）：{"code":0,"msg":"...","data":...}，code 为数字 0 表示成功
 */
public class HttpResult2<T> {
    /**
     * Starts at -1 so a body that leaves code unset reads as failure rather than the int default
     * of 0.
     */
    private int code = -1;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public T getData() {
        return data;
    }
}
