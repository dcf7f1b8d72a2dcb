// Stand-in for FlycoTabLayout 2.x, not served by any registry: the obfuscated spelling of
// OnTabSelectListener, a(int) = onTabSelect and b(int) = onTabReselect.
package com.flyco.tablayout.a;

import com.flyco.tablayout.listener.OnTabSelectListener;

public interface b_2 extends OnTabSelectListener {
    void a(int position);

    void b(int position);

    @Override
    default void onTabSelect(int position) {
        a(position);
    }

    @Override
    default void onTabReselect(int position) {
        b(position);
    }
}
