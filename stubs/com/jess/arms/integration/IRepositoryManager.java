// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: hands out network services.
package com.jess.arms.integration;

public interface IRepositoryManager {

    /** The Retrofit implementation of the given service interface. */
    <T> T obtainRetrofitService(Class<T> service);

    /** The cache-backed implementation of the given cache provider interface. */
    <T> T obtainCacheService(Class<T> cache);
}
