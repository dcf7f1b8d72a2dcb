/*
 * Shows the stock result layout and closes itself when the confirm button is tapped, with no
 * injected dependencies and no data loading.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class StockResultActivity extends BaseActivity {

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_stock_result;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

  }

  /**
   * Called through the debounced listener set up in StockResultActivity_ViewBinding, and finish
   * ends this activity.
   */
  @OnClick({R.id.btn_confirm})
  public void confirm() {
    finish();
  }
}
