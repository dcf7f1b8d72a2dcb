/*
 * Connects the activity's annotated view fields and two click handlers to the inflated layout, and
 * undoes that on unbind. The constructor looks up each id under the source view and throws if a
 * required view is missing or has the wrong type. more_vehicle_text and tv_right also get
 * debounced listeners that call toMoreAdviceVehicleData and commit. Their views are kept here so
 * unbind can detach those listeners after nulling the activity's fields.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.privilio.yza.easytotravel.R;

public class AdviceVehiclePackageListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding was already released.
   */
  private AdviceVehiclePackageListActivity activity;

  private View moreVehicleTextView;

  private View tvRightView;

  @UiThread
  public AdviceVehiclePackageListActivity_ViewBinding(AdviceVehiclePackageListActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceVehiclePackageListActivity_ViewBinding(final AdviceVehiclePackageListActivity target,
      View source) {
    this.activity = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.availablePackageTip = Utils.findRequiredView(source, R.id.available_package_tip, "field 'availablePackageTip'");
    // The message names both the field and the click method and is reported if the view is absent.
    view = Utils.findRequiredView(source, R.id.more_vehicle_text, "field 'moreVehicleText' and method 'toMoreAdviceVehicleData'");
    target.moreVehicleText = view;
    moreVehicleTextView = view;
    // Debounced, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMoreAdviceVehicleData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'commit'");
    // castView checks that the found view is a TextView before assigning it.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.branchComplyText = Utils.findRequiredViewAsType(source, R.id.branch_comply_text, "field 'branchComplyText'", TextView.class);
    target.orderTimeDate = Utils.findRequiredViewAsType(source, R.id.order_time_date, "field 'orderTimeDate'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.secondDivider = Utils.findRequiredView(source, R.id.second_divider, "field 'secondDivider'");
    target.contentRl = Utils.findRequiredView(source, R.id.content_rl, "field 'contentRl'");
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceVehiclePackageListActivity target = activity;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.availablePackageTip = null;
    target.moreVehicleText = null;
    target.tvRight = null;
    target.tvBrand = null;
    target.tvModel = null;
    target.branchComplyText = null;
    target.orderTimeDate = null;
    target.toolbarTitle = null;
    target.secondDivider = null;
    target.contentRl = null;
    target.ivCar = null;

    // Listeners are removed through the kept references because the activity's fields were just
    // nulled.
    moreVehicleTextView.setOnClickListener(null);
    moreVehicleTextView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
