/*
 * Static create, read, update and delete access to the vehicle table through the shared helper,
 * plus list saving from BatchSaver.
 */
package com.privilio.yza.easytotravel.mvp.model.db.dao;

import com.privilio.yza.easytotravel.mvp.model.db.AppDatabaseHelper;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

public class VehicleDao extends BatchSaver {
    private static RuntimeExceptionDao<VehicleBean, String> vehicleDao(){
        return AppDatabaseHelper.getInstance().getVehicleBeanDao();
    }

    public static List<VehicleBean> queryAll(){
        return vehicleDao().queryForAll();
    }

    public static void insert(VehicleBean vehicleBean){
        // Keeps an existing row with the same id as it is.
        vehicleDao().createIfNotExists(vehicleBean);
    }

    public static void update(VehicleBean vehicleBean){
        // Both update and delete find the row by the object's id, so the object must carry the
        // stored id.
        vehicleDao().update(vehicleBean);
    }

    public static void delete(VehicleBean vehicleBean){
        vehicleDao().delete(vehicleBean);
    }

    public static void clearAll(){
        AppDatabaseHelper.getInstance().clearTable(VehicleBean.class);
    }
}
