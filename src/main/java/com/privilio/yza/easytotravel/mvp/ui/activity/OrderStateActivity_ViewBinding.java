/*
 * Wires OrderStateActivity's check handler to the btn_check view in the activity's layout and
 * detaches it on unbind. Only the click listener is bound; there are no view fields to set or
 * clear.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class OrderStateActivity_ViewBinding implements Unbinder {
  private OrderStateActivity target;

  private View viewBtnCheck;

  @UiThread
  public OrderStateActivity_ViewBinding(OrderStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStateActivity_ViewBinding(final OrderStateActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming check if the layout has no btn_check.
    view = Utils.findRequiredView(source, R.id.btn_check, "method 'check'");
    viewBtnCheck = view;
    // Repeat clicks are dropped until the main thread re-enables the listener, so a double tap
    // calls check only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.check();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStateActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnCheck.setOnClickListener(null);
    viewBtnCheck = null;
  }
}
