// Stand-in for RxCache 2's EvictProvider, not served by any registry: when true, every cached value of the provider method is dropped before the call.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean toEvict() {
        return evict;
    }
}
