/*
 * Static helpers for app-wide actions: choosing the base URL from a build resource, logging out,
 * opening web, store and publish screens, writing the login cookie for web pages, dialling phone
 * numbers, toasting errors and uploading a new avatar. Login state is shared through AppConfig and
 * UserManager, and logout and avatar changes are announced on EventBus by tag. Screens are opened
 * through ActivityUtils with string extras. The phone helpers pass through callMobileImpl, which
 * filters the numbers and decides between dialling directly and showing a picker.
 */
package com.nordelia.e3e3.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.a3e3e.ui.activity.LoginActivity;
import com.go2.a3e3e.ui.activity.b2.PublishProductListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.just.agentweb.AgentWebConfig;
import com.nordelia.commonres.dialog.LoadingDialog;
import com.nordelia.commonres.view.level.Level;
import com.nordelia.commonsdk.http.OnErrorConsumer;
import com.nordelia.e3e3.R;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.entity.BannerInfo;
import com.nordelia.e3e3.entity.LevelInfo;
import com.nordelia.e3e3.http.service.CommonService;
import com.nordelia.e3e3.module.EasyWebActivity;
import com.nordelia.e3e3.module.comm.ui.activity.StoreHomeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

/**
 * 工具类
 */
public class EUtils {


    /**
     * Reads the is_dev_environment boolean resource and returns the dev or production base URL;
     * syncCookie and clearCookie use it as the cookie URL.
     */
    public static String getBaseUrl() {
        Application app = Utils.getApp();
        if(app.getResources().getBoolean(R.bool.is_dev_environment)){
            return app.getString(R.string.dev_url_base);
        }else {
            return app.getString(R.string.url_base);
        }
    }

    /**
     * Order: the stored login is cleared and the in-memory user dropped before the web cookie is
     * blanked, then tag_login_out listeners are told, then the login screen opens.
     */
    public static void loginOut() {
        //删除登录信息
        AppConfig.get().loginOut();
        UserManager.getInstance().setUserInfo(null);
        //清除cookie
        clearCookie();
        //发送退出登录事件
        EventBus.getDefault().post(new Object(), "tag_login_out");
        //跳转到登录页
        ActivityUtils.startActivity(LoginActivity.class);
    }

    public static void resumePush(Context context) {
    }


    public static void startCommonWeb(String url) {
        // Shows the page's HTML title by default.
        startCommonWeb(url, true);
    }


    public static void startCommonWeb(String url, boolean isShowHtmlTitle) {
        Intent intent = new Intent(Utils.getApp(), EasyWebActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_is_show_html_title", isShowHtmlTitle);
        ActivityUtils.startActivity(intent);
    }


    /**
     * Sets key_is_show_title instead of key_is_show_html_title, so EasyWebActivity receives a
     * different flag from this entry point.
     */
    public static void startCommonWeb1(String url,boolean isShowTitle) {
        Intent intent = new Intent(Utils.getApp(), EasyWebActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_is_show_title", isShowTitle);
        ActivityUtils.startActivity(intent);
    }




    public static void startStoreHome(Context context, String supplierUserId) {
        Intent intent = new Intent(context, StoreHomeActivity.class);
        intent.putExtra("key_supplier_userid", supplierUserId);
        ActivityUtils.startActivity(intent);
    }


    public static void startBannerDetail(Context context, BannerInfo info) {
        String type = info.getType();
        // Only url banners open a page, and any other type does nothing. The type must be
        // non-null, because a switch on a null String throws NullPointerException.
        switch (type) {
            case ParamConst.BANNER_TYPE_URL:
                startCommonWeb(info.getUrl());
                break;
            default:
                break;
        }
    }


    public static void startPublishProductList(Context context, String productIds) {
        // The whole productIds string becomes one key mapped to an array holding a single empty
        // string. For example, "12,34" gives {"12,34":[""]}, which is passed as key_platform.
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("");
        jsonObject.add(productIds, jsonArray);
        //打开发布页
        Intent intent = new Intent(context, PublishProductListActivity.class);
        intent.putExtra("key_platform", jsonObject.toString());
        ActivityUtils.startActivity(intent);
    }


    public static void syncCookie() {
        try {
            AppConfig config = AppConfig.get();
            String baseUrl = getBaseUrl();
            // The cookie value is the getUserIdAes and getTokenAes values joined by a bar.
            // Failures are only printed, so callers never see them.
            AgentWebConfig.syncCookie(baseUrl, String.format("appLgInfo=%s|%s", config.getUserIdAes(), config.getTokenAes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void clearCookie() {
        try {
            String baseUrl = getBaseUrl();
            // Overwrites the same cookie with both fields blank instead of removing it.
            AgentWebConfig.syncCookie(baseUrl, String.format("appLgInfo=%s|%s", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void callMobileSingle(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("电话号码为空");
            return;
        }
        PhoneUtils.dial(mobile);
    }


    public static void callCustomer(Context context) {
        // Dials whatever number CommonUtils.getText returns, with the same empty-number toast as
        // callMobileSingle.
        callMobileSingle(CommonUtils.getText(context));
    }


    /**
     * 获取外部sd可用目录
     */
    public static String getExternalDir(Context context, String dirName) {
        // With an SD card path such as /storage/emulated/0 and dirName "apk", this gives
        // /storage/emulated/0/3e3e/apk. Otherwise it returns the app cache dir plus dirName,
        // without the platform folder. The directory is not created.
        String sdCardDir = SDCardUtils.getSDCardPathByEnvironment();
        if (!TextUtils.isEmpty(sdCardDir)) {
            return sdCardDir + File.separator + Constant.PLATFORM_TYPE + File.separator + dirName;
        }
        return context.getCacheDir().getAbsolutePath() + File.separator + dirName;
    }


    public static void callMobileMulti(Activity activity, List<String> mobiles) {
        if (mobiles != null && !mobiles.isEmpty()) {
            // Both overloads reject a null or empty input with a toast before reaching
            // callMobileImpl.
            callMobileImpl(activity, mobiles.toArray(new String[mobiles.size()]));
        } else {
            ToastUtils.showShort("电话号码为空");
        }
    }


    public static void callMobileMulti(Activity activity, String... mobiles) {

        if (mobiles != null && mobiles.length > 0) {
            callMobileImpl(activity, mobiles);
        } else {
            ToastUtils.showShort("电话号码为空");
        }
    }


    private static void callMobileImpl(Activity activity, String... mobiles) {
        // Drops empty entries and repeats and keeps first-seen order: ["", "a", "b", "a"] becomes
        // ["a", "b"].
        List<String> newMobiles = new ArrayList<>();
        {
            for (String mobile : mobiles) {
                if (TextUtils.isEmpty(mobile)) {
                    continue;
                }
                if (newMobiles.contains(mobile)) {
                    continue;
                }
                newMobiles.add(mobile);
            }
        }
        if (newMobiles.isEmpty()) {
            ToastUtils.showShort("电话号码为空");
            return;
        }

        // One number is dialled straight away; two or more show an untitled action sheet to pick
        // from.
        if (newMobiles.size() == 1) {
            callMobileSingle(newMobiles.get(0));
            return;
        }

        final ActionSheetDialog dialog = new ActionSheetDialog(activity, newMobiles.toArray(new String[newMobiles.size()]), null);
        dialog.isTitleShow(false);
        dialog.setOnOperItemClickL((adapterView, view, postion, id) -> {
            dialog.dismiss();
            // The bounds check keeps a stray position from indexing past the list.
            if (postion < newMobiles.size()) {
                callMobileSingle(newMobiles.get(postion));
            }

        });
        dialog.show();

    }


    /**
     * 错误处理方式1
     */
    public static void errorToast(String msg, String defaultMsg) {
        // Prefers msg, then defaultMsg, then a generic text. Success messages also go through here
        // as defaultMsg.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        } else if (!TextUtils.isEmpty(defaultMsg)) {
            ToastUtils.showShort(defaultMsg);
        } else {
            ToastUtils.showShort("访问出错");
        }
    }


    public static void modifyPersonHead(Context context, String avatar) {
        // The request is retried through RetryWithDelay before it fails. Every branch dismisses
        // LoadingDialog, so callers are expected to have shown it. Only success saves the avatar
        // in AppConfig and posts tag_modify_head_success.
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(CommonService.class).modifyPersonHead(avatar).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    if (result.isSuccess()) {
                        AppConfig.get().setAvatar(avatar).save();
                        LoadingDialog.dismiss();
                        errorToast(null, "修改头像成功");
                        EventBus.getDefault().post(new Object(), "tag_modify_head_success");
                    } else {
                        LoadingDialog.dismiss();
                        errorToast(result.getMsg(), "修改头像失败");
                    }
                }, new OnErrorConsumer(null) {
                    @Override
                    public void onError(Throwable throwable) {
                        LoadingDialog.dismiss();
                        EUtils.errorToast(null, "修改头像失败");
                    }
                });
    }


    /**
     * 转换响应等级
     */
    public static Level convertLevel(LevelInfo levelInfo) {
        // Null input yields an empty Level rather than null, so callers need no null check.
        if (levelInfo == null) {
            return new Level();
        }
        Level result = new Level();
        result.setLevelNum(levelInfo.getCount());
        result.setLevelType(levelInfo.getIcon());
        return result;
    }


    public static boolean isShowOriginPrice(float salePrice, float originPrice) {
        // True only when the original price is set (not -1 or 0) and differs from the sale price.
        // For example, 80 vs 100 is true, while 100 vs 100 or 80 vs 0 is false. Prices are
        // compared as exact floats.
        return originPrice != -1 && originPrice != 0 && salePrice != originPrice;
    }

}
