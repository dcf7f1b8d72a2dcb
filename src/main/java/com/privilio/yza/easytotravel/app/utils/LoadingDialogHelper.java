package com.privilio.yza.easytotravel.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.privilio.yza.easytotravel.mvp.ui.widget.LoadingDialog;

/**
 * Shows one loading dialog at a time over the given activity. The calls are static; the same
 * calls made through getInstance() (getInstance().show(this), getInstance().dismiss()) do the
 * same thing. Call on the main thread.
 */
public class LoadingDialogHelper {

    private static final LoadingDialogHelper INSTANCE = new LoadingDialogHelper();
    private static LoadingDialog dialog;

    protected LoadingDialogHelper() {
    }

    public static LoadingDialogHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the loading dialog over context's activity. If it already shows there, it stays
     * (one dialog, not a stack); if it shows over another activity, it moves here.
     */
    public static void show(Context context) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing() && findActivity(dialog.getContext()) == activity) {
            return;
        }
        dismiss();
        dialog = new LoadingDialog(activity);
        dialog.show();
    }

    /**
     * Closes any loading dialog and shows a fresh one over context's activity.
     */
    public static void reshow(Context context) {
        dismiss();
        show(context);
    }

    public static void dismiss() {
        if (dialog == null) {
            return;
        }
        LoadingDialog current = dialog;
        dialog = null;
        Activity owner = findActivity(current.getContext());
        // A dialog whose activity is already gone has no window left to remove.
        if (current.isShowing() && (owner == null || !owner.isDestroyed())) {
            try {
                current.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was detached with its activity
            }
        }
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void hide() {
        dismiss();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
