/*
 * Process-wide singleton that holds the login session and user profile. The first get() loads it
 * from the SharedPreferences file app_config, the chained setters change it in memory only, and
 * save() writes it back. loginOut resets every field except firstUse and saves straight away.
 * getUserIdAes and getTokenAes return the stored values encrypted by AESUtils.
 */
package com.nordelia.e3e3.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.nordelia.commonsdk.utils.AESUtils;

/**
 * 应用配置（登录状态、用户信息），保存在 SharedPreferences 里
 * type: "1" 厂商(B1)，"0" 卖家(B2)
 */
public class AppConfig {
    private static final String SP_NAME = "app_config";
    /**
     * volatile makes the double-checked locking in get() publish a fully constructed instance to
     * other threads.
     */
    private static volatile AppConfig instance;

    private String token;
    private String userId;
    private String type;
    private boolean login;
    /**
     * This initializer is overwritten in the constructor by the stored value, which itself
     * defaults to true.
     */
    private boolean firstUse = true;
    private String avatar;
    private String brand;
    private float balance;
    private boolean canRefresh;
    private float refreshFee;
    private int levelNum;
    private String levelType;
    private String authType;
    private boolean setPayPwd;

    private AppConfig() {
        // All values are read once, here. Writes made to the same preferences file by other code
        // are not seen until the process restarts.
        SharedPreferences sp = sp();
        token = sp.getString("token", null);
        userId = sp.getString("userId", null);
        type = sp.getString("type", null);
        login = sp.getBoolean("login", false);
        firstUse = sp.getBoolean("firstUse", true);
        avatar = sp.getString("avatar", null);
        brand = sp.getString("brand", null);
        balance = sp.getFloat("balance", 0);
        canRefresh = sp.getBoolean("canRefresh", false);
        refreshFee = sp.getFloat("refreshFee", 0);
        levelNum = sp.getInt("levelNum", 0);
        levelType = sp.getString("levelType", null);
        authType = sp.getString("authType", null);
        setPayPwd = sp.getBoolean("setPayPwd", false);
    }

    public static AppConfig get() {
        // Double-checked locking: the fast path skips synchronization once the instance exists.
        // Utils.getApp() must already return the application when the first call happens.
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存到本地
     */
    public boolean save() {
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded. For SharedPreferences, putString with null removes the key, so null fields
        // read back as null.
        return sp().edit()
                .putString("token", token)
                .putString("userId", userId)
                .putString("type", type)
                .putBoolean("login", login)
                .putBoolean("firstUse", firstUse)
                .putString("avatar", avatar)
                .putString("brand", brand)
                .putFloat("balance", balance)
                .putBoolean("canRefresh", canRefresh)
                .putFloat("refreshFee", refreshFee)
                .putInt("levelNum", levelNum)
                .putString("levelType", levelType)
                .putString("authType", authType)
                .putBoolean("setPayPwd", setPayPwd)
                .commit();
    }

    /**
     * 退出登录，清除登录信息（首次使用标记保留）
     */
    public void loginOut() {
        token = null;
        userId = null;
        type = null;
        login = false;
        avatar = null;
        brand = null;
        balance = 0;
        canRefresh = false;
        refreshFee = 0;
        levelNum = 0;
        levelType = null;
        authType = null;
        setPayPwd = false;
        // The return value of save is ignored, so a failed write goes unnoticed here.
        save();
    }

    /**
     * The setters return this so calls can be chained, for example
     * get().setToken(t).setUserId(id).setLogin(true).save(). Nothing is stored until save().
     */
    public AppConfig setToken(String token) {
        this.token = token;
        return this;
    }

    public AppConfig setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AppConfig setType(String type) {
        this.type = type;
        return this;
    }

    public AppConfig setLogin(boolean login) {
        this.login = login;
        return this;
    }

    public AppConfig setFirstUse(boolean firstUse) {
        this.firstUse = firstUse;
        return this;
    }

    public AppConfig setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public AppConfig setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public AppConfig setBalance(float balance) {
        this.balance = balance;
        return this;
    }

    public AppConfig setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
        return this;
    }

    public AppConfig setRefreshFee(float refreshFee) {
        this.refreshFee = refreshFee;
        return this;
    }

    public AppConfig setLevelNum(int levelNum) {
        this.levelNum = levelNum;
        return this;
    }

    public AppConfig setLevelType(String levelType) {
        this.levelType = levelType;
        return this;
    }

    public AppConfig setAuthType(String authType) {
        this.authType = authType;
        return this;
    }

    /**
     * 接口可能不返回 isSetPayPwd，null 按未设置处理
     */
    public AppConfig setSetPayPwd(Boolean setPayPwd) {
        // Boolean.TRUE gives true, and both null and false give false, without unboxing a null.
        this.setPayPwd = setPayPwd != null && setPayPwd;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIdAes() {
        // A null or empty userId gives "" without encrypting. A failed encryption also gives "",
        // so the two cases look the same.
        return TextUtils.isEmpty(userId) ? "" : AESUtils.encryptAES(userId);
    }

    public String getTokenAes() {
        return TextUtils.isEmpty(token) ? "" : AESUtils.encryptAES(token);
    }

    public String getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBrand() {
        return brand;
    }

    public float getBalance() {
        return balance;
    }

    public float getRefreshFee() {
        return refreshFee;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public String getLevelType() {
        return levelType;
    }

    public String getAuthType() {
        return authType;
    }

    public boolean isLogin() {
        return login;
    }

    /**
     * 厂商
     */
    public boolean isB1User() {
        // Compares with "1".equals so a null type is safe. Any type other than "1" or "0",
        // including null after loginOut, makes both isB1User and isB2User false.
        return "1".equals(type);
    }

    /**
     * 卖家（采购商）
     */
    public boolean isB2User() {
        return "0".equals(type);
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    public boolean isSetPayPwd() {
        return setPayPwd;
    }
}
