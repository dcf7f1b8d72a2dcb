package com.privilio.yza.easytotravel.mvp.model.local.cache;

import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.UserInfo;

/**
 * The signed-in user as stored in the local database.
 */
public class UserCache {

    private UserCache() {
    }

    /**
     * The stored user, or null when nobody is signed in.
     */
    public static UserInfo getUserInfo() {
        return UserInfoDao.getUserInfo();
    }
}
