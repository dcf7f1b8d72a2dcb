// Stand-in for RxCache 2's DynamicKey under its obfuscated name (io.rx_cache2.d), not served by
// any registry: the key that tells the cached values of one provider method apart.
package io.rx_cache2;

public class d {
    private final Object dynamicKey;

    public d(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
