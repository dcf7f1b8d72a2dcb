/*
 * Displays a supplier's company name, account phone, and main and business addresses. Dagger
 * injects the presenter in setupActivityComponent, and initView supplies the layout. initData then
 * either shows an account handed in through the Intent or asks the presenter to load one.
 * showSupplierAccount fills the text views. The other view callbacks show a snackbar message,
 * start an Intent or finish the activity.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.DaggerSupplierAccountComponent;
import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract;
import com.privilio.yza.easytotravel.mvp.model.SessionState;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierAccountBean;
import com.privilio.yza.easytotravel.mvp.model.local.cache.UserCache;
import com.privilio.easytotravel.mvp.presenter.SupplierAccountPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class SupplierAccountActivity extends BaseActivity<SupplierAccountPresenter>
    implements SupplierAccountContract.View {
  @BindView(R.id.tv_company_name)
  TextView tvCompanyName;
  @BindView(R.id.tv_account)
  TextView tvAccount;
  @BindView(R.id.tv_main_body)
  TextView tvMainBody;
  @BindView(R.id.tv_main_detail)
  TextView tvMainDetail;
  @BindView(R.id.tv_business)
  TextView tvBusiness;
  @BindView(R.id.tv_business_detail)
  TextView tvBusinessDetail;

  /**
   * Holds the account read from the Intent extra, and stays null when none was passed, because
   * showSupplierAccount displays an account without storing it here.
   */
  private SupplierAccountBean accountBean;

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the component from the app component and this view, then injects mPresenter, which
    // stays null until this runs even though initData calls it.
    DaggerSupplierAccountComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_supplier_account; //这个类绑定的布局文件
  }

  /**
   * Shows the account passed as the "account_data" extra. Without that extra,
   * mPresenter.loadSupplierAccount() is called instead.
   */
  @Override public void initData(@Nullable Bundle savedInstanceState) {

    // getSerializableExtra returns null when the extra is missing, while a value of another type
    // would make this cast throw ClassCastException.
    accountBean =
        (SupplierAccountBean) getIntent().getSerializableExtra("account_data");
    if (accountBean == null) {
      // no data was passed in, let the presenter load it
      mPresenter.loadSupplierAccount();
    } else {
      showSupplierAccount(accountBean);
    }
  }

  @Override public void a_(@NonNull String message) {
    // Throws if message is null, before any snackbar is shown.
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override public void b_() {

  }

  @Override public void d_() {

  }

  /**
   * Rejects a null Intent, then starts it through ArmsUtils.
   */
  @Override public void a(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override public void e_() {
    finish();
  }

  @Override public void showSupplierAccount(SupplierAccountBean supplierAccount) {
    // When no session is active the text views are left untouched, and when one is,
    // supplierAccount must be non-null. The account view shows the logged-in user's phone from
    // UserCache, not a value from supplierAccount.
    if (SessionState.isSessionActive()) {
      tvCompanyName.setText(supplierAccount.getName());
      tvAccount.setText(UserCache.getUserInfo().getTel());
      tvMainBody.setText(supplierAccount.getMainAddress());
      tvMainDetail.setText(supplierAccount.getMainAddressDetl());
      tvBusiness.setText(supplierAccount.getBusinessAddress());
      tvBusinessDetail.setText(supplierAccount.getBusinessAddressDetl());
    }
  }
}
