// Stand-in for RxCache 2's RxCache (io.rx_cache2.internal), not served by any registry:
// using(ProvidersInterface.class) gives an implementation of the provider interface that keeps
// each method's results in memory, keyed by the method and its DynamicKey.
// A call takes its Observable argument as the loader, answers from the cache while the value is
// younger than the method's @LifeCache duration and not evicted by its EvictProvider argument, and
// otherwise subscribes to the loader and keeps what it emits. Each answer is a Reply.
package io.rx_cache2.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

public final class RxCache {
    private final Map<String, Entry> cache = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> providers) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "RxCache provider " + providers.getName();
                }
            }
            return call(method, args == null ? new Object[0] : args);
        };
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, handler);
    }

    private Observable<Reply<Object>> call(Method method, Object[] args) {
        Observable<?> loader = null;
        Object dynamicKey = "";
        EvictProvider evict = null;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<?>) arg;
            } else if (arg instanceof DynamicKey) {
                dynamicKey = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictProvider) {
                evict = (EvictProvider) arg;
            }
        }
        LifeCache life = method.getAnnotation(LifeCache.class);
        final long lifeMillis = life == null ? -1 : life.timeUnit().toMillis(life.duration());
        final String prefix = method.getDeclaringClass().getName() + "#" + method.getName() + "#";
        final String key = prefix + dynamicKey;
        final Observable<?> source = loader;
        final EvictProvider eviction = evict;
        return Observable.defer(() -> {
            if (eviction != null && eviction.toEvict()) {
                if (eviction instanceof EvictDynamicKey) {
                    cache.remove(key);
                } else {
                    Iterator<String> it = cache.keySet().iterator();
                    while (it.hasNext()) {
                        if (it.next().startsWith(prefix)) {
                            it.remove();
                        }
                    }
                }
            }
            Entry entry = cache.get(key);
            long now = System.currentTimeMillis();
            if (entry != null && (lifeMillis < 0 || now - entry.savedAt < lifeMillis)) {
                return Observable.just(new Reply<>(entry.data, true));
            }
            if (source == null) {
                return Observable.error(new IllegalStateException("nothing cached for " + key
                        + " and no loader given"));
            }
            return source.map(data -> {
                cache.put(key, new Entry(data, System.currentTimeMillis()));
                return new Reply<Object>(data, false);
            });
        });
    }

    private static final class Entry {
        final Object data;
        final long savedAt;

        Entry(Object data, long savedAt) {
            this.data = data;
            this.savedAt = savedAt;
        }
    }
}
