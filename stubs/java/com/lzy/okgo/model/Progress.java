// Stand-in for OkGo's com.lzy.okgo.model.Progress: how far an upload or download has come.
package com.lzy.okgo.model;

public class Progress {
    public String url;
    public float fraction;
    public long currentSize;
    public long totalSize;
}
