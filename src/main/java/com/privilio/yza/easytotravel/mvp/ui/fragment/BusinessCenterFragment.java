/*
 * Presents the supplier's business-center screen. Once the view is inflated, an active session
 * makes initData ask the presenter to load the supplier account. The result comes back through
 * showSupplierAccount, which shows the name and keeps the bean for the account-info screen. Taps
 * on the menu rows all arrive in onClick. Account info, feedback and messages need an active
 * session and otherwise open the login screen. initData relies on mPresenter, which is supplied by
 * the injection in setupFragmentComponent.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.BusinessCenterComponent;
import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract2;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierAccountBean;
import com.privilio.easytotravel.mvp.presenter.BusinessCenterPresenter;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddCarActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.CarManageActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.LoginActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MessageActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.OpinionActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SettingsActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SupplierAccountActivity;

public class BusinessCenterFragment extends BaseFragment<BusinessCenterPresenter>
        implements SupplierAccountContract2.SupplierAccountView{


    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Last supplier account delivered by the presenter. It stays null until showSupplierAccount
     * runs and is forwarded unchanged as the account_data extra.
     */
    private SupplierAccountBean account;

    public static BusinessCenterFragment newInstance() {
        BusinessCenterFragment fragment = new BusinessCenterFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects into it, which is
        // how mPresenter gets its instance.
        BusinessCenterComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment machinery adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_business_center, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // the supplier account is only fetched for a logged-in user
        if (SessionHelper.isSessionActive()) {
            mPresenter.loadSupplierAccount();
        }
    }

    @Override
    public void showSupplierAccount(SupplierAccountBean accountBean) {
        // Keeps the bean so a later tap on the account-info row can pass it on without another
        // request.
        account = accountBean;
        tvName.setText(accountBean.getName());
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void a_(@NonNull String message) {
        // Fails fast on a null message before it reaches the snackbar helper.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        // Same fail-fast check for the intent before the activity is started through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    @Override
    public void e_() {

    }

    /**
     * A single handler for every clickable row. The binding class installs one listener per id and
     * passes the clicked view, so an id listed here also needs a listener there.
     */
    @OnClick({R.id.ll_account_info, R.id.ll_car_manage, R.id.ll_add_car, R.id.ll_feedback, R.id.ll_service,
            R.id.ll_setting, R.id.fl_message,R.id.ll_guide})
    public void onClick(View view) {
        // The branch is chosen by the view's id. An id with no case falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_account_info:
                if (SessionHelper.isSessionActive()) {
                    Intent intent = new Intent(getActivity(), SupplierAccountActivity.class);
                    // If the presenter has not answered yet, account is still null and the extra
                    // carries null.
                    intent.putExtra("account_data", account);
                    startActivity(intent);
                } else {
                    // Without a session the user is sent to log in instead of the account screen.
                    // Feedback and messages below follow the same rule.
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.ll_car_manage:
                ArmsUtils.startActivity(getActivity(), CarManageActivity.class);
                break;
            case R.id.ll_add_car:
                AddCarActivity.start(getContext(), 5);
                break;
            case R.id.ll_feedback:
                if (SessionHelper.isSessionActive()) {
                    startActivity(new Intent(getActivity(), OpinionActivity.class));
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.ll_guide:
                ArmsUtils.makeText(getContext(), "功能正在开发中");
                break;
            case R.id.ll_service:
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);

                break;
            case R.id.ll_setting:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;

            case R.id.fl_message: {
                if (SessionHelper.isSessionActive()) {
                    MessageActivity.start(getContext(), 0);
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            }
        }
    }
}
