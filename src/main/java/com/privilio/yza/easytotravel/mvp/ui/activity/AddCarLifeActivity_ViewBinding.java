package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

/**
 * Only wires btn_confirm to confirm(). No view field on AddCarLifeActivity is set.
 */
public final class AddCarLifeActivity_ViewBinding implements Unbinder {
  private AddCarLifeActivity target;

  private View btnConfirmView;

  @UiThread
  public AddCarLifeActivity_ViewBinding(AddCarLifeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarLifeActivity_ViewBinding(final AddCarLifeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    AddCarLifeActivity target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
