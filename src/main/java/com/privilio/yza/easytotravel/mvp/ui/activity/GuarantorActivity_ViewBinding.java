/*
 * Links GuarantorActivity's form views to its fields and its three tap targets to relation(),
 * save() and onAddress(), looking views up under a given root or the activity's decor view. It
 * keeps each clickable view so that unbind can detach its listener. Unbind then clears the
 * activity's fields and can run only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class GuarantorActivity_ViewBinding implements Unbinder {
  private GuarantorActivity target;

  /**
   * Held only so that unbind can remove the listeners set in the constructor.
   */
  private View relationView;
  private View saveView;
  private View addressView;

  @UiThread
  public GuarantorActivity_ViewBinding(GuarantorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuarantorActivity_ViewBinding(final GuarantorActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    // ll_relation both fills llRelation and triggers relation(), so it is fetched once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.ll_relation, "field 'llRelation' and method 'relation'");
    target.llRelation = Utils.castView(view, R.id.ll_relation, "field 'llRelation'", LinearLayout.class);
    relationView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relation();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etDelAddress = Utils.findRequiredViewAsType(source, R.id.et_del_address, "field 'etDelAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'save'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // ll_address has no field in the activity; it is looked up only to carry the onAddress()
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onAddress'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuarantorActivity target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvRelation = null;
    target.llRelation = null;
    target.tvAddress = null;
    target.etDelAddress = null;
    target.btnSave = null;
    target.etCard = null;
    target.etPhone = null;

    // Removing the listeners keeps these views from calling into an unbound activity.
    relationView.setOnClickListener(null);
    relationView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
