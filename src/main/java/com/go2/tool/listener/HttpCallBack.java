/*
 * Request callback with optional no-op onStart and onFinish hooks around a required onResult.
 */
package com.go2.tool.listener;

/**
 * 网络请求回调：onResult 必须实现，开始和结束按需重写
 */
public abstract class HttpCallBack implements IResultCallBack {

    public void onStart() {
    }

    @Override
    public abstract void onResult(Result result);

    public void onFinish() {
    }
}
