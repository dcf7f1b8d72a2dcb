// Stand-in for RxCache 2's EvictDynamicKey, not served by any registry: when true, only the value cached under the call's dynamic key is dropped.
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {
    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
