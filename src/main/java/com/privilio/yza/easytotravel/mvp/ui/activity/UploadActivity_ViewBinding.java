/*
 * Binds UploadActivity's views from a root view into its fields and routes taps on tv_right to
 * toUploadAttachment through a debouncing listener. unbind clears every field and that listener,
 * and may run only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class UploadActivity_ViewBinding implements Unbinder {
  private UploadActivity target;

  private View viewTvRight;

  @UiThread public UploadActivity_ViewBinding(UploadActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // is of another type.
    target.ivApply = Utils.findRequiredViewAsType(source, R.id.iv_apply, "field 'ivApply'", ImageView.class);
    target.ivCredit = Utils.findRequiredViewAsType(source, R.id.iv_credit, "field 'ivCredit'", ImageView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.ivFamily = Utils.findRequiredViewAsType(source, R.id.iv_family, "field 'ivFamily'", ImageView.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    target.uploadRecycler = Utils.findRequiredViewAsType(source, R.id.upload_recycler, "field 'uploadRecycler'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llContentState = Utils.findRequiredViewAsType(source, R.id.ll_content_state, "field 'llContentState'", LinearLayout.class);
    // tv_right is looked up a second time for the click binding and kept in viewTvRight so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'toUploadAttachment'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toUploadAttachment();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    // Nulling target first makes a second call throw instead of clearing again. Nulling the fields
    // leaves the activity holding none of the bound views.
    UploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivApply = null;
    target.ivCredit = null;
    target.ivBank = null;
    target.ivPhone = null;
    target.ivFamily = null;
    target.ivOther = null;
    target.uploadRecycler = null;
    target.tvRight = null;
    target.llContentState = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
