/*
 * Shows which identity and credit checks the user has passed and starts each outstanding one.
 * getAuthInfo loads the status into showAuth, which labels the rows and turns their clicks on or
 * off. Every completion path reloads the status the same way: a web page returning RESULT_OK,
 * onAuthSuccess, or onAuthFail. The web checks open WebViewActivity for a result with requestCode,
 * the SDK flow hands its message to verifyAuth, and the four-item check calls submitAuth directly.
 * The operator row opens a bottom sheet that is built once and then reused.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.easytotravel.mvp.presenter.AuthPresenter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.DaggerAuthComponent;
import com.privilio.yza.easytotravel.di.module.AuthModule;
import com.privilio.yza.easytotravel.mvp.contract.AuthContract;
import com.privilio.yza.easytotravel.mvp.model.entity.AuthBean;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.SelectDialogAdapter;
import com.privilio.yza.easytotravel.mvp.ui.widget.SingleButtonInformDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Arrays;

public class AuthActivity extends BaseActivity<AuthPresenter> implements AuthContract.AuthView {
    @BindView(R.id.ll_auth_four)
    LinearLayout llAuthFour;
    @BindView(R.id.ll_auth_zhima)
    LinearLayout llAuthZhima;
    @BindView(R.id.tv_four_status)
    TextView tvFourStatus;
    @BindView(R.id.ll_auth_tongdun)
    LinearLayout llAuthTongdun;
    @BindView(R.id.ll_auth_julixin)
    LinearLayout llAuthJulixin;
    @BindView(R.id.ll_auth_user)
    View llAuthUser;
    @BindView(R.id.tv_zhima_status)
    TextView tvZhimaStatus;
    @BindView(R.id.tv_user_status)
    TextView tvUserStatus;
    /**
     * Request code shared by every WebViewActivity launch here. onActivityResult compares against
     * it to decide whether to refresh the status.
     */
    private int requestCode = 100;
    private BottomSheetDialog bottomSheetDialog;
    private SelectDialogAdapter adapter;
    /**
     * Labels listed in the operator sheet, in order. onOperatorItemClick indexes this array by the
     * clicked position and switches on the label. The array and the switch cases must therefore
     * change together, or a click gets an empty url and only closes the sheet.
     */
    private String[] operatorNames = {"运营商授信一","运营商授信二","运营商授信三" };
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAuthComponent.builder().initialize(appComponent).authModule(new AuthModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.getAuthInfo();
    }

    @Override
    public void b_() {
        // Shows the shared loading dialog; d_ below dismisses it.
        LoadingDialogHelper.getInstance().show(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.getInstance().dismiss();
    }
    @OnClick(R.id.ll_auth_user)
    public void userAuth() {
        showOperatorSheet();
    }
    // 四要素认证
    @OnClick(R.id.ll_auth_four)
    public void fourAuth() {
        // Opens no page or dialog and hands the request straight to the presenter.
        mPresenter.submitAuth();
    }

    // 同盾H5认证
    @OnClick(R.id.ll_auth_tongdun)
    public void AuthTongdun() {
        WebViewActivity.startForResult(this,new H5Bean(false,null,"","https://open.shujumohe.com/box/yys?box_token=YOUR_BOX_TOKEN",""),requestCode);
    }
    // 芝麻信用认证
    @OnClick(R.id.ll_auth_zhima)
    public void zhimaAuth() {
        SingleButtonInformDialog dialog = new SingleButtonInformDialog(this, "请优先选择短信登录！", "提示", "确定");
        // The SDK flow starts only after the user taps the notice's button, and startOctopusAuth
        // then dismisses the notice.
        dialog.setOnButtonClickListener(() -> startOctopusAuth(dialog));
        dialog.show();
    }


    private void startOctopusAuth(SingleButtonInformDialog dialog) {
        cn.lorreren.octopus.aspirit.c.OctopusSdk.getInstance().setBackIcon(R.drawable.ic_back);
        // The callback receives a result code and a message, which onOctopusResult handles. The
        // notice is dismissed once this start call returns.
        cn.lorreren.octopus.aspirit.c.OctopusSdk.getInstance().start(this, "005003", "", null, (resultCode, message) -> onOctopusResult(resultCode, message));
        dialog.dismiss();
    }

    private void onOctopusResult(int resultCode, String message) {
        // Only code 0 forwards the message to verifyAuth. Every other code shows a failure toast
        // and leaves the status unchanged.
        if (resultCode == 0) {
            mPresenter.verifyAuth(message);
        } else {
            ArmsUtils.makeText(this, "认证失败");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are required, so a page that was cancelled or launched with another
        // request code leaves the labels as they were.
        if (resultCode == RESULT_OK && requestCode == this.requestCode){
            mPresenter.getAuthInfo();
        }
    }

    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {
        this.finish();
    }

    @Override
    public void onAuthSuccess() {
        // Success and failure both refetch, so the labels always reflect freshly loaded status
        // rather than this outcome.
        mPresenter.getAuthInfo();
    }

    @Override
    public void onAuthFail() {
        mPresenter.getAuthInfo();
    }

    @Override
    public void showAuth(AuthBean authBean) {
        // Each status is compared with 1. Any other value, including 0 or an unknown code, shows
        // as not verified and keeps the row clickable.
        if (authBean.getBfAuthStatus()==1){
            tvFourStatus.setText("已认证");
            llAuthFour.setClickable(false);
        }else {
            tvFourStatus.setText("未认证");
            llAuthFour.setClickable(true);
        }
        if (authBean.getZmNumStatus()==1){
            tvZhimaStatus.setText("已认证");
            llAuthZhima.setClickable(false);
        }else {
            tvZhimaStatus.setText("未认证");
            llAuthZhima.setClickable(true);
        }
        // The operator row counts as verified when any one of the three statuses equals 1. This
        // row is toggled with setEnabled, while the other two use setClickable.
        if (authBean.getBqsStatus()==1||authBean.getTdStatus()==1||authBean.getJxlStatus()==1){
            tvUserStatus.setText("已认证");
            llAuthUser.setEnabled(false);
        }else {
            tvUserStatus.setText("未认证");
            llAuthUser.setEnabled(true);
        }
    }

    private void showOperatorSheet() {
        // Built only on first use. Later calls reshow the same dialog, adapter and listeners.
        if (bottomSheetDialog==null){
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(view);
            adapter = new SelectDialogAdapter(Arrays.asList(operatorNames));
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build());
            recyclerView.setAdapter(adapter);
            RelativeLayout rlTitle = view.findViewById(R.id.rl_title);
            TextView tvTitle = view.findViewById(R.id.title_text);
            tvTitle.setText("以下选项，只需要完成一项");
            // Tapping the title row closes the sheet without choosing anything.
            rlTitle.setOnClickListener(v -> onSheetCancel(v));
            adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view1, position) -> {
                onOperatorItemClick(adapter, view1, position);
            });
        }
        bottomSheetDialog.show();
    }
    private void onSheetCancel(View v) {
        bottomSheetDialog.dismiss();
    }

    private void onOperatorItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Relies on the adapter's list being operatorNames in the same order, so the position maps
        // straight to a label.
        String operatorName = operatorNames[position];
        String url = "";
        switch (operatorName){
            case "运营商授信一":
                url = "https://credit.baiqishi.com/clclient/common/basic?partnerId=YOUR_PARTNER_ID&source=mno&contact=true";
                break;
            case "运营商授信二":
                url = "https://vip.juxinli.com/h5/authorize/telecom?api_key=YOUR_API_KEY";
                break;
            case "运营商授信三":
                url = "https://open.shujumohe.com/box/yys?box_token=YOUR_BOX_TOKEN";
                break;
        }
        // The url is empty only when the label matched no case, and then nothing is launched.
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.startForResult(this,new H5Bean(false,null,"",url,""),requestCode);
        }
        // The sheet closes in every case, after any web page launch has been requested.
        bottomSheetDialog.dismiss();
    }

}
