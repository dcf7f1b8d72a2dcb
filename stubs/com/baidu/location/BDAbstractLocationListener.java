// Stand-in for Baidu Location's BDAbstractLocationListener (com.baidu.location), not served by
// any registry: receives the located position.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
