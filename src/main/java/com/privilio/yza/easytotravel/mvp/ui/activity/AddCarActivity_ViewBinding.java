/*
 * Looks up each view of AddCarActivity's layout under a root view, stores it in the activity's
 * fields, and routes clicks on six views to the activity: toolbar_right goes to onSave, and
 * ll_brand, ll_series, ll_model, ll_pic and ll_plan go to onClick with the clicked view. The views
 * that get listeners are also kept in this object's own fields, so unbind can detach those
 * listeners and drop the activity's view references. Every lookup is required, so the binding must
 * be made after the activity's layout is set, and unbind may be called at most once.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.ui.widget.SwitchView;
import com.zhouwei.mzbanner.MZBannerView;

public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind reads it and then sets it to null, which is how a second unbind
   * call is detected.
   */
  private AddCarActivity target;

  /**
   * Each of these View fields holds a view that was given a click listener, so unbind can remove
   * it. They are set only in the constructor.
   */
  private View toolbarRightView;

  private View llBrandView;

  private View llSeriesView;

  private View llModelView;

  private View llPicView;

  private View llPlanView;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole activity
   * window.
   */
  @UiThread
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view is not of the given class, so a mismatched layout fails here instead of leaving
    // a null field.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // toolbar_right is looked up once and used twice: it is cast into the field and given the save
    // listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onSave'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", RelativeLayout.class);
    toolbarRightView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread after the previous one, so a quick double tap calls onSave only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    // The three selector rows share onClick. Passing the clicked view lets the activity tell them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onClick'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    llBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tvSeries'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_series, "field 'llSeries' and method 'onClick'");
    target.llSeries = Utils.castView(view, R.id.ll_series, "field 'llSeries'", LinearLayout.class);
    llSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_model, "field 'llModel' and method 'onClick'");
    target.llModel = Utils.castView(view, R.id.ll_model, "field 'llModel'", LinearLayout.class);
    llModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
    target.etBuyTax = Utils.findRequiredViewAsType(source, R.id.et_buy_tax, "field 'etBuyTax'", EditText.class);
    target.etBusinessTax = Utils.findRequiredViewAsType(source, R.id.et_business_tax, "field 'etBusinessTax'", EditText.class);
    target.etForceTax = Utils.findRequiredViewAsType(source, R.id.et_force_tax, "field 'etForceTax'", EditText.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", SwitchView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", MZBannerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // ll_pic and ll_plan have no activity field. Only their listeners are set, and the views are
    // kept here just so unbind can clear them.
    view = Utils.findRequiredView(source, R.id.ll_pic, "method 'onClick'");
    llPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plan, "method 'onClick'");
    llPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the activity into a local and clears this.target first, so a repeated call throws
    // instead of nulling the fields again.
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.toolbarRight = null;
    target.llSelect = null;
    target.tvBrand = null;
    target.llBrand = null;
    target.tvSeries = null;
    target.llSeries = null;
    target.tvModel = null;
    target.llModel = null;
    target.etPrice = null;
    target.etStock = null;
    target.etBuyTax = null;
    target.etBusinessTax = null;
    target.etForceTax = null;
    target.llStatus = null;
    target.switchView = null;
    target.llBanner = null;
    target.bannerView = null;
    target.tvName = null;

    // Removing the listeners drops the anonymous listeners' references back to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    llBrandView.setOnClickListener(null);
    llBrandView = null;
    llSeriesView.setOnClickListener(null);
    llSeriesView = null;
    llModelView.setOnClickListener(null);
    llModelView = null;
    llPicView.setOnClickListener(null);
    llPicView = null;
    llPlanView.setOnClickListener(null);
    llPlanView = null;
  }
}
