/*
 * Process-wide singleton that supplies the current user's UserInfoBean, caching the row LitePal
 * finds for the user id stored in SettingsManager under sp_user_id. setUserInfo replaces the cache
 * directly, and is1BUser reads through getUserInfo.
 */
package com.go2.a3e3e.manager;

import com.go2.a3e3e.App;
import com.go2.a3e3e.entity.UserInfoBean;

import org.litepal.LitePal;

public class UserManager {
    private static volatile UserManager instance;
    private SettingsManager mSettingsManager;
    private UserInfoBean mUserInfoBean;

    private UserManager() {
        mSettingsManager = SettingsManager.getInstance(App.getApp());
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public UserInfoBean getUserInfo() {
        if (mUserInfoBean == null) {
            // The lookup runs whenever nothing is cached, matching the userid column against the
            // stored id, or against an empty string when none is stored.
            mUserInfoBean = LitePal.where("userid=?", mSettingsManager.getString("sp_user_id", "")).findFirst(UserInfoBean.class);
        }
        // When no row matches, a new bean built from the stored id (null if absent) is returned
        // but not cached, so the next call queries again.
        return mUserInfoBean == null ? new UserInfoBean(mSettingsManager.getString("sp_user_id", null)) : mUserInfoBean;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        mUserInfoBean = userInfo;
    }


    public boolean is1BUser() {
        return getUserInfo().is1BUser();
    }
}
