/*
 * Single-method callback that receives a request Result.
 */
package com.go2.tool.listener;

/**
 * 请求结果回调
 */
public interface IResultCallBack {
    /**
     * Takes the raw Result type, so the data type is not checked at compile time.
     */
    void onResult(Result result);
}
