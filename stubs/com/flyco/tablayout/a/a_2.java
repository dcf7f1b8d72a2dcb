// Stand-in for FlycoTabLayout 2.x, not served by any registry: the obfuscated spelling of
// CustomTabEntity (same members).
package com.flyco.tablayout.a;

import com.flyco.tablayout.listener.CustomTabEntity;

public interface a_2 extends CustomTabEntity {
}
