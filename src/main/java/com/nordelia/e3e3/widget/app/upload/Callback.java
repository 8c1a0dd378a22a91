package com.nordelia.e3e3.widget.app.upload;

/**
 * describe 上传监听器
 */
public interface Callback<T> {
    /**
     * 主线程回调
     */
    void uploadProgress(Progress progress);
}
