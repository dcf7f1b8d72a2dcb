// Stand-in for BasePopup 2.x, not served by any registry: the obfuscated spelling of
// BasePopupWindow (all its members live there).
package razerdp.a;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

public abstract class c_2 extends BasePopupWindow {

    public c_2(Context context) {
        super(context);
    }

    public c_2(Context context, int width, int height) {
        super(context, width, height);
    }
}
