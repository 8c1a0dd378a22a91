/*
 * Looks up the current user's UserData row through LitePal, matching the user id that AppConfig
 * returns.
 */
package com.nordelia.e3e3.entity.dao;

import com.nordelia.e3e3.app.AppConfig;
import com.nordelia.e3e3.entity.local.UserData;

import org.litepal.LitePal;

public class UserDataDao {

        public static UserData getUserDataDB() {
                String userId = AppConfig.get().getUserId();
                UserData userData = LitePal.where("userid=?", userId).findFirst(UserData.class);
                if (userData == null)
                        userData = new UserData(userId);
                return userData;
        }
}
