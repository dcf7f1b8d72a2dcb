/*
 * Connects BusinessCenterFragment to its inflated layout. The constructor looks up the name text
 * view and eight clickable views by id and stores the text view in the fragment. It gives each
 * clickable view a debouncing listener that forwards to fragment.onClick. Those eight views are
 * also kept in fields so unbind can detach every listener and clear the fragment's field.
 * Construction and unbind pair up, and a second unbind throws.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class BusinessCenterFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. It is nulled by unbind and also serves as the marker that bindings are still
   * live.
   */
  private BusinessCenterFragment fragment;

  /**
   * These references exist only so unbind can remove the listener it set on each view.
   */
  private View messageView;
  private View carManageView;
  private View addCarView;
  private View accountInfoView;
  private View guideView;
  private View feedbackView;
  private View serviceView;
  private View settingView;

  @UiThread
  public BusinessCenterFragment_ViewBinding(final BusinessCenterFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is missing or of the wrong type. The description
    // string names the field in that error.
    fragment.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // The same view variable is reused for each clickable id in turn. The value is copied into its
    // own field before being overwritten.
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
    messageView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so onClick can switch on its id.
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_manage, "method 'onClick'");
    carManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_car, "method 'onClick'");
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_info, "method 'onClick'");
    accountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guide, "method 'onClick'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCenterFragment target = fragment;
    // A null fragment means unbind has already run, so a second call is rejected instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Clears the fragment's view field so it no longer refers to the layout after unbinding.
    target.tvName = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer hold on to it.
    messageView.setOnClickListener(null);
    messageView = null;
    carManageView.setOnClickListener(null);
    carManageView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
    accountInfoView.setOnClickListener(null);
    accountInfoView = null;
    guideView.setOnClickListener(null);
    guideView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
