/*
 * Builds the whole dialog layout in code: a vertical panel with a rounded, mostly opaque black
 * background holds a 40dp spinner above a white label, all centred. The window's own background is
 * made transparent so only the rounded panel shows, with a light dim over the screen behind it.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small modal "加载中..." box: a spinner over a rounded dark panel. Back does not cancel it, a
 * touch outside does nothing; the caller dismisses it when the work ends.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView; asking for a window feature once
        // content has been set makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = dp(20);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth(dp(110));
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC is about 80% opaque, so the screen behind shows faintly through the panel.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        panel.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        panel.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

        TextView message = new TextView(context);
        message.setText("加载中...");
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setPadding(0, dp(10), 0, 0);
        panel.addView(message);

        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            // Without this the default dialog frame would be drawn as a rectangle around the
            // rounded panel.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
    }

    /**
     * Truncates the pixel value toward zero; for example 8dp at density 1.5 is exactly 12 pixels,
     * 20dp at 2.75 becomes 55.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
