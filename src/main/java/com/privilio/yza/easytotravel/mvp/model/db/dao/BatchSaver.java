/*
 * Shared static helper that the DAO classes inherit to store a whole list of entities in one batch
 * call.
 */
package com.privilio.yza.easytotravel.mvp.model.db.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;
import java.util.concurrent.Callable;

class BatchSaver {

    static <T, ID> void saveAll(final RuntimeExceptionDao<T, ID> dao, final List<T> list) {
        // A null or empty list returns before any database call.
        if (list == null || list.isEmpty()) {
            return;
        }

        dao.callBatchTasks(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (T object : list) {
                    // Inserts rows whose id is new and updates existing ones, so saving a list
                    // twice adds no duplicate rows.
                    dao.createOrUpdate(object);
                }
                return null;
            }
        });
    }

}
