/*
 * Reports a session as active when a stored user record exists, and ends a session by deleting all
 * user records and clearing the saved token.
 */
package com.privilio.yza.easytotravel.mvp.model;

import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;

public class SessionHelper {
    /**
     * Returns a boxed Boolean, but only true or false, never null.
     */
    public static Boolean isSessionActive() {
        if (UserInfoDao.getUserInfo() != null) {
            return true;
        }
        return false;
    }

    public static void clearSession() {
        UserInfoDao.clearAll();
        SpHelper.getInstance().clearToken();
    }
}
