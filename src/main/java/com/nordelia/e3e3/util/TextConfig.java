/*
 * Keeps a locally stored copy of the server's text configuration in step with a version string.
 * getTextVersion asks the server for the current version; when the response code is 0,
 * checkVersion compares it with the version held in SettingsManager and, if they differ, getText
 * fetches the configuration, parses its data object into a TextInfo and upserts it by textId
 * through LitePal. The stored version changes only after that save succeeds, so a failed fetch or
 * save leaves the old version in place and the next check tries again. getTextInfo reads back the
 * row whose textId is 1.
 */
package com.nordelia.e3e3.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.manager.SettingsManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.http.callback.JSONCallBack;
import com.lzy.okgo.model.Response;
import com.nordelia.e3e3.entity.TextInfo;

import org.litepal.LitePal;

public class TextConfig {

    private Context mContext;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private volatile static TextConfig sTextConfig;

    private TextConfig(Context context) {
        // Keeping only the application context means the singleton does not hold on to an
        // Activity.
        mContext = context.getApplicationContext();
    }

    public static TextConfig getInstance(Context context) {
        if (sTextConfig == null) {
            synchronized (TextConfig.class) {
                if (sTextConfig == null)
                    sTextConfig = new TextConfig(context.getApplicationContext());
            }
        }
        return sTextConfig;
    }

    //检查版本号
    private void checkVersion(String nVersion){
        SettingsManager sm = SettingsManager.getInstance(mContext);
        String oVersion = sm.getString("key_text_config_version", "");
        Log.e("----------oVersion", oVersion);
        Log.e("----------nVersion", nVersion);
        // The stored default is empty, so on first run any non-empty server version triggers a
        // fetch.
        if (!oVersion.equals(nVersion)){
            getText(sm, nVersion);
            Log.e("-------update", "update");
        }
    }

    //获取版本号
    public void getTextVersion(){
        String url = CommonUtils.getUrl("/app/base/app-cfg-ver");
        HttpRequest request = new HttpRequest(mContext, url);
        request.exeAsyncGetNoParams(new JSONCallBack() {

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }


            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                if (jsonObject == null) {
                    return;
                }

                int code = jsonObject.getIntValue("code");

                if (code == 0){
                    String nVersion = jsonObject.getString("data");
                    if (nVersion == null) return;
                    checkVersion(nVersion);
                    Log.e("-------check", "check");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //获取文本信息
    public void getText(final SettingsManager sm, final String nVersion) {
        String url = CommonUtils.getUrl("/app/base/app-cfg");
        HttpRequest request = new HttpRequest(mContext, url);
        request.exeAsyncGetNoParams(new JSONCallBack() {

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }


            @Override
            public void onSuccess(Response<JSONObject> response) {
                try {
                    // A missing body or data object throws inside the try block and is only
                    // printed, so the stored version stays unchanged.
                    String json = response.body().getJSONObject("data").toJSONString();
                    TextInfo textInfo = JSON.parseObject(json,TextInfo.class);

                    if (textInfo != null){
                        boolean flag = saveTextInfo(textInfo);
                        if (flag){
                            sm.setValue("key_text_config_version", nVersion);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private synchronized boolean saveTextInfo(TextInfo textInfo){
        // saveOrUpdate updates the rows that match this textId or inserts a new one; it shares a
        // lock with getTextInfo.
        return textInfo.saveOrUpdate("textId=?", textInfo.getTextId());
    }

    public synchronized TextInfo getTextInfo(){
        TextInfo textInfo = null;
        try {
            // Only the row with textId "1" is read; the result is null when nothing has been saved
            // yet or the query throws.
            textInfo  = LitePal.where("textId=?","1").findFirst(TextInfo.class);
            if (textInfo != null){
                Log.e("----------text", "保存文本信息成功");
            }
            return textInfo;
        } catch (Exception e){
            e.printStackTrace();
        }
        return textInfo;
    }
}
