package com.privilio.yza.easytotravel.mvp.model.cache;

import com.privilio.yza.easytotravel.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * RxCache 缓存提供者
 */
public interface UserCacheProviders {

    /**
     * 用户列表缓存，缓存有效期为 2 分钟
     *
     * @param users                要请求的数据
     * @param dynamicKey           被请求数据的动态key
     * @param evictDynamicProvider 是否清除此接口的缓存
     */
    @SuppressWarnings("unchecked")
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> loadUsers(Observable<List<User>> users, DynamicKey dynamicKey, EvictProvider evictDynamicProvider);
}
