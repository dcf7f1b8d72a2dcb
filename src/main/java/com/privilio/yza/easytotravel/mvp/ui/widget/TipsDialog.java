package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A tips dialog (icon, title, message, confirm and optional cancel button) shown through the
 * MaterialDialog builder it is given: the icon, title and message are its custom view, the
 * buttons are the builder's. One TipsDialog can be shown again and again; each setter changes
 * what the next showDialog() shows. An empty title or confirm text keeps the default
 * ("提示" / "确定"); an empty message, cancel text or no icon leaves that part out. The confirm
 * listener is read when the button is tapped, so it may be set after showDialog().
 */
public class TipsDialog {

    private static final String DEFAULT_TITLE = "提示";
    private static final String DEFAULT_CONFIRM = "确定";

    private final MaterialDialog.Builder builder;
    private Context context;
    private MaterialDialog dialog;
    private ConfirmClickListenerInterface confirmClickListener;

    private CharSequence title;
    @StringRes
    private int titleRes;
    private CharSequence content;
    private CharSequence confirm;
    private CharSequence cancel;
    @DrawableRes
    private int titleIcon;

    public TipsDialog(MaterialDialog.Builder builder) {
        this.builder = builder;
    }

    public void setTitleString(CharSequence title) {
        this.title = title;
        this.titleRes = 0;
    }

    public void setTitleString(@StringRes int title) {
        this.titleRes = title;
        this.title = null;
    }

    public void setContentString(CharSequence content) {
        this.content = content;
    }

    public void setConfirmString(CharSequence confirm) {
        this.confirm = confirm;
    }

    public void setCancelString(CharSequence cancel) {
        this.cancel = cancel;
    }

    public void setTitleIcon(@DrawableRes int titleIcon) {
        this.titleIcon = titleIcon;
    }

    public void setDialogConfirmClicklistener(ConfirmClickListenerInterface listener) {
        this.confirmClickListener = listener;
    }

    public void showDialog() {
        dismiss();
        builder.customView(body(), false)
                .positiveText(TextUtils.isEmpty(confirm) ? DEFAULT_CONFIRM : confirm)
                .negativeText(TextUtils.isEmpty(cancel) ? null : cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (confirmClickListener != null) {
                            confirmClickListener.doConfirm();
                        }
                    }
                });
        dialog = builder.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Icon, title and message, centred.
     */
    private View body() {
        Context context = context();
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        if (titleIcon != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(titleIcon);
            body.addView(icon);
        }
        CharSequence titleText = titleRes != 0 ? context.getString(titleRes) : title;
        TextView titleView = new TextView(context);
        titleView.setText(TextUtils.isEmpty(titleText) ? DEFAULT_TITLE : titleText);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, dp(context, 12), 0, 0);
        body.addView(titleView);
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentView.setTextColor(0xFF999999);
            contentView.setGravity(Gravity.CENTER);
            contentView.setPadding(0, dp(context, 8), 0, 0);
            body.addView(contentView);
        }
        return body;
    }

    /**
     * The builder does not hand out its context; a dialog built from it carries it.
     */
    private Context context() {
        if (context == null) {
            context = builder.build().getContext();
        }
        return context;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public interface ConfirmClickListenerInterface {
        void doConfirm();
    }
}
