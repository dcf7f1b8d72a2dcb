/*
 * Static access to the city table through the shared helper; saveAll comes from BatchSaver.
 */
package com.privilio.yza.easytotravel.mvp.model.db.dao;

import com.privilio.yza.easytotravel.mvp.model.db.AppDatabaseHelper;
import com.privilio.yza.easytotravel.mvp.model.entity.CityEntity;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

public class CityDao extends BatchSaver {
    private static RuntimeExceptionDao<CityEntity, String> cityDao() {
        return AppDatabaseHelper.getInstance().getCityEntityDao();
    }

    public static List<CityEntity> queryAll() {
        // Returns every stored row; an empty table gives an empty list.
        return cityDao().queryForAll();
    }

    public static void insert(CityEntity carBean) {
        // Skips the write when a row with the same id is already stored.
        cityDao().createIfNotExists(carBean);
    }

    public static void clearAll() {
        AppDatabaseHelper.getInstance().clearTable(CityEntity.class);
    }
}
