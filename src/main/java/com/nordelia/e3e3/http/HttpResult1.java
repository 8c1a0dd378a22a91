/*
 * Wraps one response as a text code, a message and a typed payload, where success depends only on
 * the code.
 */
package com.nordelia.e3e3.http;

/**
 * 接口统一返回格式：{"code":"0","msg":"...","data":...}，code 为 "0" 表示成功
 */
public class HttpResult1<T> {
    private String code;
    private String msg;
    private T data;

    public HttpResult1() {
    }

    public boolean isSuccess() {
        // Calling equals on the literal means a null code gives false instead of throwing; any
        // other text, such as "00", also counts as failure.
        return "0".equals(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
