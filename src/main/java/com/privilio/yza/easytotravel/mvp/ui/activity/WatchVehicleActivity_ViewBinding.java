/*
 * Binds WatchVehicleActivity's layout views into its fields and wires three clicks: the time row
 * to time(), the store text to address() and the appointment button to appointment(). The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set. unbind() reverses all of this and may be called only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class WatchVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which nulls it and relies on that null to reject a second unbind
   * call.
   */
  private WatchVehicleActivity target;

  /**
   * Each clickable view is kept in its own field so unbind() can detach its listener after the
   * target's fields have been cleared.
   */
  private View timeLayoutView;

  private View storeTvView;

  private View appointmentBtnView;

  @UiThread
  public WatchVehicleActivity_ViewBinding(WatchVehicleActivity target) {
    // Delegates with the whole window as the search root; if the content view is not set yet, the
    // required ids are not found and binding fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchVehicleActivity_ViewBinding(final WatchVehicleActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the field, if the id is absent or the view
    // has another type. A layout change that drops or retypes one of these views therefore fails
    // at bind time rather than later.
    target.appointIv = Utils.findRequiredViewAsType(source, R.id.appoint_iv, "field 'appointIv'", ImageView.class);
    target.appointTitleTv = Utils.findRequiredViewAsType(source, R.id.appoint_title_tv, "field 'appointTitleTv'", TextView.class);
    target.appointTypetv = Utils.findRequiredViewAsType(source, R.id.appoint_typetv, "field 'appointTypetv'", TextView.class);
    target.tvDownPay = Utils.findRequiredViewAsType(source, R.id.tv_down_pay, "field 'tvDownPay'", TextView.class);
    target.tvMonthlyPay = Utils.findRequiredViewAsType(source, R.id.tv_monthly_pay, "field 'tvMonthlyPay'", TextView.class);
    target.appointTime1Tv = Utils.findRequiredViewAsType(source, R.id.appoint_time1_tv, "field 'appointTime1Tv'", TextView.class);
    target.appointTimeTv = Utils.findRequiredViewAsType(source, R.id.appoint_time_tv, "field 'appointTimeTv'", TextView.class);
    // A clickable view is looked up once as a plain View, cast for the field and saved for unbind,
    // so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.appoint_time_layout, "field 'appointTimeLayout' and method 'time'");
    target.appointTimeLayout = Utils.castView(view, R.id.appoint_time_layout, "field 'appointTimeLayout'", RelativeLayout.class);
    timeLayoutView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not run time()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.time();
      }
    });
    target.appointStore1Tv = Utils.findRequiredViewAsType(source, R.id.appoint_store1_tv, "field 'appointStore1Tv'", TextView.class);
    target.appointStoreIv = Utils.findRequiredViewAsType(source, R.id.appoint_store_iv, "field 'appointStoreIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.appoint_store_tv, "field 'appointStoreTv' and method 'address'");
    target.appointStoreTv = Utils.castView(view, R.id.appoint_store_tv, "field 'appointStoreTv'", TextView.class);
    storeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.address();
      }
    });
    target.appointStoreLayout = Utils.findRequiredViewAsType(source, R.id.appoint_store_layout, "field 'appointStoreLayout'", RelativeLayout.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.appointment_btn, "field 'appointmentBtn' and method 'appointment'");
    target.appointmentBtn = Utils.castView(view, R.id.appointment_btn, "field 'appointmentBtn'", Button.class);
    appointmentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.appointment();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.appoint_address_tv, "field 'tvAdress'", TextView.class);
    target.rltAddress = Utils.findRequiredViewAsType(source, R.id.rlt_address, "field 'rltAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchVehicleActivity target = this.target;
    // A second unbind ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointIv = null;
    target.appointTitleTv = null;
    target.appointTypetv = null;
    target.tvDownPay = null;
    target.tvMonthlyPay = null;
    target.appointTime1Tv = null;
    target.appointTimeTv = null;
    target.appointTimeLayout = null;
    target.appointStore1Tv = null;
    target.appointStoreIv = null;
    target.appointStoreTv = null;
    target.appointStoreLayout = null;
    target.layoutPhone = null;
    target.appointmentBtn = null;
    target.etPhone = null;
    target.tvAdress = null;
    target.rltAddress = null;

    // Clearing the listeners drops the anonymous classes' captured reference to the activity;
    // otherwise the views would keep the activity reachable.
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    storeTvView.setOnClickListener(null);
    storeTvView = null;
    appointmentBtnView.setOnClickListener(null);
    appointmentBtnView = null;
  }
}
