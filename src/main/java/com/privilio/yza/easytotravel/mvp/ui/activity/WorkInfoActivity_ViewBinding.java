/*
 * Binds WorkInfoActivity's views and click handlers, and undoes that binding later. The
 * constructor looks up each required view under the given root and stores it in the activity's
 * field. For the save button and the position, address and income rows it installs debouncing
 * click listeners that call save, showPositionChoose, onAddress and income. Those four views are
 * also kept here so unbind can remove their listeners after clearing the activity's fields.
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

public class WorkInfoActivity_ViewBinding implements Unbinder {
  private WorkInfoActivity target;

  private View viewBtnSave;

  private View viewLlPosition;

  private View viewLlAddress;

  private View viewLlIncome;

  @UiThread
  public WorkInfoActivity_ViewBinding(WorkInfoActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkInfoActivity_ViewBinding(final WorkInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etDelAddress = Utils.findRequiredViewAsType(source, R.id.et_del_address, "field 'etDelAddress'", EditText.class);
    target.etYear = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'etYear'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'save'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the main thread has
    // handled the previous one, so a rapid double tap calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_position, "field 'll_position' and method 'showPositionChoose'");
    target.ll_position = Utils.castView(view, R.id.ll_position, "field 'll_position'", LinearLayout.class);
    viewLlPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPositionChoose();
      }
    });
    // ll_address and ll_income have no activity field, only a listener, so just the view reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onAddress'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'income'");
    viewLlIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.income();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkInfoActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etDelAddress = null;
    target.etYear = null;
    target.etPosition = null;
    target.btnSave = null;
    target.tvAddress = null;
    target.tvIncome = null;
    target.ll_position = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewLlPosition.setOnClickListener(null);
    viewLlPosition = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlIncome.setOnClickListener(null);
    viewLlIncome = null;
  }
}
