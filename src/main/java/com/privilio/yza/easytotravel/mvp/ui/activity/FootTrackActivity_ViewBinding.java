/*
 * Binds FootTrackActivity's recycler list and pull-to-refresh layout to its mRecyclerView and
 * mRefresh fields, looking them up under a given root view, or under the activity's decor view
 * when only the activity is passed, and clears both fields again on unbind.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class FootTrackActivity_ViewBinding implements Unbinder {
  private FootTrackActivity target;

  @UiThread
  public FootTrackActivity_ViewBinding(FootTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootTrackActivity_ViewBinding(FootTrackActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.foot_track_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.foot_track_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootTrackActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
