/*
 * Keeps a user record in a table that is read as a single row: getUserInfo takes the first row,
 * and the update methods load it, change one field and write it back.
 */
package com.privilio.yza.easytotravel.mvp.model.db.dao;

import com.privilio.yza.easytotravel.mvp.model.db.AppDatabaseHelper;
import com.privilio.yza.easytotravel.mvp.model.entity.UserInfo;
import com.j256.ormlite.dao.RuntimeExceptionDao;

public class UserInfoDao extends BatchSaver {
    private static RuntimeExceptionDao<UserInfo, String> userInfoDao() {
        return AppDatabaseHelper.getInstance().getUserInfoDao();
    }

    public static UserInfo getUserInfo() {
        // An empty table yields null; otherwise the first row in query order is returned, and the
        // table is queried twice.
        if (userInfoDao().queryForAll().size() == 0) {
            return null;
        }
        return userInfoDao().queryForAll().get(0);
    }

    public static void insert(UserInfo ecarUserInfo) {
        userInfoDao().create(ecarUserInfo);
    }

    private static void update(UserInfo ecarUserInfo) {
        userInfoDao().update(ecarUserInfo);
    }

    public static void updateCstmPic(String cstmPic) {
        // Does nothing when no user is stored; otherwise the update matches the row by its id.
        UserInfo ecarUserIno = getUserInfo();
        if (ecarUserIno == null) {
            return;
        }
        ecarUserIno.setCstmPic(cstmPic);
        update(ecarUserIno);
    }

    public static void updateName(String name) {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null){
            return;
        }
        userInfo.setName(name);
        update(userInfo);
    }


    public static void clearAll() {
        AppDatabaseHelper.getInstance().clearTable(UserInfo.class);
    }
}
