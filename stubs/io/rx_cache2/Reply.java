// Stand-in for RxCache 2's Reply, not served by any registry: the data a provider method answers.
package io.rx_cache2;

public class Reply<T> {
    private final T data;
    private final boolean fromCache;

    public Reply(T data, boolean fromCache) {
        this.data = data;
        this.fromCache = fromCache;
    }

    public T getData() {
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
