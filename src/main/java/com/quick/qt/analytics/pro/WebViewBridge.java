/*
 * Connects in-app web pages to the native tracking layer. init stores the application context,
 * starts PageTracker and creates a Handler. attach, or attachX5 by reflection, then configures a
 * WebView, appends userAgentSuffix to its user agent and exposes SpmJsInterface to page script
 * under bridgeName. handleAction parses one JSON action, notifies registered listeners of page
 * views and events, and dispatches on methodName to a handler from the static table; several
 * handlers forward parsed parameters to PageTracker. Replies to script, as in TranspHandler, are
 * posted through the Handler and evaluated in the attached WebView, and detach removes the
 * interface and clears the bridge-used flag.
 */
package com.quick.qt.analytics.pro;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quick.qt.commonsdk.UMConfigure;
import com.quick.qt.commonsdk.debug.UMRTLog;
import com.quick.qt.spm.SpmAgent;
import com.quick.qt.spm.ext.IWebViewJSBridgeEventListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 与h5通信
 */
public class WebViewBridge {

    private final static String sdkCode = "U4AA";
    /**
     * bridgeName is the global name under which page script reaches SpmJsInterface;
     * userAgentSuffix is appended after a ';' to each attached view's user agent.
     */
    private final static String bridgeName;
    private final static String userAgentSuffix;


    static {
        bridgeName = "Umeng4Aplus";
        userAgentSuffix = "Umeng4Aplus/1.0.0";
    }

    private final static String nativeAvailableCheck = "if(window.Aplus4Native && window.Aplus4Native.isAvailable)";
    private final static String javascriptPrefix = "javascript:";
    private final static String callbackFunction = "Aplus4Native.onCallBack";
    private final static String successResponse = "{\"result\":{},\"msg\":\"UA_SUCCESS\",\"code\":0}";
    private final static String unknownApiResponse = "{\"result\":{},\"msg\":\"UNKNOWN_API\",\"code\":1}";

    /**
     * Dispatch table from methodName to handler, filled once in the static block below;
     * handleAction ignores any name that is not registered here.
     */
    private static Map<String, JsApiHandler> handlers = new HashMap<String, JsApiHandler>();

    /**
     * Plain base handler shared by both updatePage keys. It is declared above the static block
     * that registers it because static initializers run in textual order; declared below, it would
     * still be null when registered.
     */
    private static JsApiHandler updatePageHandler = new BaseJsApiHandler();

    static {
        handlers.put("sendPV", new PvHandler());
        handlers.put("sendEvent", new EventHandler());
        handlers.put("registerGlobalProperties", new GlobalPropertyRegistrar());
        handlers.put("clearGlobalProperties", new ClearPropertiesHandler());
        handlers.put("getGlobalProperties", new GetPropertiesHandler());
        handlers.put("getGlobalProperty", new GetPropertyHandler());
        handlers.put("unregisterGlobalProperty", new UnregisterPropertyHandler());
        handlers.put("getNativePageTransp", new TranspHandler());
        handlers.put("updatePageUtparam", updatePageHandler);
        handlers.put("updateNextPageUtparam", updatePageHandler);
    }

    /**
     * Handles sendPV. It resolves the page name, syncs the three spm keys with PageTracker in both
     * directions, gathers the transp, transfer and schema maps, and sends the page view.
     */
    private static class PvHandler extends BaseJsApiHandler {
        @Override
        public JSONObject handle(String sid, String callback, JSONObject obj) {
            if (obj != null) {
                UMRTLog.i("QtTrackRT", "--->>>sendPV: params = " + obj.toString());
            } else {
                UMRTLog.i("QtTrackRT", "--->>>sendPV: params = null");
            }

            // The page name stays unknown only when sdkArgs is absent or not an object; if sdkArgs
            // lacks id, optString yields an empty string instead.
            String pageName = "unknown";
            if (obj.has("sdkArgs")) {
                JSONObject sdkArgsJsonObj = obj.optJSONObject("sdkArgs");
                if (sdkArgsJsonObj != null) {
                    pageName = sdkArgsJsonObj.optString("id");
                }
            }

            Map<String, Object> pageParams = parsePageParams(obj);
            // For each spm key, a missing value is filled from PageTracker, while a supplied value
            // overwrites PageTracker's, so the page's values carry on to later calls. The cast
            // expects a string, and any other type throws ClassCastException, which handleAction's
            // catch absorbs.
            if (!pageParams.containsKey("spm-cnt")) {
                pageParams.put("spm-cnt", PageTracker.getInstance().getSpmCnt());
            } else {
                String spmc = (String) pageParams.get("spm-cnt");
                PageTracker.getInstance().setSpmCnt(spmc);
            }

            if (!pageParams.containsKey("spm-pre")) {
                pageParams.put("spm-pre", PageTracker.getInstance().getSpmPre());
            } else {
                String spmpre = (String) pageParams.get("spm-pre");
                PageTracker.getInstance().setSpmPre(spmpre);
            }

            if (!pageParams.containsKey("spm-url")) {
                pageParams.put("spm-url", PageTracker.getInstance().getSpmUrl());
            } else {
                String spmurl = (String) pageParams.get("spm-url");
                PageTracker.getInstance().setSpmUrl(spmurl);
            }

            Map<String, Object> transpMap = parseTranspParams(obj);
            Map<String, Object> transferMap = parseTransferParams(obj);

            UMRTLog.i("QtTrackRT","sendPV 桥接：transferMap === " + transferMap);



            Map<String, Object> schemaParams = parseSchemaParams(obj);
            PageTracker.getInstance().sendPv(pageName,pageParams, transpMap, schemaParams,transferMap);

            return successResult();
        }
    }

    /**
     * Handles sendEvent like PvHandler, but spm values flow only from PageTracker into the params;
     * supplied values are not written back, and no transfer map is sent.
     */
    private static class EventHandler extends BaseJsApiHandler {
        @Override
        public JSONObject handle(String sid, String callback, JSONObject obj) {
            UMRTLog.i("QtTrackRT","--->>>customEvent: sid = " + sid + " ; " + callback + "; obj = " + obj.toString());
            UMRTLog.i("QtTrackRT", "--->>>customEvent: params = " + obj.toString());

            UMRTLog.i("QtTrackRT", "--->>>sendEvent: params = " + obj.toString());

            String pageName = "unknown";
            if (obj.has("sdkArgs")) {
                JSONObject sdkArgsJsonObj = obj.optJSONObject("sdkArgs");
                if (sdkArgsJsonObj != null) {
                    pageName = sdkArgsJsonObj.optString("id");
                }
            }
            Map<String, Object> pageParams = parsePageParams(obj);
            if (!pageParams.containsKey("spm-cnt")) {
                pageParams.put("spm-cnt", PageTracker.getInstance().getSpmCnt());
            }
            if (!pageParams.containsKey("spm-pre")) {
                pageParams.put("spm-pre", PageTracker.getInstance().getSpmPre());
            }
            if (!pageParams.containsKey("spm-url")) {
                pageParams.put("spm-url", PageTracker.getInstance().getSpmUrl());
            }
            Map<String, Object> transpMap = parseTranspParams(obj);
            Map<String, Object> schemaParams = parseSchemaParams(obj);

            PageTracker.getInstance().sendPageEvent(pageName,pageParams, transpMap, schemaParams);
            return successResult();
        }
    }

    /**
     * Sends every parsed param as a raw event through PageTracker.sendRawEvent and reports
     * success.
     */
    private static class GlobalPropertyRegistrar extends BaseJsApiHandler {
        @Override
        public JSONObject handle(String sid, String callback, JSONObject obj) {
            UMRTLog.i("QtTrackRT","--->>>PageAppear: sid = " + sid + " ; " + callback + "; obj = " + obj.toString());
            UMRTLog.i("QtTrackRT", "--->>>PageAppear: params = " + obj.toString());

            UMRTLog.i("QtTrackRT", "--->>>registerGlobalProperties: params = " + obj.toString());

            Map<String, Object> pageParams = parseParams(obj);
            PageTracker.getInstance().sendRawEvent(pageParams);

            return successResult();
        }
    }

    private static class ClearPropertiesHandler extends BaseJsApiHandler {
        @Override
        public JSONObject handle(String sid, String callback, JSONObject obj) {
            if (obj != null) {
                UMRTLog.i("QtTrackRT", "--->>>clearGlobalProperties: params = " + obj.toString());
            } else {
                UMRTLog.i("QtTrackRT", "--->>>clearGlobalProperties: params = null");
            }
            //空实现

            return successResult();
        }
    }

    private static class GetPropertiesHandler extends BaseJsApiHandler {
        @Override
        public JSONObject handle(String sid, String callback, JSONObject obj) {
            if (obj != null) {
                UMRTLog.i("QtTrackRT", "--->>>getGlobalProperties: params = " + obj.toString());
            } else {
                UMRTLog.i("QtTrackRT", "--->>>getGlobalProperties: params = null");
            }
            //空实现


            return successResult();
        }
    }

    private static class GetPropertyHandler extends BaseJsApiHandler {
        @Override
        public JSONObject handle(String sid, String callback, JSONObject obj) {
            if (obj != null) {
                UMRTLog.i("QtTrackRT", "--->>>getGlobalProperty: params = " + obj.toString());
            } else {
                UMRTLog.i("QtTrackRT", "--->>>getGlobalProperty: params = null");
            }
            //空实现
            return successResult();
        }
    }

    private static class UnregisterPropertyHandler extends BaseJsApiHandler {
        @Override
        public JSONObject handle(String sid, String callback, JSONObject obj) {
            if (obj != null) {
                UMRTLog.i("QtTrackRT", "--->>>unregisterGlobalProperty: params = " + obj.toString());
            } else {
                UMRTLog.i("QtTrackRT", "--->>>unregisterGlobalProperty: params = null");
            }
            Map<String, Object> pageParams = parseParams(obj);
            if (pageParams.containsKey("key")) {
                String key = (String) pageParams.get("key");
            }

            return successResult();
        }
    }



    /**
     * Answers getNativePageTransp by calling back into the page: the pending page params become
     * result.transp next to the sid, wrapped with msg UA_SUCCESS and code 0, and the script is
     * posted through runScriptOnHandler.
     */
    private static class TranspHandler extends BaseJsApiHandler {
        @Override
        public JSONObject handle(String sid, String callback, JSONObject obj) {
            if (obj != null) {
                UMRTLog.i("QtTrackRT", "--->>>getNativePageTransp: params = " + obj);
            } else {
                UMRTLog.i("QtTrackRT", "--->>>getNativePageTransp: params = null");
            }

            UMRTLog.i("QtTrackRT", "--->>>getNativePageTransp  callback = " + callback);
            JSONObject result = new JSONObject();
            try {

                Map<String, String> transpMap = PageTracker.getInstance().getPendingPageParams();
                UMRTLog.i("QtTrackRT", "--->>>getNativePageTransp  transpMap = " + transpMap);
                JSONObject transpJsonObject = new JSONObject(transpMap);
                UMRTLog.i("QtTrackRT", "--->>>getNativePageTransp  transpJSON = " + transpJsonObject);
                result.put("transp", transpJsonObject);
                result.put("sid", sid);

                JSONObject response = new JSONObject();
                response.put("msg", "UA_SUCCESS");
                response.put("code", Integer.valueOf(0));
                response.put("result", result);
                UMRTLog.i("QtTrackRT", "--->>>getNativePageTransp  result = " + result);
                // sid and the response are inserted unquoted. Example: callback cb with sid 7
                // gives try{cb(7,{...response JSON...})}catch(e){}, and the try block keeps a
                // script error inside the page.
                String JSScript = "try{" + callback + "(" + sid + "," + response + ")}catch(e){}";
                UMRTLog.i("QtTrackRT", "--->>>getPageProperties  JSScript = " + JSScript);

                WebViewBridge.getInstance().runScriptOnHandler(JSScript);
            } catch (Exception localException) {

            }
            // Any failure while building or posting the reply is swallowed and success is still
            // returned; handleAction discards the return value either way.
            return successResult();
        }
    }



    /**
     * Listeners that receive raw sendPV and sendEvent actions; both adding and iterating happen
     * under the static lock.
     */
    private final List<IWebViewJSBridgeEventListener> listeners = new ArrayList<IWebViewJSBridgeEventListener>();
    private final static Object lock = new Object();

    /**
     * Holder-class idiom: the JVM creates INSTANCE on the first getInstance call, once and
     * thread-safely, without explicit locking.
     */
    public static WebViewBridge getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final WebViewBridge INSTANCE = new WebViewBridge();
    }


    private Context appContext = null;

    /**
     * Holds the validated view from attachX5 until interface injection; it is reset to null once
     * injection succeeds.
     */
    private Object x5WebView = null;
    /**
     * Static, so at most one standard WebView is attached at a time, and each attach replaces the
     * previous one.
     */
    private static WebView webView = null;
    /**
     * Created in init on the calling thread's Looper; runScriptOnHandler drops scripts while it is
     * null.
     */
    private Handler handler = null;

    private WebViewBridge() {

    }

    private class PageLoadClient extends WebViewClient {
        /**
         * Becomes true on the first onPageFinished and never goes back to false.
         */
        private boolean pageLoaded = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!pageLoaded) {
                pageLoaded = true;
            }
        }
    }

    private class SpmJsInterface {
        Context context;

        SpmJsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void CALL(String action) {

            SpmAgent.CALL(action);
        }


        @JavascriptInterface
        public String env() {

            return SpmAgent.env();
        }

        @JavascriptInterface
        public String version() {

            return SpmAgent.version();
        }
    }


    /**
     * 解除与系统WebView的绑定.
     */
    public void detach() {

        if (webView != null) {
            // The removed name is the same value as bridgeName, which undoes the injection made in
            // attach; the static reference is cleared even if nothing was attached.
            webView.removeJavascriptInterface("Umeng4Aplus");
        }
        webView = null;

        if (x5WebView != null) {
            x5WebView = null;
        }
        // Keeps the per-app-key bridge flag in step with attach and attachX5, which set it to
        // true.
        FeatureRecorder.setJsBridgeUsed(UMConfigure.sAppkey, false);
    }

    public String getWebViewClassName() {
        // Requires an attached view, since webView is null before attach and after detach.
        return webView.getClass().getName();
    }

    private void evaluateScript(String script, ValueCallback<String> callback) {
        if (webView != null) {
            webView.evaluateJavascript(script, callback);
        }
    }

    /**
     * Posts the script to the handler thread, where the WebView is used. webView is read again
     * when the runnable runs, so a detach in between drops the script; the result callback ignores
     * the value.
     */
    private void runScriptOnHandler(final String script) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.evaluateJavascript(script, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Must come before attach and attachX5, which return early while appContext is null. new
     * Handler() binds to the calling thread's Looper, so that thread needs one, and posted scripts
     * later run on it.
     */
    public void init(Context application) {
        if (application != null) {
            appContext = application.getApplicationContext();
            PageTracker.getInstance().init(appContext);
            handler = new Handler();
        }
    }

    public void attach(WebView v) {
        if (appContext == null) {
            UMRTLog.i("QtTrackRT", "--->>> Umeng4AplusImpl:attach mAppContext is null, pls call init first.");
            return;
        }
        if (v != null) {
            // The view is stored before setup, so it stays attached even if a settings call below
            // throws.
            webView = v;
            try {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
                WebSettings settings = webView.getSettings();
                settings.setDomStorageEnabled(true);
                settings.setAllowFileAccess(true);
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                settings.setDatabaseEnabled(true);
                // JavaScript must be on for page script to reach the injected interface.
                settings.setJavaScriptEnabled(true);
                // Appends to the current string, so a user agent X becomes X;userAgentSuffix, and
                // a second attach of the same view appends the suffix again.
                String UA = settings.getUserAgentString() + ";" + userAgentSuffix;
                settings.setUserAgentString(UA);//修改原来的ua
                SpmJsInterface jsInterface = new SpmJsInterface(appContext);
                webView.addJavascriptInterface(jsInterface, bridgeName);
                FeatureRecorder.setJsBridgeUsed(UMConfigure.sAppkey, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            UMRTLog.i("QtTrackRT", "--->>> Umeng4AplusImpl:attach: parameter is null or it is not a webview object, pls check.");
        }
    }


    /**
     * Entry point for one script action: a JSON object whose params field holds a JSON object
     * encoded as a string. A missing or malformed params string makes new JSONObject throw before
     * the className check, so the action is dropped. className only has to be non-empty, because
     * dispatch uses methodName alone, and unknown names are ignored without a reply.
     */
    public void handleAction(String jsonString) {
        UMRTLog.i("QtTrackRT","--->>> action: " + jsonString);

        try {
            JSONObject action = new JSONObject(jsonString);
            String className = action.optString("className");
            String method = action.optString("methodName");

            String sid = action.optString("sid");
            String callback = action.optString("callback");
            String params = action.optString("params");
            JSONObject paramsObject = new JSONObject(params);

            if (TextUtils.isEmpty(className) ||
                    TextUtils.isEmpty(method)) {
                UMRTLog.i("QtTrackRT","--->>> className or method is empty.");
                return;
            } else {
                if (handlers.containsKey(method)) {
                    // Listeners get the raw action string before the handler runs, and only for
                    // sendPV and sendEvent.
                    if (method.equals("sendPV") || method.equals("sendEvent")) {
                        synchronized (lock) {
                            if (listeners.size() > 0) {
                                for (IWebViewJSBridgeEventListener listener : listeners) {
                                    listener.onEvent(jsonString);
                                }
                            }
                        }
                    }
                    // The JSONObject returned by the handler is discarded.
                    handlers.get(method).handle(sid, callback, paramsObject);
                }
            }
        } catch (Throwable t) {//单个API有异常，不能影响后面的api调用
            t.printStackTrace();
        }
    }

    /**
     * 适配腾讯 X5 webview
     */
    public void attachX5(Object v) {
        if (appContext == null) {
            UMRTLog.e("QtTrackRT", "--->>> Umeng4AplusImpl:attachX5 mAppContext is null, pls call init first.");
            return;
        }
        try {
            if (v != null) {
                // Accepts v only if it is this class or a subclass of it. If the class cannot be
                // loaded, the Throwable is swallowed here and the reflective block below logs the
                // failure.
                String webviewClsName = "com.tencent.smtt.sdk.WebView";
                String webviewClsSimpleName = "com.tencent.smtt.sdk.WebView";
                boolean webviewCLSAssignableFrom = Class.forName(webviewClsName).isAssignableFrom(v.getClass());
                if (!webviewClsSimpleName.equals(v.getClass().getName()) && !webviewCLSAssignableFrom) {
                    UMRTLog.e("QtTrackRT", "--->>> Umeng4AplusImpl:attachX5 parameter v must be com.tencent.smtt.sdk.WebView Object.");
                    return;
                }
                x5WebView = v;
                // The flag is set before the reflective setup below, so it stays true if that
                // setup fails.
                FeatureRecorder.setJsBridgeUsed(UMConfigure.sAppkey, true);
            } else {
                UMRTLog.i("QtTrackRT", "--->>> Umeng4AplusImpl:attachX5: parameter is null or it is not a com.tencent.smtt.sdk.WebView object, pls check.");
                return;
            }
        } catch (Throwable throwable) {
        }


        // Reflectively appends userAgentSuffix to the view's user agent and registers
        // SpmJsInterface under bridgeName, like attach does, without a compile-time dependency on
        // these classes. getDeclaredMethod finds only methods declared on the named class itself,
        // and it throws instead of returning null when a method is absent.
        Class clazz;
        try {
            clazz = Class.forName("com.tencent.smtt.sdk.WebView");
            Method method = clazz.getDeclaredMethod("getSettings");
            if (method != null) {
                Object object = method.invoke(x5WebView);
                if (object != null) {
                    Class clazz0 = Class.forName("com.tencent.smtt.sdk.WebSettings");
                    //获取原有UA并追加自定义字符串
                    String oldUA = "";
                    Method method0 = clazz0.getDeclaredMethod("getUserAgentString");
                    if (method0 != null) {
                        oldUA = (String) method0.invoke(object);
                    }
                    Method toSetMethod = clazz0.getDeclaredMethod("setUserAgentString", String.class);
                    if (toSetMethod != null) {
                        toSetMethod.invoke(object, oldUA + ";" + userAgentSuffix);
                    }

                    //为webView注入JS Interface
                    Method addJSI = clazz.getDeclaredMethod("addJavascriptInterface", Object.class, String.class);
                    if (addJSI != null) {
                        SpmJsInterface jsInterface = new SpmJsInterface(appContext);
                        addJSI.invoke(v, jsInterface, bridgeName);
                        // Cleared only after injection succeeds, so x5WebView stays non-null after
                        // a failed injection until detach clears it.
                        x5WebView = null;
                    }
                }
            }
        } catch (Throwable e) {
            UMRTLog.e("QtTrackRT", "--->>> Umeng4AplusImpl:attachX5 addJavascriptInterface failed.");
        }
    }

    /**
     * Keeps listeners in registration order and allows duplicates; the shared lock makes an add
     * wait for any dispatch in progress.
     */
    public void addEventListener(IWebViewJSBridgeEventListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }


}
