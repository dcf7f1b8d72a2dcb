// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: builds Retrofit (Gson
// converter, RxJava2 call adapter, OkHttp) for the configured server and caches one
// implementation per service interface; a changed server address builds them anew. Cache
// provider interfaces are served by RxCache.
package com.jess.arms.integration;

import com.google.gson.Gson;
import com.jess.arms.http.BaseUrl;

import java.util.HashMap;
import java.util.Map;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {

    private final BaseUrl mBaseUrl;
    private final Gson mGson;
    private final OkHttpClient mClient;
    private Retrofit mRetrofit;
    private String mRetrofitUrl;
    private final Map<Class<?>, Object> mRetrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> mCacheServices = new HashMap<>();
    private final RxCache mRxCache = new RxCache();

    public RepositoryManager(BaseUrl baseUrl, Gson gson, OkHttpClient client) {
        this.mBaseUrl = baseUrl;
        this.mGson = gson;
        this.mClient = client;
    }

    public synchronized Retrofit getRetrofit() {
        String url = mBaseUrl == null ? null : mBaseUrl.url();
        if (url == null) {
            throw new IllegalStateException("No base url: a ConfigModule named in the manifest must set one");
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (mRetrofit == null || !url.equals(mRetrofitUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mRetrofitUrl = url;
            mRetrofitServices.clear();
        }
        return mRetrofit;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Retrofit retrofit = getRetrofit();
        Object impl = mRetrofitServices.get(service);
        if (impl == null) {
            impl = retrofit.create(service);
            mRetrofitServices.put(service, impl);
        }
        return service.cast(impl);
    }

    /** The RxCache implementation of the given cache provider interface. */
    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Object impl = mCacheServices.get(cache);
        if (impl == null) {
            impl = mRxCache.using(cache);
            mCacheServices.put(cache, impl);
        }
        return cache.cast(impl);
    }
}
