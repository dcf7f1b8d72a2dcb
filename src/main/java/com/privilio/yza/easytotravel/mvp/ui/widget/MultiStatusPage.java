/*
 * Overlays an empty or error status view on top of whatever children this FrameLayout already
 * holds, and takes it away again to reveal the normal content. Each show method first detaches any
 * status view already attached and then adds its own, so these methods leave at most one status
 * view in the frame. The error view and the default empty view are inflated on first use and
 * reused on later calls. The error view's button passes taps to the retry listener the caller
 * registers.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilio.yza.easytotravel.R;

public class MultiStatusPage extends FrameLayout {
    /**
     * Empty-state view in use, either the inflated default layout or a view passed in by the
     * caller; it is kept so removeStatusView can detach it later.
     */
    private View emptyView;
    private View errorView;
    private OnRetryClickListener onRetryClickListener;

    public void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public MultiStatusPage(@NonNull Context context) {
        super(context);
    }

    public MultiStatusPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStatusPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showErrorView(String msg) {

        // Detaching first matters because addView throws if errorView still has this frame as its
        // parent from an earlier call.
        removeStatusView();

        // Inflated with attachToRoot false, so it joins the frame only through the addView below.
        if (errorView == null) {
            errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_error, this, false);
        }

        // A null or empty message leaves the layout's own text, or the last message shown, in
        // place.
        if (!TextUtils.isEmpty(msg)) {
            TextView btnOk = errorView.findViewById(R.id.tv_empty);
            btnOk.setText(msg);
        }
        // The lambda reads the listener field when the button is clicked, so a listener set after
        // this call still receives the retry.
        errorView.findViewById(R.id.btn_ok).setOnClickListener((v) -> {
            if (onRetryClickListener != null) {
                onRetryClickListener.onRetry();
            }
        });
        addView(errorView);
    }

    public void showEmptyView(@NonNull View view) {
        removeStatusView();
        emptyView = view;
        addView(emptyView);
    }

    public void showEmptyView(@Nullable String msg, @IdRes int imgRes) {
        removeStatusView();

        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, this, false);
        }

        if (!TextUtils.isEmpty(msg)) {
            TextView textView = emptyView.findViewById(R.id.tv_empty);
            textView.setText(msg);
        }

        if (imgRes != 0) {
            ImageView imageView = emptyView.findViewById(R.id.iv_empty);
            imageView.setImageResource(imgRes);
        }


        addView(emptyView);
    }

    /**
     * Removing the status view exposes the frame's other children again.
     */
    public void showNormalView() {
        removeStatusView();
    }

    private void removeStatusView() {
        if (emptyView != null) {
            removeView(emptyView);
        }

        if (errorView != null) {
            removeView(errorView);
        }
    }

    public interface OnRetryClickListener {
        void onRetry();
    }
}
