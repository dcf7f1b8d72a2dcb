/*
 * Opens the app's SQLite database through ORMLite and gives out typed DAOs for four entity tables.
 * One lazily built helper is shared by the DAO classes, which reach the tables through
 * getInstance() and the get...Dao methods. SQL errors are printed, not thrown.
 */
package com.privilio.yza.easytotravel.mvp.model.db;

import android.database.sqlite.SQLiteDatabase;

import com.privilio.yza.easytotravel.app.AppLifecycleImpl;
import com.privilio.yza.easytotravel.mvp.model.entity.CarBean;
import com.privilio.yza.easytotravel.mvp.model.entity.CityEntity;
import com.privilio.yza.easytotravel.mvp.model.entity.UserInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class AppDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static AppDatabaseHelper instance;
    /**
     * Builds the helper on the first call and returns the same one after that; the null check
     * takes no lock.
     */
    public static AppDatabaseHelper getInstance() {
        if (instance==null) {
            instance=new AppDatabaseHelper();
        }
        return instance;
    }

    /**
     * name of the database file
     */
    private static final String DATABASE_NAME = "db_ecar";

    /**
     * any time you make changes to your database objects, you may have to increase the database version
     */
    private static final int DATABASE_VERSION = 9;

    /**
     * Private, so instances come only from getInstance(); the context comes from AppLifecycleImpl,
     * and a null cursor factory selects the default.
     */
    private AppDatabaseHelper() {
        super (AppLifecycleImpl.getAppContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // One try block covers all four tables, so if creating UserInfo fails, the other three are
        // skipped.
        try {
            TableUtils.createTable(connectionSource, UserInfo.class);
            TableUtils.createTable(connectionSource, CarBean.class);
            TableUtils.createTable(connectionSource, CityEntity.class);
            TableUtils.createTable(connectionSource, VehicleBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Runs on any version rise, e.g. 8 to 9, without reading the numbers: each table is
        // dropped and rebuilt empty, so stored rows are lost.
        dropAndRecreateTable(connectionSource, UserInfo.class);
        dropAndRecreateTable(connectionSource, CarBean.class);
        dropAndRecreateTable(connectionSource, CityEntity.class);
        dropAndRecreateTable(connectionSource, VehicleBean.class);
    }

    private static void dropAndRecreateTable(ConnectionSource connectionSource, Class clazz) {
        try {
            // ignoreErrors true lets a missing table pass; each table has its own try, so one
            // failure does not stop the rest.
            TableUtils.dropTable(connectionSource, clazz,true);
            TableUtils.createTable(connectionSource, clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    public RuntimeExceptionDao<UserInfo, String> getUserInfoDao() {
        // RuntimeExceptionDao turns SQLException into an unchecked RuntimeException.
        return getRuntimeExceptionDao(UserInfo.class);
    }
    public RuntimeExceptionDao<CarBean, String> getCarBeanDao(){
        return getRuntimeExceptionDao(CarBean.class);
    }
    public RuntimeExceptionDao<CityEntity, String> getCityEntityDao(){
        return getRuntimeExceptionDao(CityEntity.class);
    }

    public RuntimeExceptionDao<VehicleBean, String> getVehicleBeanDao(){
        return getRuntimeExceptionDao(VehicleBean.class);
    }
    //清空表
    public void clearTable(Class clazz){
        // Deletes all rows but keeps the table; a failure is only printed, so callers cannot tell
        // whether rows were removed.
        try {
            TableUtils.clearTable(getConnectionSource(), clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
