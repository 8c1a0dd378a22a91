/*
 * Immutable request result pairing a success or error code with optional data. Instances are made
 * only through Builder, which provides success with or without data and errors without data.
 */
package com.go2.tool.listener;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;

/**
 * 请求结果：结果码和数据
 */
public class Result<T> {
    private final ResultCode code;
    private final T data;

    /**
     * Private, so Builder is the only way to create a Result.
     */
    private Result(ResultCode code, T data) {
        this.code = code;
        this.data = data;
    }

    public ResultCode getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public enum ResultCode {
        /**
         * 成功
         */
        SUCCESS,
        /**
         * 失败（无数据、数据不对或服务器、网络出错）
         */
        ERROR
    }

    public static class Builder<T> {

        public Result<T> buildSuccess(T data) {
            return new Result<>(ResultCode.SUCCESS, data);
        }

        public Result<T> buildEmptySuccess() {
            return new Result<>(ResultCode.SUCCESS, null);
        }

        public Result<T> buildEmptyError() {
            return new Result<>(ResultCode.ERROR, null);
        }

        /**
         * 服务器或网络出错，错误提示由调用方根据 response 给出
         */
        public Result<T> buildError(Response<JSONObject> response) {
            // The response is not stored and the data is always null; callers keep the response
            // themselves if they need it.
            return new Result<>(ResultCode.ERROR, null);
        }
    }
}
