/*
 * Signs a user in, refreshes the signed-in user's profile and reports app launches, keeping
 * results in SettingsManager, LitePal tables, UserManager and AppConfig. login posts AES-encrypted
 * credentials and device details; on success it records the user id under sp_user_id, which
 * getUserInfo reads and requires, returning without a request while that setting is empty.
 * getUserInfo copies the profile into UserInfoBean, AppConfig and UserData, then rebuilds the
 * per-user AppFun menu rows through initAppFun and initAppFunImpl. loginStatistics sends only when
 * AppConfig reports a login and the network is up.
 */
package com.go2.a3e3e.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.NetworkUtils;
import com.go2.a3e3e.App;
import com.go2.a3e3e.R;
import com.go2.a3e3e.common.TabFactory;
import com.go2.a3e3e.entity.AppFun;
import com.go2.a3e3e.entity.MessageData;
import com.go2.a3e3e.entity.PublishData;
import com.go2.a3e3e.entity.UserInfoBean;
import com.go2.a3e3e.entity.comm.TabEntity;
import com.go2.a3e3e.http.HttpRequest;
import com.go2.a3e3e.manager.SettingsManager;
import com.go2.a3e3e.manager.UserManager;
import com.go2.a3e3e.tools.CommonUtils;
import com.go2.http.callback.JSONCallBack;
import com.go2.tool.listener.HttpCallBack;
import com.go2.tool.listener.Result;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.nordelia.commonsdk.utils.AESUtils;
import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.common.EUtils;
import com.nordelia.e3e3.entity.dao.UserDataDao;
import com.nordelia.e3e3.entity.local.UserData;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LoginModel {
    /**
     * 登录，所有参数均经 AES 加密后提交
     */
    public void login(Object tag, final String account, final String pwd, final boolean isTip, final HttpCallBack callBack) {
        // Checks run in the order network, account, password; the first failure shows a toast only
        // when isTip is true and reports an empty error without sending anything, so onStart and
        // onFinish are not fired on these paths.
        if (!NetworkUtils.isConnected()) {
            if (isTip) {
                App.toast("无网络连接");
            }
            CommonUtils.onCallBack(new Result.Builder<String>().buildEmptyError(), callBack);
            return;
        }

        if (TextUtils.isEmpty(account)) {
            if (isTip) {
                App.toast("账号为空");
            }
            CommonUtils.onCallBack(new Result.Builder<String>().buildEmptyError(), callBack);
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            if (isTip) {
                App.toast("密码为空");
            }
            CommonUtils.onCallBack(new Result.Builder<String>().buildEmptyError(), callBack);
            return;
        }
        SettingsManager settingsManager = SettingsManager.getInstance(App.getApp());
        //用户登录
        String url = CommonUtils.getUrlLogin("/app/common/login/login");
        // Every value is encrypted separately with AESUtils.encryptAES, including the fixed source
        // and platform strings.
        String strAccount = AESUtils.encryptAES(account);
        String strPwd = AESUtils.encryptAES(pwd);
        String strSource = AESUtils.encryptAES("e3e3");
        HttpParams httpParams = new HttpParams();
        httpParams.put("username", strAccount);
        httpParams.put("password", strPwd);
        httpParams.put("source", strSource);
        // Yields null when no push registration id has been stored; that value is still passed to
        // encryptAES.
        String id = settingsManager.getString("sp_jpush_registration_id", null);
        httpParams.put("jpushId", AESUtils.encryptAES(id));
        httpParams.put("platform", AESUtils.encryptAES("android"));
        // Manufacturer, brand and model are joined by '|', e.g. 'Acme|Acme|X1', before encryption.
        httpParams.put("phoneModel", AESUtils.encryptAES(android.os.Build.MANUFACTURER + "|" + android.os.Build.BRAND + "|" + android.os.Build.MODEL));
        httpParams.put("version", AESUtils.encryptAES(android.os.Build.VERSION.RELEASE));
        httpParams.put("appVersion", AESUtils.encryptAES(CommonUtils.getAppVersionName(App.getApp().getPackageName())));
        //请求成功的时候会回调
        OkGo.<JSONObject>post(url)
                .tag(tag)
                .params(httpParams)
                .execute(new JSONCallBack() {
                    @Override
                    public void onStart(Request<JSONObject, ? extends Request> request) {
                        if (callBack != null) {
                            callBack.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        String code = response.body().getString("code");
                        // Any code other than the string '0', including a missing code, counts as
                        // a failed login.
                        if (!"0".equals(code)) {
                            if (isTip) {
                                CommonUtils.toast(response.body(), "登录失败");
                            }
                            CommonUtils.onCallBack(new Result.Builder<String>().buildEmptyError(), callBack);
                            return;
                        } else {
                            JSONObject json = response.body().getJSONObject("data");
                            if (json == null) {
                                if (isTip) {
                                    CommonUtils.toast(response.body(), "登录失败");
                                }
                                // Unlike the code check above, a missing data object reports
                                // buildError(response) rather than an empty error.
                                CommonUtils.onCallBack(new Result.Builder<String>().buildError(response), callBack);
                                return;
                            }
                            String userId = json.getString("userId");
                            String token = json.getString("token");
                            String type = json.getString("type");
                            // Only account types '0' and '1' may sign in; any other type, or none,
                            // is rejected before anything is stored, so a refused login leaves the
                            // previous session data untouched.
                            if (!"0".equals(type) && !"1".equals(type)) {
                                if (isTip) {
                                    CommonUtils.toast(null, "APP暂时只对厂商和卖家开放，敬请期待！");
                                }
                                CommonUtils.onCallBack(new Result.Builder<String>().buildEmptyError(), callBack);
                                return;
                            } else {
                                // From here the session is written in order: user id in settings,
                                // the UserInfoBean row, the in-memory UserManager copy, then
                                // AppConfig; the Result reaches the caller only after all of them.
                                SettingsManager.getInstance(App.getApp()).setValue("sp_user_id", userId);

                                UserInfoBean userInfoBean = new UserInfoBean(userId);
                                userInfoBean.setAccount(account);
                                userInfoBean.setPwd(pwd);
                                userInfoBean.setToken(token);
                                userInfoBean.setEncryptToken(AESUtils.encryptAES(token));
                                userInfoBean.setEncryptUserId(AESUtils.encryptAES(userId));
                                userInfoBean.setType(type);
                                userInfoBean.setSource(json.getString("source"));
                                userInfoBean.setThirdId(json.getString("thirdId"));
                                // saveOrUpdate updates the row whose userId matches or inserts one
                                // if none does, so logging in again as the same user does not
                                // duplicate rows.
                                userInfoBean.saveOrUpdate("userId=?", userId);
                                UserManager.getInstance().setUserInfo(userInfoBean);
                                AppConfig.get()
                                        .setToken(token)
                                        .setUserId(userId)
                                        .setType(type)
                                        .save();
                                // Called only after AppConfig already holds the new token and user
                                // id.
                                EUtils.syncCookie();
                                CommonUtils.onCallBack(new Result.Builder<String>().buildEmptySuccess(), callBack);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        if (isTip) {
                            CommonUtils.toast(response.body(), "登录失败");
                        }
                        CommonUtils.onCallBack(new Result.Builder<String>().buildError(response), callBack);
                    }

                    @Override
                    public void onFinish() {
                        CommonUtils.onFinishCallBack(callBack);
                    }
                })
        ;
    }

    /**
     * Refreshes the signed-in user's profile from the server and caches it in several stores
     * before reporting success.
     */
    public void getUserInfo(Object object, final HttpCallBack callBack) {
        String userid = SettingsManager.getInstance(App.getApp()).getString("sp_user_id", null);
        // Without a stored user id it returns at once: no request is sent and callBack receives no
        // call at all.
        if (TextUtils.isEmpty(userid)) {
            return;
        }
        String api = "/app/common/public/baseinfo";
        String apiUrl = CommonUtils.getUrl(api);
        HttpRequest request = new HttpRequest(object, apiUrl);
        request.setAutoGetToken(true);
        request.setCallback(new JSONCallBack() {

            @Override
            public void onSuccess(Response<JSONObject> response) {
                // A response without a data object reports buildError(response) and changes no
                // stored state.
                JSONObject data = response.body().getJSONObject("data");
                if (data == null) {
                    CommonUtils.onCallBack(new Result.Builder<String>().buildError(response), callBack);
                    return;
                }
                String userid = response.body().getString("user_id");
                // Mutates the bean held by UserManager in place, so a bean must already be set
                // there, as login does.
                UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
                userInfoBean.setPhotoUrl(data.getString("avatar"));
                userInfoBean.setNickName(data.getString("brand"));
                JSONObject apply_info = data.getJSONObject("certified");
                // certified is optional; without it the auth type fields keep their previous
                // values.
                if (apply_info != null) {
                    userInfoBean.setAuthType(apply_info.getString("type"));
                    userInfoBean.setAuthTypeShow(apply_info.getString("type_show"));
                }
                userInfoBean.setEmail(data.getString("email"));
                // getIntValue returns 0 for a missing field while getString returns null, so
                // absent counts become 0 and absent texts null.
                userInfoBean.setFollowNum(data.getIntValue("follow"));
                userInfoBean.setLevel(data.getIntValue("level"));
                userInfoBean.setMobile(data.getString("mobile"));
                userInfoBean.setBalance(data.getString("balance"));
                userInfoBean.setSupplier_type(data.getString("supplier_type"));
                userInfoBean.setSubdomain(data.getString("subdomain"));
                JSONArray noticesArray = data.getJSONArray("notices");
                if (noticesArray != null) {
                    userInfoBean.setNotices(noticesArray.toJSONString());
                }
                userInfoBean.setQq(data.getString("qq"));
                userInfoBean.setScore(data.getIntValue("score"));
                PublishData publishData = null;
                JSONObject jsonObject = data.getJSONObject("publish");
                // publishData stays null when publish is absent, which later skips copying the
                // per-platform counts into UserData.
                if (jsonObject != null) {
                    publishData = JSON.parseObject(jsonObject.toJSONString(), PublishData.class);
                    userInfoBean.setPublishData(publishData);
                    publishData.saveOrUpdate();
                }
                JSONArray jsonArray = data.getJSONArray("messages");
                if (jsonArray != null) {
                    // The stored MessageData table is replaced wholesale: markAsDeleted resets the
                    // parsed objects to unsaved, deleteAll clears every MessageData row, not only
                    // this user's, and saveAll inserts the new list. An empty messages array
                    // therefore leaves the table empty.
                    List<MessageData> list = JSON.parseArray(jsonArray.toJSONString(), MessageData.class);
                    userInfoBean.setMessageList(list);
                    LitePal.markAsDeleted(list);
                    LitePal.deleteAll(MessageData.class);
                    LitePal.saveAll(list);
                }
                userInfoBean.saveOrUpdate("userId=?", userid);
                UserManager.getInstance().setUserInfo(userInfoBean);
                JSONObject levelInfoJsonObject = data.getJSONObject("levelInfo");
                // Balance is read again as a float for AppConfig while UserInfoBean keeps the
                // string form; a missing levelInfo gives level count 0 and an empty icon.
                AppConfig appConfig = AppConfig.get()
                        .setAvatar(userInfoBean.getPhotoUrl())
                        .setBrand(userInfoBean.getNickName())
                        .setBalance(data.getFloatValue("balance"))
                        .setCanRefresh(data.getBooleanValue("canRefresh"))
                        .setRefreshFee(data.getFloatValue("refreshFee"))
                        .setLevelNum(levelInfoJsonObject != null ? levelInfoJsonObject.getIntValue("count") : 0)
                        .setLevelType(levelInfoJsonObject != null ? levelInfoJsonObject.getString("icon") : "")
                        .setAuthType(userInfoBean.getAuthType())
                        .setSetPayPwd(data.getBoolean("isSetPayPwd"));
                appConfig.save();
                // The stored UserData is updated field by field and saved, so fields not set here
                // keep their stored values.
                UserData userData = UserDataDao.getUserDataDB();
                userData.setBalance(userInfoBean.getBalance());
                userData.setFansNum(userInfoBean.getFollowNum());
                userData.setCollectProductNum(data.getIntValue("collection_num"));
                userData.setFollowSupplierNum(data.getIntValue("supplier_num"));
                userData.setGold(data.getBooleanValue("isGold"));
                userData.setMargin(data.getBooleanValue("isMargin"));
                if (publishData != null) {
                    userData.setTaobaoNum(publishData.getTaobao());
                    userData.setAliNum(publishData.getAli());
                    userData.setJdNum(publishData.getJd());
                    userData.setMogujieNum(publishData.getMogujie());
                    userData.setVdianNum(publishData.getVdian());
                    userData.setWeixinNum(publishData.getWeixin());
                    userData.setWeixinSnsNum(publishData.getWeixin_sns());
                }
                userData.saveOrUpdate();
                // Menu rows are rebuilt after the profile is saved, because initAppFun decides
                // from the auth type and supplier type just stored on the bean.
                initAppFun(userInfoBean);
                CommonUtils.onCallBack(new Result.Builder<String>().buildEmptySuccess(), callBack);
            }

            @Override
            public void onError(Response<JSONObject> response) {
                CommonUtils.onCallBack(new Result.Builder<String>().buildError(response), callBack);
            }

            @Override
            public void onFinish() {
                CommonUtils.onFinishCallBack(callBack);
            }
        });
        request.exeAsyncPost();

    }

    /**
     * 根据登录用户的不同显示不同的功能菜单
     */
    private void initAppFun(UserInfoBean bean) {
        // Chooses the menu mode and whether to rebuild. A user whose auth type is not '0' and
        // whose supplier type is not 'outer' gets mode true; everyone else gets mode false.
        // Existing rows are checked by counting those named by five function strings: in mode true
        // a count below 5 triggers a rebuild, in mode false any count above 0 does. For example, 3
        // of the five stored in mode true means 3 < 5, so rows are cleared and regenerated; with
        // no rows at all they are generated without clearing.
        Context context = App.getApp();
        if (!"0".equals(bean.getAuthType()) && !"outer".equals(bean.getSupplier_type())) {
            if (LitePal.isExist(AppFun.class, "userid=?", bean.getUserId())) {//存在数据了
                int count = LitePal.where("userid=? and (name=? or name=? or name=? or name=? or name=?)", bean.getUserId(),
                        context.getString(R.string.fun_order_ad),
                        context.getString(R.string.fun_ordered_ad),
                        context.getString(R.string.fun_material_apply),
                        context.getString(R.string.fun_active),
                        context.getString(R.string.fun_merchant_rank)).count(AppFun.class);
                if (count < 5) {
                    initAppFunImpl(bean, true, true);
                }
            } else {
                initAppFunImpl(bean, true, false);
            }
        } else {
            if (LitePal.isExist(AppFun.class, "userid=?", bean.getUserId())) {//存在数据了
                int count = LitePal.where("userid=? and (name=? or name=? or name=? or name=? or name=?)", bean.getUserId(),
                        context.getString(R.string.fun_order_ad),
                        context.getString(R.string.fun_ordered_ad),
                        context.getString(R.string.fun_material_apply),
                        context.getString(R.string.fun_active),
                        context.getString(R.string.fun_merchant_rank)).count(AppFun.class);
                if (count > 0) {
                    initAppFunImpl(bean, false, true);
                }
            } else {
                initAppFunImpl(bean, false, false);
            }
        }
    }

    /**
     * Builds rows from TabFactory's fixed list for the given mode, numbering the order id from 0
     * in list order; the first 8 items get status_delete and the rest status_add. With 10 items,
     * indexes 0 to 7 get status_delete and 8 and 9 get status_add.
     */
    private void initAppFunImpl(UserInfoBean bean, boolean isOuterMode, boolean clear) {
        List<TabEntity> fixedList = TabFactory.genAppFunItem(isOuterMode);
        List<AppFun> localList = new ArrayList<>();
        int index = 0;
        for (TabEntity tabEntity : fixedList) {
            AppFun appFun = new AppFun(bean.getUserId(), tabEntity.getTabTitle());
            appFun.setIconName(tabEntity.getValue());
            appFun.setOderId(index);
            if (index < 8) {
                appFun.setStatus("status_delete");
            } else {
                appFun.setStatus("status_add");
            }
            localList.add(appFun);
            index++;
        }
        // Resets the new objects to unsaved so saveAll inserts them as new rows.
        LitePal.markAsDeleted(localList);
        // Clearing runs before saving, so the user's old rows are removed and only the freshly
        // built set remains; without clear, saveAll adds to whatever exists, which initAppFun
        // allows only when the user has no rows.
        if (clear) {
            LitePal.deleteAll(AppFun.class, "userid=?", bean.getUserId());
        }
        LitePal.saveAll(localList);
    }

    /**
     * @Description: 统计登录
     */
    public void loginStatistics(Context context) {
        // Returns without a word when not logged in or offline; otherwise fires a POST with no
        // parameters and no callback, so the response is not handled here.
        if (!AppConfig.get().isLogin()) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            return;
        }
        String api = "/app/common/public/launch";
        String apiUrl = CommonUtils.getUrl(api);
        HttpRequest request = new HttpRequest(context, apiUrl, null);
        request.setAutoGetToken(true);
        request.exeAsyncPost();
    }
}
