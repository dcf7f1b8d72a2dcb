// Stand-in for RxCache 2's EvictProvider under its obfuscated name (io.rx_cache2.j), not served by
// any registry: when true, every cached value of the provider method is dropped before the call.
package io.rx_cache2;

public class j {
    private final boolean evict;

    public j(boolean evict) {
        this.evict = evict;
    }

    public boolean toEvict() {
        return evict;
    }
}
