/*
 * Binds the failure message field and wires the retry and back clicks to QualityFailActivity, then
 * undoes this on unbind. Each clickable view is kept in its own field so unbind can detach the
 * right listener.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

/**
 * ButterKnife binding for QualityFailActivity: the message, the retry and the back button.
 */
public class QualityFailActivity_ViewBinding implements Unbinder {
  private QualityFailActivity target;

  private View retryView;

  private View backView;

  @UiThread
  public QualityFailActivity_ViewBinding(QualityFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityFailActivity_ViewBinding(final QualityFailActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn; the field copies keep each one.
    View view;
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'retry'");
    retryView = view;
    // The debouncing listener ignores a tap that follows another within the same frame, which
    // keeps a double tap from calling retry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityFailActivity target = this.target;
    // Fails fast on a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;

    // Both listeners are detached, so neither view keeps the activity reachable through its
    // handler.
    retryView.setOnClickListener(null);
    retryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
