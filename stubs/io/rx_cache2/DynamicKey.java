// Stand-in for RxCache 2's DynamicKey (io.rx_cache2), not served by any registry: the key that
// tells the cached values of one provider method apart.
package io.rx_cache2;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
