/*
 * RxJava error Consumer that first passes each Throwable to the shared RxErrorHandler's handler
 * factory, if one was given, and then always calls the subclass's onError.
 */
package com.nordelia.commonsdk.http;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * subscribe 的错误回调：先交给 RxErrorHandler 统一处理，再回调 onError
 */
public abstract class OnErrorConsumer implements Consumer<Throwable> {
    private RxErrorHandler mErrorHandler;

    public OnErrorConsumer(RxErrorHandler errorHandler) {
        this.mErrorHandler = errorHandler;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null handler skips the shared handling; onError still runs.
        if (mErrorHandler != null) {
            mErrorHandler.getHandlerFactory().handleError(throwable);
        }
        onError(throwable);
    }

    public abstract void onError(Throwable t);
}
