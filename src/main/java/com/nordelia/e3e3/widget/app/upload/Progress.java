/*
 * Holds the running byte counts of an upload. changeProgress adds the bytes just written,
 * recomputes fraction and passes the same object to an optional callback.
 */
package com.nordelia.e3e3.widget.app.upload;

/**
 * 上传进度：已写入字节数、总字节数和完成比例（0~1）
 */
public class Progress {
    public long totalSize;
    public long currentSize;
    public float fraction;

    /**
     * 累加本次写入的字节数，更新比例后回调
     */
    public static Progress changeProgress(Progress progress, long writeSize, Action action) {
        progress.currentSize += writeSize;
        // A totalSize of zero or less gives 0 and avoids dividing by zero. For example, 512 of
        // 2048 bytes gives 0.25. The value is not clamped, so going past totalSize gives a
        // fraction above 1.
        progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1.0f / progress.totalSize : 0;
        if (action != null) {
            action.call(progress);
        }
        return progress;
    }

    public interface Action {
        void call(Progress progress);
    }
}
