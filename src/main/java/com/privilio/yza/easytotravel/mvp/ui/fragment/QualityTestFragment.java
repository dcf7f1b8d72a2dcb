/*
 * Shows a form for name, ID type, ID number, phone, SMS code and a consent checkbox, and passes
 * the entered values to the injected presenter, which answers through the view callbacks below.
 * The ID type comes from a bottom-sheet list built once in initData and kept in cardTypeIndex as
 * the picked position. A 60-second countdown on the send-code button is held in disposable, and
 * onDestroyView disposes it after unbinding the views. Several callbacks only show a fixed toast,
 * while fillTestForm and showTestError hand the outcome to the host activity.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.DaggerQualityTestComponent;
import com.privilio.yza.easytotravel.di.module.QualityTestModule;
import com.privilio.yza.easytotravel.mvp.contract.TestContract;
import com.privilio.yza.easytotravel.mvp.model.OptionData;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.easytotravel.mvp.presenter.QualityTestPresenter;
import com.privilio.yza.easytotravel.mvp.ui.activity.QualityFailActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.QualityTestActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.SelectDialogAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class QualityTestFragment extends BaseFragment<QualityTestPresenter> implements TestContract.View2 {

    /**
     * Position of the chosen ID type as text. It stays empty until a row is picked and is sent
     * as-is to validateAndSubmit; picking the second row stores "1".
     */
    private String cardTypeIndex = "";
    private SelectDialogAdapter adapter;
    /**
     * Address of the authorization document that the contract link opens in WebViewActivity.
     */
    private String contractUrl = "https://erp.example/h5/statement";
    /**
     * Handle to the running SMS countdown. It is null until showTestStart first runs, so
     * onDestroyView checks it before disposing.
     */
    private Disposable disposable;


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields and click
     * listeners.
     */
    Unbinder unbinder;

    /**
     * Created in showCardTypeDialog and shown only from the flt_card click, so that click relies
     * on initData having already run.
     */
    private BottomSheetDialog bottomSheetDialog;

    public static QualityTestFragment newInstance() {
        QualityTestFragment fragment = new QualityTestFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and a module that holds this view,
        // then injects this fragment's fields.
        DaggerQualityTestComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .qualityTestModule(new QualityTestModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_quality_test, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Prepares the card-type sheet here without showing it, so later taps only need to call
        // show().
        showCardTypeDialog();
    }

    private void showCardTypeDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bottom_select, null);
        // Rows follow OptionData.idTypes in order, so an adapter position is also an index into
        // that array; onCardTypeSelected relies on this.
        adapter = new SelectDialogAdapter(Arrays.asList(OptionData.idTypes));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_cardtype);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.height_0_5)
                .build());
        recyclerView.setAdapter(adapter);

        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        // Tapping the sheet's title row closes it and leaves the current selection unchanged.
        view.findViewById(R.id.rl_title).setOnClickListener(v -> dismissDialog(v));
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, v, position) ->
                onCardTypeSelected(baseQuickAdapter, v, position));
    }

    private void dismissDialog(View view) {
        bottomSheetDialog.dismiss();
    }

    private void onCardTypeSelected(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        cardTypeIndex = String.valueOf(position);
        // Looks up the label by the same position that was stored in cardTypeIndex, so the shown
        // text and the submitted index match.
        tvCardType.setText(OptionData.idTypes[position]);
        bottomSheetDialog.dismiss();
    }

    @Override
    public void b_() {
        // Shows the loading dialog for the host activity; d_ closes it again.
        LoadingDialogHelper.reshow(getActivity());
    }

    @Override
    public void d_() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void a_(@NonNull String message) {
        // Rejects a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Starts the given intent; fillTestForm uses this to open the failure screen.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public void e_() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The countdown may still be emitting. Disposing it stops further ticks, which would
        // otherwise write to tvSendCode after unbind cleared it.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void showTestStart() {
        // Emits 0 through 60, the first value at once and then one per second, for 61 values in
        // all. Each tick is moved to the main thread before it touches the button.
        disposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS) //倒计时60秒，从0开始
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> onCountdownTick(aLong))
                .doOnComplete(() -> onCountdownComplete())
                .subscribe();
    }

    /**
     * Shows the seconds left as 60 minus the tick, so tick 0 shows 60 and tick 15 shows 45. It
     * keeps the button unclickable so a second request cannot start during the countdown.
     */
    private void onCountdownTick(Long aLong) throws Exception {
        tvSendCode.setClickable(false);
        tvSendCode.setText(String.format("重获(%sS)", String.valueOf(60 - aLong)));
    }

    /**
     * Runs after the last tick, which shows 0 seconds left, then restores the original label and
     * makes the button clickable again.
     */
    private void onCountdownComplete() throws Exception {
        tvSendCode.setText("获取验证码");
        tvSendCode.setClickable(true);
    }

    @Override
    public void showTestText(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    /**
     * Casts the host to QualityTestActivity, so this fragment must be attached only to that
     * activity or a ClassCastException follows. The message is passed to its showResult.
     */
    @Override
    public void showTestError(String message) {
        ((QualityTestActivity) getActivity()).showResult(message);
    }

    @Override
    public void fillTestForm(String message) {
        ArmsUtils.makeText(getActivity(), message);
        // Opens QualityFailActivity with the message under the "msg" extra, then finishes the host
        // so that going back does not return to this form.
        a(new Intent(getActivity(), QualityFailActivity.class).putExtra("msg", message));
        getActivity().finish();
    }

    /**
     * Only shows a fixed toast about an invalid phone number. The fixed-text callbacks that follow
     * work the same way, each naming one missing or invalid input.
     */
    @Override
    public void showTestDone() {
        ArmsUtils.makeText(getActivity(), "手机号不合法");
    }

    @Override
    public void clearTestForm() {
        ArmsUtils.makeText(getActivity(), "身份证信息不合法");
    }

    @Override
    public void enableTestButton() {
        ArmsUtils.makeText(getActivity(), "请同意授权书！");
    }

    @Override
    public void disableTestButton() {
        ArmsUtils.makeText(getActivity(), "请选择证件类型");
    }

    @Override
    public void resetTest() {
        ArmsUtils.makeText(getActivity(), "请输入证件号");
    }

    @Override
    public void showTestTips() {
        ArmsUtils.makeText(getActivity(), "请输入姓名");
    }

    @Override
    public void hideTestTips() {
        ArmsUtils.makeText(getActivity(), "请输入手机号");
    }

    @Override
    public void dismissTest() {
        ArmsUtils.makeText(getActivity(), "请输入验证码");
    }

    /**
     * One handler for four views. The binding routes every click here, and the switch picks the
     * action by view id.
     */
    @OnClick(value = {R.id.btn_ok, R.id.tv_contract, R.id.flt_card, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Sends the raw text of each field and the checkbox state without checking them
                // here. cardTypeIndex is still empty if no type was picked.
                mPresenter.validateAndSubmit(cardTypeIndex, etCard.getText().toString(),
                        etName.getText().toString(), etPhone.getText().toString(), etCode.getText().toString(), checkbox.isChecked());
                break;
            case R.id.flt_card:
                bottomSheetDialog.show();
                break;
            case R.id.tv_contract:
                WebViewActivity.start(getActivity(), new H5Bean(false, "大数据信息授权书", "", contractUrl, ""));
                break;
            case R.id.tv_send_code:
                // Requests a code for the phone number as typed. The countdown does not start
                // here; it starts when showTestStart is called back.
                mPresenter.requestSmsCode(etPhone.getText().toString());
                break;
        }
    }
}
