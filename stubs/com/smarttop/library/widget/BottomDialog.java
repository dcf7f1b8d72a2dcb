// Stand-in for the smarttop AddressSelector (com.smarttop.library), not served by any registry:
// a dialog at the bottom of the screen holding the address selector (widget.a_2). The app calls
// it by obfuscated member names: a(listener) = setOnAddressSelectedListener,
// a(a_2.d) = setDialogDismisListener, d(colorRes) = setIndicatorBackgroundColor,
// a(colorRes) = setTextSelectedColor, b(colorRes) = setTextUnSelectedColor, a(float) = setTextSize.
package com.smarttop.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class BottomDialog extends Dialog {

    private final a_2 selector;
    private a_2.d closeListener;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new a_2(context);
        selector.setCloseAction(() -> {
            if (closeListener != null) {
                closeListener.a();
            } else {
                dismiss();
            }
        });
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void a(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    /** For listeners written against the obfuscated bean types. */
    public void a(c_2 listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public void a(a_2.d listener) {
        this.closeListener = listener;
    }

    public void d(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    public void a(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    public void b(int colorRes) {
        selector.setTextUnSelectedColor(colorRes);
    }

    public void a(float sp) {
        selector.setTextSize(sp);
    }
}
