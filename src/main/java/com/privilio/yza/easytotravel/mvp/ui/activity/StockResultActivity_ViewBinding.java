/*
 * Attaches a debounced click listener to the btn_confirm view that calls
 * StockResultActivity.confirm, and removes it in unbind. The activity has no bound fields, so the
 * only view kept here is the button, which unbind needs in order to detach the listener.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class StockResultActivity_ViewBinding implements Unbinder {
  private StockResultActivity target;

  private View viewConfirm;

  @UiThread
  public StockResultActivity_ViewBinding(StockResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockResultActivity_ViewBinding(final StockResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException mentioning method 'confirm' if the layout has no btn_confirm
    // view.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, and no local copy of target is needed because no activity fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
