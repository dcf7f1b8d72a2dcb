/*
 * Connects OpinionActivity's annotated view fields and its confirm handler to views in the
 * inflated layout, and undoes that wiring on unbind. Each lookup is by id on the source view, so
 * the layout must already be set when the constructor runs. Unbind may run only once; it clears
 * the fields and the button's click listener.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

import me.shihao.library.XRadioGroup;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  private View viewBtnConfirm;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // With no explicit source, lookups search the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.rbState = Utils.findRequiredViewAsType(source, R.id.rb_state, "field 'rbState'", RadioButton.class);
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", EditText.class);
    target.rgLabel = Utils.findRequiredViewAsType(source, R.id.rg_label, "field 'rgLabel'", XRadioGroup.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    viewBtnConfirm = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a fast
    // double tap calls confirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbState = null;
    target.etOpinion = null;
    target.rgLabel = null;
    target.tvNum = null;

    // Removing the listener means the button no longer reaches the activity through the anonymous
    // class.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
