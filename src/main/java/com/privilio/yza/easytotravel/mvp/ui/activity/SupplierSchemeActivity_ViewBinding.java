/*
 * Connects SupplierSchemeActivity's annotated fields and click handlers to the views in its
 * layout. The constructor looks up each view by id, stores it in the activity's field, and
 * attaches debouncing listeners that forward clicks to save, appointment, order, call and collect.
 * The clickable views are also kept in this object so that unbind can remove their listeners and
 * clear the activity's fields.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.privilio.yza.easytotravel.R;

public class SupplierSchemeActivity_ViewBinding implements Unbinder {
  private SupplierSchemeActivity activity;

  /**
   * These view references exist only so that unbind can detach the listeners set in the
   * constructor.
   */
  private View viewSave;

  private View viewAppointment;

  private View viewOrder;

  private View viewCall;

  private View viewCollect;

  @UiThread
  public SupplierSchemeActivity_ViewBinding(SupplierSchemeActivity activity) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SupplierSchemeActivity_ViewBinding(final SupplierSchemeActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the descriptive
    // string is used in that error message.
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    activity.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    activity.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "", ImageView.class);
    activity.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    activity.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    activity.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    activity.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    activity.ivFavourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'ivFavourite'", ImageView.class);
    activity.tvCollect = Utils.findRequiredViewAsType(source, R.id.collectv, "field 'tvCollect'", TextView.class);
    activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    activity.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    // tv_right is both a bound field and a click target, so it is looked up a second time here for
    // the save listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'save'");
    viewSave = view;
    // The debouncing listener filters out quick repeated taps, so handlers such as save or order
    // are not run twice from one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointment, "method 'appointment'");
    viewAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.appointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'order'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.order();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_client, "method 'call'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collection, "method 'collect'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.collect();
      }
    });
  }

  /**
   * The activity reference is cleared first, so a second call finds it null and throws. The fields
   * are then set to null and the listeners removed, so the views no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplierSchemeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tabLayout = null;
    activity.viewPager = null;
    activity.tvRight = null;
    activity.ivCar = null;
    activity.tvBrand = null;
    activity.tvModel = null;
    activity.tvPrice = null;
    activity.llContent = null;
    activity.ivFavourite = null;
    activity.tvCollect = null;
    activity.appBarLayout = null;
    activity.bottomBar = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    viewAppointment.setOnClickListener(null);
    viewAppointment = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
  }
}
