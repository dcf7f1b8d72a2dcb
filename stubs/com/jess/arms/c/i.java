// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: IRepositoryManager under its
// obfuscated name; a(Class) = obtainRetrofitService.
package com.jess.arms.c;

import com.jess.arms.integration.IRepositoryManager;

public interface i extends IRepositoryManager {

    default <T> T a(Class<T> service) {
        return obtainRetrofitService(service);
    }
}
