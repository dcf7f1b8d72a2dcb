/*
 * Binds the list dialog's RecyclerView and title to its fields and routes taps on the back button
 * to onClick. unbind undoes all three bindings.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class CommonSelectListFragment_ViewBinding implements Unbinder {
  private CommonSelectListFragment target;

  /**
   * Keeps the back button so unbind can remove the click listener from that same view.
   */
  private View view2131297255;

  @UiThread
  public CommonSelectListFragment_ViewBinding(final CommonSelectListFragment target, View source) {
    this.target = target;

    View view;
    target.indexAbleLayout = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'indexAbleLayout'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    view2131297255 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSelectListFragment target = this.target;
    // The target is cleared before its fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexAbleLayout = null;
    target.toolbarTitle = null;

    view2131297255.setOnClickListener(null);
    view2131297255 = null;
  }
}
