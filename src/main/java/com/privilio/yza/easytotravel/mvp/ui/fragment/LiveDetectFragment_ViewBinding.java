/*
 * Wires the detect button of the liveness fragment to its onNext method and removes that wiring on
 * unbind.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class LiveDetectFragment_ViewBinding implements Unbinder {
  private LiveDetectFragment target;

  private View detectButton;

  @UiThread
  public LiveDetectFragment_ViewBinding(final LiveDetectFragment target, View source) {
    this.target = target;

    detectButton = Utils.findRequiredView(source, R.id.btn_detect, "method 'onNext'");
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so rapid taps call onNext once.
    detectButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the button from holding a reference back to the fragment.
    detectButton.setOnClickListener(null);
    detectButton = null;
  }
}
