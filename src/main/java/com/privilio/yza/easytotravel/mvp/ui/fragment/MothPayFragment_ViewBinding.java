/*
 * Binds the payment fragment's view fields to the views with matching ids in the inflated layout
 * and sends clicks on the pay button to the fragment's toPay. All lookups happen in the
 * constructor, and Butter Knife's required-view helpers throw if an id is missing or the view has
 * a different class. unbind must follow exactly once: it clears every field and the button
 * listener, and a second call throws IllegalStateException.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.privilio.yza.easytotravel.R;

public class MothPayFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, and that null is what marks
   * the bindings as already cleared.
   */
  private MothPayFragment target;

  /**
   * Kept apart from target so unbind can still reach the pay button to remove its listener after
   * the fragment's own fields have been nulled.
   */
  private View btnPayView;

  @UiThread
  public MothPayFragment_ViewBinding(final MothPayFragment target, View source) {
    this.target = target;

    View view;
    target.mCtb = Utils.findRequiredViewAsType(source, R.id.ctb, "field 'mCtb'", CollapsingToolbarLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'tvPlateNum'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvInPay = Utils.findRequiredViewAsType(source, R.id.tv_in_pay, "field 'tvInPay'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvOverdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tvOverdue'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", CommonTabLayout.class);
    target.layoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layoutAppbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CoordinatorLayout.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.iv_car_pic, "field 'ivCarPic'", ImageView.class);
    target.tvAdvancePay = Utils.findRequiredViewAsType(source, R.id.tv_advance_pay, "field 'tvAdvancePay'", TextView.class);
    // The pay button is looked up once and then cast, because the same view both fills the btnPay
    // field and receives the click listener; the description names both uses so a lookup failure
    // reports either one.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'toPay'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, so a quick double tap runs toPay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay();
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.rltBottomPay = Utils.findRequiredViewAsType(source, R.id.rlt_bottom_pay, "field 'rltBottomPay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MothPayFragment target = this.target;
    // Guards against a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the bindings count as released even if a later step throws.
    this.target = null;

    target.mCtb = null;
    target.tvBrand = null;
    target.tvPlateNum = null;
    target.tvModel = null;
    target.tvInPay = null;
    target.tvTerm = null;
    target.tvOverdue = null;
    target.tvPayTime = null;
    target.tabLayout = null;
    target.layoutAppbar = null;
    target.viewPager = null;
    target.cl = null;
    target.tvSurplus = null;
    target.tvWaitPay = null;
    target.ivCarPic = null;
    target.tvAdvancePay = null;
    target.btnPay = null;
    target.tvTotalMoney = null;
    target.rltBottomPay = null;

    // Removing the listener drops the anonymous class, and through it the fragment it captured,
    // from the button view.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
