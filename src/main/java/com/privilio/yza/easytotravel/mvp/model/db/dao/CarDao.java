/*
 * Static access to the car table through the shared database helper, with list saving inherited
 * from BatchSaver.
 */
package com.privilio.yza.easytotravel.mvp.model.db.dao;

import com.privilio.yza.easytotravel.mvp.model.db.AppDatabaseHelper;
import com.privilio.yza.easytotravel.mvp.model.entity.CarBean;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

public class CarDao extends BatchSaver{
    private static RuntimeExceptionDao<CarBean, String> carDao(){
        return AppDatabaseHelper.getInstance().getCarBeanDao();
    }

    public static List<CarBean> queryAll(){
        return carDao().queryForAll();
    }

    public static void insert(CarBean carBean){
        // Leaves an existing row with the same id untouched, unlike saveAll, which updates it.
        carDao().createIfNotExists(carBean);
    }

    public static void clearAll(){
        AppDatabaseHelper.getInstance().clearTable(CarBean.class);
    }
}
