/*
 * Loads one page of users from the PaymentCardApi Retrofit service and runs the request through
 * the RxCache UserCacheProviders, so each page is cached under its own key. The Retrofit
 * Observable is wrapped in Observable.just and unwrapped in flatMap, where loadUsers gets the page
 * number as the dynamic key and isRefresh as the evict flag. The Reply wrapper is then removed so
 * callers receive only the list. A lifecycle hook only logs on pause.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.privilio.yza.easytotravel.mvp.contract.PermissionContract;
import com.privilio.yza.easytotravel.mvp.model.cache.UserCacheProviders;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.User;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.util.List;

import javax.inject.Inject;

import logging.debug.Logger;

@ActivityScope
public class UserModel extends BaseModel implements PermissionContract.Model {
    /**
     * Number of users asked for per page; the same for every call.
     */
    public static final int pageSize = 10;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<User>> fetchUsers(int page, boolean isRefresh) {

        // Observable.just emits the Retrofit Observable itself rather than its result, so the
        // request is only prepared here and is handed to the cache layer in flatMap.
        Observable<List<User>> observable = Observable.just(mRepositoryManager
                .obtainRetrofitService(PaymentCardApi.class)
                .getGithubUsers(page, pageSize))

                // 通过 flatMap 把网络请求交给 RxCache 处理
                .flatMap(new Function<Object, ObservableSource<List<User>>>() {


                    @Override
                    public ObservableSource<List<User>> apply(@NonNull Object o) throws Exception {
                        // The cast is unchecked; the only item emitted by just above is the users
                        // Observable, so it holds for this chain.
                        return toUserSource((Observable<List<User>>) o);
                    }

                    public ObservableSource<List<User>> toUserSource(@NonNull Observable<List<User>> o) throws Exception {
                        // Example: fetchUsers(2, true) stores the result under key 2 and evicts
                        // that key first, which forces a network fetch; fetchUsers(2, false) may
                        // be answered from the cached page 2.
                        Observable<Reply<List<User>>> obs = mRepositoryManager.obtainCacheService(UserCacheProviders.class)
                                .loadUsers(o,
                                        // 以页码作为缓存的键
                                        new DynamicKey(page)
                                        , new EvictDynamicKey(isRefresh));
                        // 提取，去掉缓存信息，只要数据
                        return obs.map(new Function<Reply<List<User>>, List<User>>() {
                            @Override
                            public List<User> apply(Reply<List<User>> listq) throws Exception {
                                // Keeps only the list and discards the cache metadata that Reply
                                // carries.
                                return listq.getData();
                            }
                        });

                    }
                });

        return observable;
    }

    /**
     * Called on pause only if this model is registered as a lifecycle observer; it only logs a
     * message and releases nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

        Logger.log("Release Resource");
    }


}
