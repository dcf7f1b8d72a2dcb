/*
 * Connects CreditActivity's annotated fields and click methods to views: the one-argument
 * constructor uses the window's decor view as root, and the other looks up each id, casts it and
 * fills the activity's fields. The button, bank layout and front and back layouts each get a
 * debouncing click listener calling btn, bank, font or back. unbind clears all of it and may run
 * only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  /**
   * Despite the names, these hold the clicked views, kept only so unbind can remove their click
   * listeners.
   */
  private View btnClickListener;
  private View bankLayoutClickListener;
  private View fontLayoutClickListener;
  private View backLayoutClickListener;

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is absent from the layout or is not of the
    // requested type.
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // R.id.btn is both a bound field and a click target, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'btn'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClickListener = view;
    // Ignores clicks that arrive before the previous one has finished posting, so rapid repeat
    // taps run submitCredit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bank, "method 'bank'");
    bankLayoutClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bank();
      }
    });
    view = Utils.findRequiredView(source, R.id.font_layout, "method 'font'");
    fontLayoutClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.font();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back'");
    backLayoutClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * target is cleared first, so a second call throws; afterwards the activity's view fields are
   * null and the four views have no click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFront = null;
    target.ivBack = null;
    target.btn = null;
    target.etName = null;
    target.etNo = null;
    target.etPhone = null;
    target.tvBank = null;

    btnClickListener.setOnClickListener(null);
    btnClickListener = null;
    bankLayoutClickListener.setOnClickListener(null);
    bankLayoutClickListener = null;
    fontLayoutClickListener.setOnClickListener(null);
    fontLayoutClickListener = null;
    backLayoutClickListener.setOnClickListener(null);
    backLayoutClickListener = null;
  }
}
