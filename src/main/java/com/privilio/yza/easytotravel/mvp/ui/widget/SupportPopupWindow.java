package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose drop-down stays below its anchor. From Android 7.0 on, a popup with
 * MATCH_PARENT height shown with showAsDropDown covers the whole screen, anchor included; this
 * one is given the height from the anchor's bottom to the bottom of the visible screen instead.
 */
public class SupportPopupWindow extends PopupWindow {

    public SupportPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            int screenBottom = anchor.getResources().getDisplayMetrics().heightPixels;
            Rect frame = new Rect();
            anchor.getWindowVisibleDisplayFrame(frame);
            if (frame.bottom > 0) {
                screenBottom = frame.bottom;
            }
            setHeight(Math.max(0, screenBottom - visible.bottom - yoff));
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
