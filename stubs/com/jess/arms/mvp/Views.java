// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: helper for IView's two spellings.
package com.jess.arms.mvp;

import java.lang.reflect.Method;

final class Views {

    private Views() {
    }

    /** True when the view's class (or an interface below IView) gives its own body to the method. */
    static boolean overrides(Object view, String name, Class<?>... params) {
        try {
            Method m = view.getClass().getMethod(name, params);
            Class<?> owner = m.getDeclaringClass();
            return owner != IView.class && owner != c_2.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
