/*
 * Wires only the back click of QualityTestActivity and binds no fields, since that activity
 * declares none.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

/**
 * ButterKnife binding for QualityTestActivity: the back button.
 */
public class QualityTestActivity_ViewBinding implements Unbinder {
  private QualityTestActivity target;

  private View backView;

  @UiThread
  public QualityTestActivity_ViewBinding(QualityTestActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityTestActivity_ViewBinding(final QualityTestActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no iv_back.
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
    // No target fields need clearing here, so only the guard and the listener are handled; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
