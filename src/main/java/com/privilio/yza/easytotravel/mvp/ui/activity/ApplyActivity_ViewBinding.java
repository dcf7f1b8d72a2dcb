/*
 * Looks up each view of an ApplyActivity screen by resource id and stores it in the activity's
 * package-visible fields, then sets those fields back to null on unbind. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * root view it is given. Each lookup fails fast if a view is absent or has the wrong class, so
 * construction either fills every field or throws. A binding can be unbound only once, because a
 * second unbind call throws.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ApplyActivity target;

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // Delegates with the decor view as the root, so every id below must already exist somewhere in
    // the activity's window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType casts the found view to the requested class. It throws, naming the
    // quoted field, if the id is missing or the view has another type. A layout edit that drops or
    // retypes one of these ids therefore breaks construction instead of leaving a null field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvGuidancePrice = Utils.findRequiredViewAsType(source, R.id.tv_guidance_price, "field 'tvGuidancePrice'", TextView.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
    target.tvMonthlyPay = Utils.findRequiredViewAsType(source, R.id.tv_monthly_pay, "field 'tvMonthlyPay'", TextView.class);
    target.tvTailAmount = Utils.findRequiredViewAsType(source, R.id.tv_tail_amount, "field 'tvTailAmount'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvCreateOrder = Utils.findRequiredViewAsType(source, R.id.tv_create_order, "field 'tvCreateOrder'", TextView.class);
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    target.tvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
    target.tvAcceptAddress = Utils.findRequiredViewAsType(source, R.id.tv_accept_address, "field 'tvAcceptAddress'", TextView.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tv_accept_time, "field 'tvAcceptTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tvContractNo'", TextView.class);
    target.applyScroll = Utils.findRequiredViewAsType(source, R.id.apply_scroll, "field 'applyScroll'", ScrollView.class);
    target.tvMonthlyTerm = Utils.findRequiredViewAsType(source, R.id.tv_monthly_term, "field 'tvMonthlyTerm'", TextView.class);
    target.tvFirstTitle = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'tvFirstTitle'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.rlPlate = Utils.findRequiredViewAsType(source, R.id.rl_plate, "field 'rlPlate'", RelativeLayout.class);
    target.btnStock = Utils.findRequiredViewAsType(source, R.id.btn_stock, "field 'btnStock'", Button.class);
    target.showRefuseInfoBtn = Utils.findRequiredViewAsType(source, R.id.show_refuse_info_btn, "field 'showRefuseInfoBtn'", Button.class);
    // These three lookups pass no class, so any view type in the layout is accepted and the fields
    // only need to be typed as View.
    target.toolbarRight = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight'");
    target.tvGetCar = Utils.findRequiredViewAsType(source, R.id.tv_get_car, "field 'tvGetCar'", TextView.class);
    // The field name and the resource id differ here, so renaming the id in the layout means
    // changing this line, not the field.
    target.indicateTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'indicateTab'", TabLayout.class);
    target.monthly_pay_rl = Utils.findRequiredView(source, R.id.monthly_pay_rl, "field 'monthly_pay_rl'");
    target.tail_amount_rl = Utils.findRequiredView(source, R.id.tail_amount_rl, "field 'tail_amount_rl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, so its fields can still be cleared after the binding
    // drops its own reference.
    ApplyActivity target = this.target;
    // A second unbind finds the reference already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that touches these fields gets null, so view access must
    // stop once unbind has run.
    target.toolbarTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.ivCarImg = null;
    target.tvBrand = null;
    target.tvType = null;
    target.tvCompany = null;
    target.tvTime = null;
    target.tvPayStatus = null;
    target.tvGuidancePrice = null;
    target.tvDownPayment = null;
    target.tvMonthlyPay = null;
    target.tvTailAmount = null;
    target.tvPayType = null;
    target.tvCreateOrder = null;
    target.tvCheckStatus = null;
    target.tvSignStatus = null;
    target.tvAcceptAddress = null;
    target.tvAcceptTime = null;
    target.tvOrderNo = null;
    target.tvContractNo = null;
    target.applyScroll = null;
    target.tvMonthlyTerm = null;
    target.tvFirstTitle = null;
    target.tvPlate = null;
    target.rlPlate = null;
    target.btnStock = null;
    target.showRefuseInfoBtn = null;
    target.toolbarRight = null;
    target.tvGetCar = null;
    target.indicateTab = null;
    target.monthly_pay_rl = null;
    target.tail_amount_rl = null;
  }
}
