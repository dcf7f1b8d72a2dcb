package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.jess.arms.a.c_2;
import com.jess.arms.di.component.AppComponent;

public class StockResultActivity extends c_2 {

  @Override
  public void a(@NonNull AppComponent appComponent) {

  }

  @Override
  public int a(@Nullable Bundle savedInstanceState) {
    // This layout must contain btn_confirm, because its binding requires it.
    return R.layout.activity_stock_result;
  }

  @Override
  public void b(@Nullable Bundle savedInstanceState) {

  }

  /**
   * Only closes this screen. No result is set.
   */
  @OnClick({R.id.btn_confirm})
  public void confirm() {
    finish();
  }
}
