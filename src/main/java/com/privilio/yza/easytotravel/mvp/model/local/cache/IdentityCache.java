package com.privilio.yza.easytotravel.mvp.model.local.cache;

import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;

/**
 * Keeps identity details confirmed by the server in the stored user.
 */
public class IdentityCache {

    private IdentityCache() {
    }

    /**
     * Stores the real name from the ID card on the signed-in user; does nothing when nobody is
     * signed in.
     */
    public static void saveName(String name) {
        UserInfoDao.updateName(name);
    }
}
