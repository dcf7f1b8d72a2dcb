// Stand-in for the smarttop AddressSelector (com.smarttop.library), not served by any registry:
// a dialog at the bottom of the screen holding the address selector (AddressSelector).
package com.smarttop.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows an AddressSelector as a full-width window pinned to the bottom of the screen. Once a close
 * listener is set, the close button no longer dismisses the dialog itself, so that listener has
 * to.
 */
public class BottomDialog extends Dialog {

    private final AddressSelector selector;
    private AddressSelector.OnDialogCloseListener closeListener;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new AddressSelector(context);
        selector.setCloseAction(() -> {
            if (closeListener != null) {
                closeListener.dialogclose();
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

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        this.closeListener = listener;
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    public void setTextUnSelectedColor(int colorRes) {
        selector.setTextUnSelectedColor(colorRes);
    }

    public void setTextSize(float sp) {
        selector.setTextSize(sp);
    }
}
