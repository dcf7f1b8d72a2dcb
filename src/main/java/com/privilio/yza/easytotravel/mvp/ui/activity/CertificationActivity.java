/*
 * Shows a real-name certification form with name, phone and ID card fields for the application
 * number passed in the applyNo extra. On start it builds one reusable TipsDialog and asks the
 * injected presenter to load saved details, which showCstmId writes into the three fields. The OK
 * button sends the raw field text and applyNo to the presenter. The view callbacks below show
 * toasts for bad or empty input, or a pass or fail dialog whose confirm button closes the screen.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.CertificationComponent;
import com.privilio.yza.easytotravel.di.module.CertificationModule;
import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2;
import com.privilio.yza.easytotravel.mvp.model.entity.CstmIDBean;
import com.privilio.easytotravel.mvp.presenter.CertificationPresenter;
import com.privilio.yza.easytotravel.mvp.ui.widget.TipsDialog;

public class CertificationActivity extends BaseActivity<CertificationPresenter> implements CstmIdContract2.CstmIdView {
    /**
     * Null if the extra is absent; passed unchanged to submitCertification.
     */
    private String applyNo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_card)
    EditText etCard;
    /**
     * Created once in initDialog and reconfigured for the pass or fail result; onDestroy dismisses
     * it.
     */
    private TipsDialog tipsDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // mPresenter comes from this injection, and initData uses it.
        CertificationComponent.builder()
                .appComponent(appComponent)
                .certificationModule(new CertificationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        applyNo = getIntent().getStringExtra("applyNo");
        // Created before the first presenter call so the result callbacks can use it.
        initDialog();
        mPresenter.loadCertificationInfo();
    }

    private void initDialog() {
        tipsDialog = new TipsDialog(new MaterialDialog.Builder(this));
    }

    @Override
    public void b_() {
        // Shows the shared loading dialog, which d_ dismisses.
        LoadingDialogHelper.reshow(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.dismissLoading();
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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_certification;
    }

    // Invalid phone number
    @Override
    public void showLoading() {
        ArmsUtils.makeText(this, "手机号不合法");
    }

    // Invalid ID card number
    @Override
    public void hideLoading() {
        ArmsUtils.makeText(this, "身份证不合法");
    }

    // Empty input
    @Override
    public void showError() {
        ArmsUtils.makeText(this, "输入参数不能为空");
    }

    // Certification rejected
    @Override
    public void showSuccess() {
        tipsDialog.setTitleIcon(R.drawable.ic_dialog_cer_fail);
        tipsDialog.setTitleString("抱歉，您的认证不通过！");
        tipsDialog.setContentString("请联系客服处理");
        tipsDialog.setConfirmString("返回");
        tipsDialog.showDialog();
        // The listener is set after showDialog, but it acts only when the user taps confirm, which
        // then finishes the activity.
        tipsDialog.setDialogConfirmClicklistener(new TipsDialog.ConfirmClickListenerInterface() {
            @Override
            public void doConfirm() {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_ok)
    public void ok() {
        // Arguments go as name, ID card, phone, applyNo, which is not the fields' declared order;
        // keep this order matching submitCertification.
        mPresenter.submitCertification(etName.getText().toString(), etCard.getText().toString(), etPhone.getText().toString(), applyNo);
    }

    // Certification passed
    @Override
    public void navigateBack() {
        // Unlike the rejection dialog, this one sets no content string.
        tipsDialog.setTitleIcon(R.drawable.ic_dialog_cer_suc);
        tipsDialog.setTitleString("恭喜您，认证成功！");
        tipsDialog.setConfirmString("返回");
        tipsDialog.showDialog();
        tipsDialog.setDialogConfirmClicklistener(new TipsDialog.ConfirmClickListenerInterface() {
            @Override
            public void doConfirm() {
                finish();
            }
        });
    }

    @Override
    public void showCstmId(CstmIDBean cstmIDBean) {
        // Expects a non-null bean; each field is overwritten with the stored value.
        etName.setText(cstmIDBean.getName());
        etCard.setText(cstmIDBean.getIdcardNum());
        etPhone.setText(cstmIDBean.getTel());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData built the dialog. Dismissing keeps the
        // dialog window from outliving the activity.
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }
}
