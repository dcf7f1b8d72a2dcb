/*
 * Butter Knife binding for BankCarListFragment: the constructor finds rv_bank_card in the given
 * root view and assigns it to rvBankCard, failing if that view is missing or has another type.
 * unbind clears the field and throws if it is called a second time.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class BankCarListFragment_ViewBinding implements Unbinder {
  private BankCarListFragment target;

  @UiThread
  public BankCarListFragment_ViewBinding(BankCarListFragment target, View source) {
    this.target = target;

    target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rvBankCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCarListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBankCard = null;
  }
}
