// Stand-in for RxCache 2's Reply under its obfuscated name (io.rx_cache2.q), not served by any
// registry: a() = getData().
package io.rx_cache2;

public class q<T> {
    private final T data;
    private final boolean fromCache;

    public q(T data, boolean fromCache) {
        this.data = data;
        this.fromCache = fromCache;
    }

    public T a() {
        return data;
    }

    /** True when the data came from the cache rather than from the loader. */
    public boolean isFromCache() {
        return fromCache;
    }

    @Override
    public String toString() {
        return "Reply{fromCache=" + fromCache + ", data=" + data + '}';
    }
}
