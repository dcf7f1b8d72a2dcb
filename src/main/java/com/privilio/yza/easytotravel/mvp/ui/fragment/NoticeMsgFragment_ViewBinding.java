/*
 * Binds NoticeMsgFragment's list and swipe-refresh fields to the views with matching ids and
 * clears them on unbind. The constructor throws if either id is missing or has the wrong class.
 * unbind may run only once, since the null target set by the first call makes a second call throw.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class NoticeMsgFragment_ViewBinding implements Unbinder {
  private NoticeMsgFragment target;

  @UiThread
  public NoticeMsgFragment_ViewBinding(NoticeMsgFragment target, View source) {
    this.target = target;

    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMsgFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotice = null;
    target.mRefresh = null;
  }
}
