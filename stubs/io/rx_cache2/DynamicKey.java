// Stand-in for RxCache 2's DynamicKey (io.rx_cache2), not served by any registry: the readable
// name of io.rx_cache2.d.
package io.rx_cache2;

public class DynamicKey extends d {
    public DynamicKey(Object dynamicKey) {
        super(dynamicKey);
    }
}
