// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: AppManager under its
// obfuscated name; a() = getAppManager(), g() = killAll(), h() = appExit().
package com.jess.arms.c;

import com.jess.arms.integration.AppManager;

public class d extends AppManager {

    public static d a() {
        return getAppManager();
    }

    public void g() {
        killAll();
    }

    public void h() {
        appExit();
    }
}
