/*
 * Binds the full-view image dialog. The constructor fills the title, image and pager fields from
 * the source view and routes debounced clicks on the toolbar back view to backClick. unbind may be
 * called once; it nulls those fields and removes the listener from the saved back view.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class FullViewImageFragment_ViewBinding implements Unbinder {
  private FullViewImageFragment target;

  private View viewToolbarBack;

  @UiThread
  public FullViewImageFragment_ViewBinding(final FullViewImageFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.fullImage = Utils.findRequiredViewAsType(source, R.id.full_image, "field 'fullImage'", ImageView.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.content_view_pager, "field 'contentViewPager'", ViewPager.class);
    // The back view has no field in the target, so it is kept in viewToolbarBack to remove its
    // listener on unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'backClick'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullViewImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.fullImage = null;
    target.contentViewPager = null;

    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
