/*
 * Binds SchemeFragment's two SmartTables, their labels, the oneX container, the footer and the add
 * row to fields. It also wires a tap on the add row to addScheme. unbind clears every field and
 * detaches the click listener.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.privilio.yza.easytotravel.R;

public class SchemeFragment_ViewBinding implements Unbinder {
  private SchemeFragment target;

  /**
   * Keeps the add row's view after binding so that unbind can remove its click listener even once
   * target.llAdd has been nulled.
   */
  private View addSchemeView;

  @UiThread
  public SchemeFragment_ViewBinding(SchemeFragment target, View source) {
    this.target = target;

    target.tbTradition = Utils.findRequiredViewAsType(source, R.id.tb_tradition, "field 'tbTradition'", SmartTable.class);
    target.tbOneX = Utils.findRequiredViewAsType(source, R.id.tb_oneX, "field 'tbOneX'", SmartTable.class);
    target.tvTradition = Utils.findRequiredViewAsType(source, R.id.tv_tradition, "field 'tvTradition'", TextView.class);
    target.tvOneX = Utils.findRequiredViewAsType(source, R.id.tv_oneX, "field 'tvOneX'", TextView.class);
    target.llOneX = Utils.findRequiredViewAsType(source, R.id.ll_oneX, "field 'llOneX'", LinearLayout.class);
    // The same view fills the llAdd field and receives the click handler, so the error text names
    // both the field and the method.
    View view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'addScheme'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    addSchemeView = view;
    // DebouncingOnClickListener drops taps that arrive while a previous tap is still being
    // handled, so quick double taps call addScheme only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addScheme();
      }
    });
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeFragment target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTradition = null;
    target.tbOneX = null;
    target.tvTradition = null;
    target.tvOneX = null;
    target.llOneX = null;
    target.llAdd = null;
    target.llFoot = null;

    // Removing the listener releases the anonymous class's reference to the fragment, so the view
    // no longer keeps it alive.
    addSchemeView.setOnClickListener(null);
    addSchemeView = null;
  }
}
