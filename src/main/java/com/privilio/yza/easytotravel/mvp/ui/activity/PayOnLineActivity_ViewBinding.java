/*
 * Binds the payment screen's views from a root view into PayOnLineActivity's fields, wires click
 * handlers on seven views, and undoes all of it in unbind. The constructor looks up each id with
 * Utils.findRequiredView or findRequiredViewAsType, which throw with the quoted description if a
 * view is missing or has the wrong type. Clickable views are kept in private fields so unbind can
 * detach their listeners. Clicks go to target.pay, target.selectCoupon or target.selectPayType,
 * and the last one receives the clicked view so a single method can tell five payment rows apart.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class PayOnLineActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private PayOnLineActivity target;

  /**
   * Clickable views are held only so unbind can clear their listeners; the layout3, layout2,
   * bao_fu and kuai_qian rows have no activity field, so these are the only references kept to
   * them.
   */
  private View payView;
  private View couponView;
  private View umpayView;
  private View layout3View;
  private View layout2View;
  private View baoFuView;
  private View kuaiQianView;

  @UiThread
  public PayOnLineActivity_ViewBinding(PayOnLineActivity target) {
    // Binds against the window's decor view, so every id must already exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOnLineActivity_ViewBinding(final PayOnLineActivity target, View source) {
    this.target = target;

    View view;
    // One view serves as both field and click source: findRequiredView throws if the id is absent,
    // and castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_pay, "field 'layoutPay' and method 'pay'");
    target.layoutPay = Utils.castView(view, R.id.layout_pay, "field 'layoutPay'", RelativeLayout.class);
    payView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call pay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    // Field-only bindings with no listener; findRequiredViewAsType finds the view and checks its
    // type in one step.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvOverdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tvOverdue'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivSelectBaoFu = Utils.findRequiredViewAsType(source, R.id.iv_select_bao_fu, "field 'ivSelectBaoFu'", ImageView.class);
    target.ivUnionpay = Utils.findRequiredViewAsType(source, R.id.iv_select_union, "field 'ivUnionpay'", ImageView.class);
    target.ivKuaiQian = Utils.findRequiredViewAsType(source, R.id.iv_select_kuai_qian, "field 'ivKuaiQian'", ImageView.class);
    target.tvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'tvCouponInfo'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_coupon, "field 'rltCoupon' and method 'selectCoupon'");
    target.rltCoupon = Utils.castView(view, R.id.rlt_coupon, "field 'rltCoupon'", RelativeLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCoupon();
      }
    });
    target.ivSelectUm = Utils.findRequiredViewAsType(source, R.id.iv_select_um, "field 'ivSelectUm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_umpay, "field 'layoutUmpay' and method 'selectPayType'");
    target.layoutUmpay = Utils.castView(view, R.id.layout_umpay, "field 'layoutUmpay'", RelativeLayout.class);
    umpayView = view;
    // selectPayType receives p0, the clicked row, so the activity can branch on its id;
    // layout_umpay, layout3, layout2, layout_bao_fu and layout_kuai_qian all share this handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPayType(p0);
      }
    });
    // This row and the ones after it are bound only for clicks, so their descriptions name the
    // method alone.
    view = Utils.findRequiredView(source, R.id.layout3, "method 'selectPayType'");
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPayType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "method 'selectPayType'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPayType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bao_fu, "method 'selectPayType'");
    baoFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPayType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_kuai_qian, "method 'selectPayType'");
    kuaiQianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPayType(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOnLineActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after teardown.
    target.layoutPay = null;
    target.tvMoney = null;
    target.tvState = null;
    target.tvOverdue = null;
    target.tvTime = null;
    target.tvPayMoney = null;
    target.ivAlipay = null;
    target.ivSelectBaoFu = null;
    target.ivUnionpay = null;
    target.ivKuaiQian = null;
    target.tvCouponInfo = null;
    target.tvCouponMoney = null;
    target.rltCoupon = null;
    target.ivSelectUm = null;
    target.layoutUmpay = null;

    // Each listener is removed before its reference is dropped, so a click on a view that is still
    // attached can no longer call into the activity.
    payView.setOnClickListener(null);
    payView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    umpayView.setOnClickListener(null);
    umpayView = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    baoFuView.setOnClickListener(null);
    baoFuView = null;
    kuaiQianView.setOnClickListener(null);
    kuaiQianView = null;
  }
}
