// Stand-in for RxCache 2's EvictDynamicKey under its obfuscated name (io.rx_cache2.h), not served
// by any registry: when true, only the value cached under the call's dynamic key is dropped.
package io.rx_cache2;

public class h extends j {
    public h(boolean evict) {
        super(evict);
    }
}
