/*
 * Sends a JSON request asynchronously through `QTHttpManager` and reports the outcome through a
 * `QTRequestCallback`. `Builder` collects the method, URL, params, timeout and callback; `execute`
 * constructs the helper, whose constructor starts the GET or POST path. Both paths send the
 * params' JSON text with an "application/json" Content-Type. An empty response counts as a
 * failure, and success requires the response "code" to equal `ResultCode.OK`; any other code fails
 * with a message built from "code" and "msg".
 */
package com.quick.qt.analytics.request;

import android.text.TextUtils;

import com.quick.qt.analytics.pro.ErrorCode;
import com.quick.qt.analytics.pro.HttpCallback;
import com.quick.qt.analytics.pro.HttpRequest;
import com.quick.qt.analytics.pro.JsonUtils;
import com.quick.qt.analytics.pro.ResultCode;
import com.quick.qt.commonsdk.statistics.common.MLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QTRequestHelper {

	/**
	 * Fallback timeout in milliseconds, used whenever the configured value is outside 1 to 10.
	 */
	private static final int TIMEOUT = 3000;//3S

	public static class Builder {

		private QTHttpMethod method;
		private String httpUrl;
		private QTRequestCallback callBack;
		private JSONObject paramsMap;
		/**
		 * Read as seconds when sending. The default of 3000 lies outside 1 to 10, so it resolves
		 * to `TIMEOUT`, which is 3000 ms.
		 */
		private int connectionTimeout = TIMEOUT;

		public Builder(QTHttpMethod method, String httpUrl) {
			this.method = method;
			this.httpUrl = httpUrl;
		}

		public Builder params(JSONObject paramsMap) {
			this.paramsMap = paramsMap;
			return this;
		}

		public Builder callback(QTRequestCallback callBack) {
			this.callBack = callBack;
			return this;
		}

		public Builder connectionTimeout(int connectionTimeout) {
			this.connectionTimeout = connectionTimeout;
			return this;
		}

		/**
		 * The helper instance is discarded; the queued runnable carries the request.
		 */
		public void execute() {
			new QTRequestHelper(method, httpUrl, paramsMap, connectionTimeout, callBack);
		}
	}


	/**
	 * A response with code 1001 and msg "bad" gives "错误详情 [1001]: bad". A missing "code" gives 0
	 * and a missing "msg" gives "". Unparsable text returns null.
	 */
	private static String getErrorMsgFromResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			int errorCode = json.optInt("code");
			String errorText = json.optString("msg");
			return "错误详情 [" + errorCode + "]: " + errorText;
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Unparsable text yields -1; valid JSON without "code" yields 0.
	 */
	private static int getResultCode(String resultString) {
		int result = -1;
		try {
			JSONObject resultJson = new JSONObject(resultString);
			result = resultJson.optInt("code");
		} catch (Exception e) {
		}
		return result;
	}

	private void httpRequestGet(final QTHttpMethod method,final String url, final JSONObject params,final int connectionTimeout,
			final QTRequestCallback callback) {
		// The body text is built on the caller's thread, so `params` must be non-null before
		// anything is queued.
		final String requestString = params.toString();
		QTHttpManager.execute(new Runnable() {
			@Override
			public void run() {
				Map<String, String> headers = new HashMap<String, String>(1);
				headers.put("Content-Type", "application/json");
				HttpRequest request;
				request = new HttpRequest(url, HttpRequest.HttpMethod.GET, headers, new HttpCallback() {
					@Override
					public void onStartRequest() {
						MLog.i("QTRequestHelper httpRequestGet params: " + requestString);
					}

					@Override
					public void onRequestFailed(Throwable e) {
						MLog.e("request share params failed: " + e.getMessage());
						callback.onResultFail(e);
					}

					@Override
					public void onRequestSuccess(String resultString) {
						MLog.i("request share params success: " + resultString);
						if (TextUtils.isEmpty(resultString)) {
							callback.onResultFail(new Throwable(ErrorCode.EmptyResponse.getDescription()));
							return;
						}
						int resultCode = getResultCode(resultString);
						if (resultCode == ResultCode.OK.getCode()) {
							// The `try` also covers `onResultSuccess`, so an exception thrown by
							// the callback is reported to the same callback as a failure.
							try {
								JSONObject result = new JSONObject(resultString);
								callback.onResultSuccess(resultCode, result);
							} catch (Exception e) {
								callback.onResultFail(e);
								MLog.e("parse share params result failed: " + resultString);
							}
						} else {
							String errorMsg = getErrorMsgFromResponse(resultString);
							callback.onResultFail(new Throwable(errorMsg));
						}
					}
				});
				// Converts seconds to milliseconds: 5 becomes 5000 ms, while 0 or 15 fall back to
				// 3000 ms.
				request.send(connectionTimeout > 0 && connectionTimeout <= 10 ? connectionTimeout * 1000 : TIMEOUT, requestString);
			}
		});
	}

	private void httpRequestPost(final QTHttpMethod method, final String url, final JSONObject params,final int connectionTimeout,
			final QTRequestCallback callback) {
		// Same flow as the GET path apart from the HTTP method and the pretty-printed success log.
		final String requestString = params.toString();
		QTHttpManager.execute(new Runnable() {
			@Override
			public void run() {
				Map<String, String> headers = new HashMap<String, String>(1);
				headers.put("Content-Type", "application/json");
				HttpRequest request = new HttpRequest(url, HttpRequest.HttpMethod.POST, headers, new HttpCallback() {
					@Override
					public void onStartRequest() {
						MLog.i("QTRequestHelper httpRequestGet start request: " + requestString);
					}

					@Override
					public void onRequestFailed(Throwable e) {
						MLog.e("QTRequestHelper request failed: " + e.getMessage());
						callback.onResultFail(e);
					}

					@Override
					public void onRequestSuccess(String resultString) {
						MLog.i("QTRequestHelper request success: " + JsonUtils.formatJson(resultString));
						if (TextUtils.isEmpty(resultString)) {
							callback.onResultFail(new Throwable(ErrorCode.EmptyResponse.getDescription()));
							return;
						}
						int resultCode = getResultCode(resultString);
						if (resultCode == ResultCode.OK.getCode()) {
							try {
								JSONObject result = new JSONObject(resultString);
								callback.onResultSuccess(resultCode, result);
							} catch (Exception e) {
								callback.onResultFail(e);
								MLog.e("QTRequestHelper parse result failed: " + resultString);
							}
						} else {
							String errorMsg = getErrorMsgFromResponse(resultString);
							callback.onResultFail(new Throwable(errorMsg));
						}
					}
				});
				request.send(connectionTimeout > 0 && connectionTimeout <= 10 ? connectionTimeout * 1000 : TIMEOUT, requestString);
			}
		});
	}



	private QTRequestHelper(QTHttpMethod method, final String url, final JSONObject requestParams,int connectionTimeout,
			final QTRequestCallback callback) {
		// A method that is neither GET nor POST sends nothing and never invokes the callback.
		if (method == QTHttpMethod.GET) {
			httpRequestGet(method, url, requestParams,connectionTimeout, callback);
		} else if (method == QTHttpMethod.POST) {
			httpRequestPost(method, url, requestParams,connectionTimeout, callback);
		}
	}

}
