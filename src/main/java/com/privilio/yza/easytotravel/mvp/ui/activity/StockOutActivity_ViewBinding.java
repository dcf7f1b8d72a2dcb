/*
 * Connects StockOutActivity's views to its fields and click handlers through Butter Knife, and
 * undoes that in unbind. The constructor looks up each view by id in the source tree and stores
 * ten of them in the activity's fields. Three of them, the contract, VIN and photo status views,
 * also get debounced click listeners that call signContract, vinDetect and confirmPhoto. Those
 * three are kept in this object's own fields so unbind can detach their listeners. unbind may run
 * only once, and afterwards the activity holds none of these views.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class StockOutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private StockOutActivity target;

  /**
   * Held apart from the activity's tvContractStatus so unbind can still reach the view after that
   * field has been nulled.
   */
  private View viewContractStatus;

  private View viewVinStatus;

  private View viewPhotoStatus;

  @UiThread
  public StockOutActivity_ViewBinding(StockOutActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockOutActivity_ViewBinding(final StockOutActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing from the tree or the view
    // is not an ImageView, so a layout mismatch fails here rather than at first use.
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // A view with both a field and a click method is first found untyped, so the same reference
    // can be cast for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_contract_status, "field 'tvContractStatus' and method 'signContract'");
    target.tvContractStatus = Utils.castView(view, R.id.tv_contract_status, "field 'tvContractStatus'", TextView.class);
    viewContractStatus = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before signContract is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vin_status, "field 'tvVinStatus' and method 'vinDetect'");
    target.tvVinStatus = Utils.castView(view, R.id.tv_vin_status, "field 'tvVinStatus'", TextView.class);
    viewVinStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.vinDetect();
      }
    });
    target.tvBillsStatus = Utils.findRequiredViewAsType(source, R.id.tv_bills_status, "field 'tvBillsStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_photo_status, "field 'tvPhotoStatus' and method 'confirmPhoto'");
    target.tvPhotoStatus = Utils.castView(view, R.id.tv_photo_status, "field 'tvPhotoStatus'", TextView.class);
    viewPhotoStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmPhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockOutActivity target = this.target;
    // Guards against a second unbind, and the local copy lets this.target be cleared before the
    // activity's fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCarImg = null;
    target.tvBrand = null;
    target.tvType = null;
    target.tvCompany = null;
    target.tvTime = null;
    target.tvOrderStatus = null;
    target.tvContractStatus = null;
    target.tvVinStatus = null;
    target.tvBillsStatus = null;
    target.tvPhotoStatus = null;

    // Removing the listeners stops the retained views from holding the anonymous listeners that
    // capture the activity.
    viewContractStatus.setOnClickListener(null);
    viewContractStatus = null;
    viewVinStatus.setOnClickListener(null);
    viewVinStatus = null;
    viewPhotoStatus.setOnClickListener(null);
    viewPhotoStatus = null;
  }
}
