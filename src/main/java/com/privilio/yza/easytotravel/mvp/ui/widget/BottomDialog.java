/*
 * Base dialog fragment that shows its content pinned to the bottom of the screen at full width.
 * Subclasses supply only the content through createView, and onCreateView applies the window
 * settings first.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.privilio.yza.easytotravel.R;

/**
 * 自定义从下弹出dialog
 */
public abstract class BottomDialog extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the fragment builds its dialog, or it has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_dialog_base);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be removed before any content is added to the dialog window,
        // which is why this runs before createView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams winParam = window.getAttributes();
        winParam.gravity = Gravity.BOTTOM;
        winParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Changing the params object alone does not update the window; writing it back applies the
        // bottom gravity and full width.
        window.setAttributes(winParam);
        return createView(inflater, container);
    }

    /**
     * Called once per onCreateView, with the container the fragment passes in.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container);
}
