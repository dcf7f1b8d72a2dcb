/*
 * Collects a user's name, ID card number, bank, card number and phone in a RecyclerView form, then
 * binds the card through a two-step SMS flow on one of three payType routes. initData reads the
 * intent extras, starts the upload-token and identity requests, builds the form items and sets
 * editability. Focusing the verification-code item validates the form, locks the other fields and
 * calls preBindCard, which stores the returned code in bankCard.uniqueCode. The confirm button
 * re-validates and calls confirmBindCard, which needs that code. A scan path runs permissions,
 * image picker, upload and OCR to fill the card number, and typing 16 or more digits looks up the
 * issuing bank.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.CheckUtils;
import com.privilio.yza.easytotravel.app.utils.GlideImageLoader2;
import com.privilio.yza.easytotravel.app.utils.ImageUtils;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.QiniuUploader;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.di.component.DaggerBindBankCardComponent;
import com.privilio.yza.easytotravel.di.module.BindBankCardModule;
import com.privilio.yza.easytotravel.mvp.contract.WalletContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.AllBankBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BankBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BankCardBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BankCardInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CommercialSignRespVO;
import com.privilio.yza.easytotravel.mvp.model.entity.DialogChooseItem;
import com.privilio.yza.easytotravel.mvp.model.entity.Identify;
import com.privilio.yza.easytotravel.mvp.model.entity.PreBindCardResult;
import com.privilio.yza.easytotravel.mvp.model.entity.StatusResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.UmapySendMsgReqVO;
import com.privilio.yza.easytotravel.mvp.model.entity.UmpayVerifySmsCodeReqVO;
import com.privilio.yza.easytotravel.mvp.model.event.RefreshEvent;
import com.privilio.yza.easytotravel.mvp.model.request.BaoFooConfirmBindCardReqVO;
import com.privilio.yza.easytotravel.mvp.model.request.BaoFooPreBindCardReqVO;
import com.privilio.yza.easytotravel.mvp.model.request.KuaiqianSendMsgReqVO;
import com.privilio.yza.easytotravel.mvp.model.request.KuaiqianVerifySmsCodeReqVO;
import com.privilio.easytotravel.mvp.presenter.BindBankCardPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.DetailAdapter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.CommonSelectListFragment;
import com.privilio.yza.easytotravel.mvp.ui.holder.DetailItemNormalEditHolder;
import com.privilio.yza.easytotravel.mvp.ui.widget.CommonInformDialog;
import com.privilio.yza.easytotravel.mvp.ui.widget.SingleButtonInformDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 绑定银行卡 可编辑修改 或者 新增
 * <p>
 * Adaper 模式 + FragmentDialog
 */
public class BindBankCardActivity extends BaseActivity<BindBankCardPresenter> implements WalletContract.WalletView {

    /**
     * Values passed to DetailAdapter.setMode: MODE_ADD makes the form editable and MODE_EDIT makes
     * it read-only, as setEditable maps them.
     */
    public static final int MODE_ADD = 1;
    public static final int MODE_EDIT = 2;

    /**
     * Set from the "is_add_type" extra; when true, initData starts from an empty BankCardBean
     * instead of the "data" extra.
     */
    private boolean isAddType = false;

    /**
     * The bean that collectDetailData fills from the form and that preBindCard and confirmBindCard
     * read. preBindCard's success callbacks write uniqueCode into it, and confirmBindCard refuses
     * to run while that is empty.
     */
    private BankCardBean bankCard;

    /**
     * Mode re-applied by setEditState in initData and after each submit; initData overwrites it
     * from the intent extras.
     */
    private int editState = MODE_EDIT;

    private CommonInformDialog informDialog;

    /**
     * Order matters: bankItem sits at index 2, which the card-number lookup refreshes with
     * notifyItemChanged(2).
     */
    private List<DetailAdapter.DetailItem> detailItems;

    private DetailAdapter detailAdapter;
    /**
     * Kept as fields because asynchronous callbacks write into them: loadIdentity fills the name
     * and ID items, the lookups fill bankItem, and the focus listener updates verifyCodeItem.
     */
    private DetailAdapter.DetailItem userNameItem;
    private DetailAdapter.DetailItem idCardItem;
    private DetailAdapter.DetailItem bankItem;
    private DetailAdapter.DetailItem verifyCodeItem;

    @BindView(R.id.detail_item_rv)
    RecyclerView detail_item_rv;
    /**
     * Bank list cached after the first successful fetch, so later taps reuse the same list and
     * fragment without a network call.
     */
    private ArrayList<? extends DialogChooseItem> bankChooseList;
    private CommonSelectListFragment bankSelectFragment;
    /**
     * Captured when the scan action fires on the card-number item, so queryBankCard can write the
     * recognised number back into the visible field; it stays null until then.
     */
    private EditText cardNumberEdit;
    /**
     * Filled asynchronously by loadUploadToken and handed to the uploader in uploadImage.
     */
    private String uploadToken;
    /**
     * Chooses the route: every branch tests payType.endsWith against "01040007", "01040008" or
     * "UM_PAY".
     */
    private String payType = "01040007";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection, which supplies the presenter typed on BaseActivity.
        DaggerBindBankCardComponent
                .builder()
                .appComponent(appComponent)
                .bindBankCardModule(new BindBankCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource the base class inflates; the @BindView and @OnClick ids resolve against
        // it.
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the extras before anything else, because payType decides which items and listeners
        // initDetailItems creates.
        isAddType = getIntent().getBooleanExtra("is_add_type", false);
        payType = getIntent().getStringExtra("payType");
        // A missing or empty extra falls back to the "01040007" route.
        if (TextUtils.isEmpty(payType)) {
            payType = "01040007";
        }
        // Requested early so the token is usually present by the time the user scans a card.
        loadUploadToken();
        // Add mode always starts from an empty bean and an editable form.
        if (isAddType) {
            bankCard = new BankCardBean();
            editState = MODE_ADD;
        } else {
            boolean isPageModeEdit = getIntent().getBooleanExtra("is_pager_model_edit", false);
            Serializable data = getIntent().getSerializableExtra("data");
            if (data instanceof BankCardBean) {
                // With "is_pager_model_edit" set, an existing card opens editable; otherwise it
                // opens read-only.
                editState = isPageModeEdit ? MODE_ADD : MODE_EDIT;
                bankCard = (BankCardBean) data;
            }
        }
        // Must run before setEditState, because setEditable uses the detailAdapter created here.
        initDetailItems(bankCard);
        setEditState(editState);
        // Runs after the items exist because its callback writes into userNameItem and idCardItem.
        loadIdentity();
        b.a.b_2.c(" initData " + bankCard);
    }

    @OnClick(R.id.aty_activity_bind_bank_card_confirm_bt)
    public void onClick(View view) {
        submitBankCard();
    }

    /**
     * 提交银行卡
     */
    private void submitBankCard() {
        // validateInput also copies every field into bankCard through collectDetailData, so the
        // verification-number check below sees what the user just typed.
        if (!validateInput()) return;
        b.a.b_2.c("绑定银行卡");
        if (TextUtils.isEmpty(bankCard.getVerifyNumber())) {
            ArmsUtils.makeText(this, "请填写验证码!");
            return;
        }
        // confirmBindCard also returns early with its own message when no SMS step has produced a
        // uniqueCode yet.
        confirmBindCard(bankCard);
        setEditState(editState);
    }

    /**
     * Returns true only when the form copies into bankCard and all checks pass. Checks run in
     * order and only the first failure is shown: Chinese name, phone number, card length, bank
     * name. The length check trims and rejects only over 19 characters, so a 20-character number
     * fails while a null number passes this step. An empty bank name means neither the list nor
     * the lookup set a bank.
     */
    private boolean validateInput() {
        boolean ifSuccess = false;
        if (collectDetailData()) {
            if (!CheckUtils.isChineseName(bankCard.getBankUserName())) {
                ArmsUtils.makeText(this, "用户名必须为中文");
            } else if (!CheckUtils.isPhoneNumber(bankCard.getBankPhoneNumber())) {
                ArmsUtils.makeText(this, "手机号码不正确");
            } else if (bankCard.getBankCardNumber() != null && bankCard.getBankCardNumber().trim().length() > 19) {
                ArmsUtils.makeText(this, "银行卡长度不正确");
            } else if (TextUtils.isEmpty(bankCard.getBankName())) {
                ArmsUtils.makeText(this, "无法识别所属银行，请检查银行卡号！");
            } else {
                ifSuccess = true;
            }
        } else {
            ArmsUtils.makeText(this, "有必填字段未填写");
        }
        return ifSuccess;
    }

    private void setEditable(boolean isEditable) {
        // Maps the flag onto the adapter's two modes: true gives MODE_ADD, false gives MODE_EDIT.
        detailAdapter.setMode(isEditable ? MODE_ADD : MODE_EDIT);
    }

    private void setEditState(int state) {
        // Values other than the two mode constants leave the adapter mode unchanged.
        switch (state) {
            case MODE_ADD:
                setEditable(true);
                break;
            case MODE_EDIT:
                setEditable(false);
                break;
        }
    }

    /**
     * 初始化编辑项
     */
    private void initDetailItems(BankCardBean data) {
        detailItems = new ArrayList<>();
        userNameItem = new DetailAdapter.DetailItem<>(1, "户名", "请输入开户人姓名", 2);
        userNameItem.required = true;
        userNameItem.resultData = data.getBankUserName();
        detailItems.add(userNameItem);
        idCardItem = new DetailAdapter.DetailItem<>(1, "身份证号", "请输入开户人身份证号码", 2);
        idCardItem.required = true;
        idCardItem.resultData = data.getUserIdCard();
        detailItems.add(idCardItem);
        bankItem = new DetailAdapter.DetailItem<>(
                2,
                "银行", "选择银行", "选择银行",
                new DetailAdapter.DetailItemHolder.SelectListener() {
                    @Override
                    public void onSelect(DetailAdapter.DetailItemNormalSelectHolder selectHolder, int position) {
                        showBankSelectList(selectHolder, position);
                    }
                }
        );
        // Picking a bank is mandatory only on the "01040007" route. On "01040008" the bank item
        // gets setPreserved(false), the same call setItemsEnabled(false) uses to lock fields, so
        // there the bank is expected to come from the card-number lookup.
        bankItem.required = payType.endsWith("01040007");
        bankItem.resultData = data.getBankName();
        if (payType.endsWith("01040008")) {
            bankItem.setPreserved(false);
        }
        detailItems.add(bankItem);
        DetailAdapter.DetailItem cardNumberItem = new DetailAdapter.DetailItem<>(1, "银行卡号", "持卡人银行卡号", 1);
        cardNumberItem.required = true;
        cardNumberItem.resultData = data.getBankCardNumber();
        cardNumberItem.showDivider = true;
        // The scan icon and the automatic bank lookup are attached on every route except "UM_PAY".
        if (!payType.endsWith("UM_PAY")) {
            cardNumberItem.limit = R.drawable.icon_scanner_bank_card;
            // Stores the EditText for queryBankCard and then starts the permission request, which
            // leads to the picker, upload and OCR steps.
            cardNumberItem.setEditListener(new DetailAdapter.DetailItem.EditListener() {
                @Override
                public void onEditChange(DetailItemNormalEditHolder editHolder, EditText editText, View view) {
                    b.a.b_2.c(" 扫描银行卡 ");
                    ArmsUtils.makeText(BindBankCardActivity.this, "扫描银行卡");
                    cardNumberEdit = editText;
                    requestPermissions();
                }

                @Override
                public void onEditFocus(DetailItemNormalEditHolder editHolder, EditText editText, View view) {

                }
            });
            cardNumberItem.setTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // 卡号满 16 位后查询所属银行
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Sends a lookup on every change once the text has at least 16 characters. For
                    // example, typing a 19-digit number sends requests at 16, 17, 18 and 19
                    // digits, and each success overwrites the bank item again.
                    String cardNumber = s.toString();
                    if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 16) {
                        ArmsUtils.obtainAppComponentFromContext(BindBankCardActivity.this).repositoryManager().obtainRetrofitService(PaymentCardApi.class).queryKuaiqianCardInfo(cardNumber)
                                .compose(RxTransformers.withLoading(BindBankCardActivity.this))
                                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(BindBankCardActivity.this).rxErrorHandler()) {
                                    @Override
                                    public void onNext(Object o) {
                                        handleResponse((BaseResponse<BankCardInfo>) o);
                                    }

                                    public void handleResponse(BaseResponse<BankCardInfo> response) {
                                        if (response.isSuccess()) {
                                            BankCardInfo bankCardInfo = response.getData();
                                            // Wraps the issuer and bank id in an AllBankBean and
                                            // stores it as the bank item's result.
                                            // collectDetailData takes the name and code from that
                                            // result only when it is a DialogChooseItem.
                                            AllBankBean bean = new AllBankBean();
                                            bean.setBankName(bankCardInfo.getIssuer());
                                            bean.setBankCode(bankCardInfo.getBankId());
                                            bankItem.setResultData(bean);
                                            // Locks the bank item once the number has identified
                                            // it, then redraws index 2, where bankItem sits.
                                            bankItem.setPreserved(false);
                                            detailAdapter.notifyItemChanged(2);
                                            b.a.b_2.c("bankName " + bankCardInfo.getIssuer());
                                        }
                                    }
                                });
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        detailItems.add(cardNumberItem);
        DetailAdapter.DetailItem phoneNumberItem = new DetailAdapter.DetailItem<>(1, "手机号码", "请输入银行预留手机号码", 1);
        phoneNumberItem.required = true;
        phoneNumberItem.resultData = data.getBankPhoneNumber();
        detailItems.add(phoneNumberItem);
        verifyCodeItem = new DetailAdapter.DetailItem<>(1, "短信验证码", "请输入验证码", 1);
        verifyCodeItem.resultData = data.getVerifyNumber();
        verifyCodeItem.tag = "获取验证码";
        // Focusing this item acts as the "get code" trigger. Only when validateInput passes are
        // the other fields locked and preBindCard sent; otherwise validateInput has already shown
        // why.
        verifyCodeItem.setEditListener(new DetailAdapter.DetailItem.EditListener() {
            @Override
            public void onEditFocus(DetailItemNormalEditHolder editHolder, EditText editText, View view) {
                if (validateInput()) {
                    verifyCodeItem.setChanged(true);
                    verifyCodeItem.setPosition(60);
                    setItemsEnabled(false);
                    preBindCard(bankCard);
                }
                b.a.b_2.c(" 获取验证码 ");
            }

            @Override
            public void onEditChange(DetailItemNormalEditHolder editHolder, EditText editText, View view) {

            }
        });
        detailItems.add(verifyCodeItem);
        detailAdapter = new DetailAdapter(this, detailItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        detail_item_rv.setLayoutManager(layoutManager);
        detail_item_rv.setAdapter(detailAdapter);
    }

    /**
     * 银行 list 选择列表 fragment
     */
    private void showBankSelectList(DetailAdapter.DetailItemNormalSelectHolder holder, int position) {
        if (bankChooseList != null && !bankChooseList.isEmpty() && bankSelectFragment != null) {
            // Dismisses any showing instance before showing it again, so repeated taps do not
            // stack dialogs.
            bankSelectFragment.dismiss();
            bankSelectFragment.show(getSupportFragmentManager(), "bankSelectListFragment");
        } else {
            Observable<BaseResponse<List<AllBankBean>>> observable = null;
            PaymentCardApi api = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(PaymentCardApi.class);
            if (payType.endsWith("01040007")) {
                observable = api.getBankCardList();
            } else if (payType.endsWith("01040008")) {
                observable = api.getKuaiqianBanks();
            } else if (payType.endsWith("UM_PAY")) {
                observable = api.getUmpayBanks();
            }
            observable.compose(RxTransformers.withLoading(this))
                    .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((BaseResponse<List<AllBankBean>>) o);
                        }

                        public void handleResponse(BaseResponse<List<AllBankBean>> response) {
                            if (response.isSuccess()) {
                                // The response list is cast to the type the select fragment takes
                                // and cached for later taps.
                                bankChooseList = (ArrayList<? extends DialogChooseItem>) response.getData();
                                bankSelectFragment = CommonSelectListFragment.newInstance(bankChooseList, "选择银行");
                                bankSelectFragment.setItemListener(new CommonSelectListFragment.ItemSelectListener() {
                                    @Override
                                    public void onItemSelected(DialogChooseItem item) {
                                        // Stores the chosen item as the bank result and sets state
                                        // 2. The holder's text is set directly, and the row is
                                        // then refreshed at the position the holder reported.
                                        bankItem.resultData = item;
                                        bankItem.state = 2;
                                        holder.fieldDataChooseText.setText(item.getItemName());
                                        detailAdapter.notifyItemChanged(position);
                                        bankSelectFragment.dismiss();

                                    }
                                });
                                bankSelectFragment.show(getSupportFragmentManager(), "bankSelectListFragment");
                            } else {
                                ArmsUtils.makeText(BindBankCardActivity.this, response.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * 获取填入的资料
     */
    private boolean collectDetailData() {
        boolean success = false;
        b.a.b_2.c(" refreshToData " + detailItems.toString());
        if (detailAdapter.isAllRequiredFilled()) {
            success = true;
            for (DetailAdapter.DetailItem detailItem : detailAdapter.getInfos()) {
                if (detailItem.fieldDesStr.equals("银行")) {
                    if (detailItem.resultData instanceof DialogChooseItem) {
                        String detailStr = ((DialogChooseItem) detailItem.resultData).getItemName();
                        String bankCode = ((DialogChooseItem) detailItem.resultData).getIdentityId();
                        bankCard.setBankCode(bankCode);
                        bankCard.setBankName(detailStr);
                    }
                } else if (detailItem.fieldDesStr.equals("户名")) {
                    // Text items are expected to hold a String result; any other type would fail
                    // at this cast.
                    String detailStr = ((String) detailItem.resultData);
                    bankCard.setBankUserName(detailStr);
                } else if (detailItem.fieldDesStr.equals("身份证号")) {
                    String detailStr = ((String) detailItem.resultData);
                    bankCard.setUserIdCard(detailStr);
                } else if (detailItem.fieldDesStr.equals("银行卡号")) {
                    String detailStr = ((String) detailItem.resultData);
                    bankCard.setBankCardNumber(detailStr);
                } else if (detailItem.fieldDesStr.equals("手机号码")) {
                    String detailStr = ((String) detailItem.resultData);
                    bankCard.setBankPhoneNumber(detailStr);
                } else if (detailItem.fieldDesStr.equals("短信验证码")) {
                    String detailStr = ((String) detailItem.resultData);
                    bankCard.setVerifyNumber(detailStr);
                }
            }
        }
        b.a.b_2.c(" ifSuccess " + success);
        return success;
    }

    /**
     * 设置编辑框是否可用
     */
    private void setItemsEnabled(boolean isEnable) {
        for (DetailAdapter.DetailItem detailItem : detailAdapter.getInfos()) {
            if (isEnable) {
                detailItem.setPreserved(true);
            } else {
                if ("短信验证码".equals(detailItem.fieldDesStr)) {
                    detailItem.setPreserved(true);
                } else {
                    detailItem.setPreserved(false);
                }
            }
        }
        detailAdapter.notifyDataSetChanged();
    }

    /**
     * 加载身份证信息
     */
    public void loadIdentity() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CustomerInfoApi.class).getIdCard()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<Identify>) o);
                    }

                    public void handleResponse(BaseResponse<Identify> response) {
                        if (response.isSuccess()) {
                            Identify identify = response.getData();
                            if (identify != null) {
                                userNameItem.resultData = identify.getName();
                                userNameItem.setPreserved(false);
                                idCardItem.resultData = identify.getIdcard();
                                idCardItem.setPreserved(false);
                                detailAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ArmsUtils.makeText(BindBankCardActivity.this, response.getMsg());
                        }
                    }
                });
    }

    /**
     * 预绑定卡
     */
    private void preBindCard(BankCardBean bankCard) {
        BaoFooPreBindCardReqVO baoFooRequest = new BaoFooPreBindCardReqVO(bankCard.getBankCardNumber(), bankCard.getBankCode(), bankCard.getBankName(), bankCard.getUserIdCard(), bankCard.getBankPhoneNumber(), bankCard.getBankUserName());
        PaymentCardApi api = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(PaymentCardApi.class);
        if (payType.endsWith("01040007")) {
            api.preBindBaoFooCard(baoFooRequest)
                    .compose(RxTransformers.withoutLoading(this))
                    .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((BaseResponse<PreBindCardResult>) o);
                        }

                        public void handleResponse(BaseResponse<PreBindCardResult> response) {
                            if (response.isSuccess()) {
                                ArmsUtils.makeText(BindBankCardActivity.this, "请注意查收验证码短信！");
                                PreBindCardResult result = response.getData();
                                if (payType.endsWith("01040007")) {
                                    bankCard.uniqueCode = result.uniqueCode;
                                } else {
                                    bankCard.uniqueCode = result.token;
                                }
                            } else {
                                setItemsEnabled(true);
                                SingleButtonInformDialog informDialog = new SingleButtonInformDialog(BindBankCardActivity.this, response.getMsg());
                                informDialog.show();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            setItemsEnabled(true);
                            super.onError(t);
                        }
                    });
        } else if (payType.endsWith("01040008")) {
            // On the "01040008" route the response data string itself is kept as the unique code.
            KuaiqianSendMsgReqVO kuaiqianRequest = new KuaiqianSendMsgReqVO();
            kuaiqianRequest.setCardHolderId(bankCard.getUserIdCard());
            kuaiqianRequest.setCardHolderName(bankCard.getBankUserName());
            kuaiqianRequest.setPan(bankCard.getBankCardNumber());
            kuaiqianRequest.setPhoneNO(bankCard.getBankPhoneNumber());
            api.sendKuaiqianSms(kuaiqianRequest)
                    .compose(RxTransformers.withoutLoading(this))
                    .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((BaseResponse<String>) o);
                        }

                        public void handleResponse(BaseResponse<String> response) {
                            if (response.isSuccess()) {
                                ArmsUtils.makeText(BindBankCardActivity.this, "请注意查收验证码短信！");
                                String result = response.getData();
                                bankCard.uniqueCode = result;
                            } else {
                                setItemsEnabled(true);
                                SingleButtonInformDialog informDialog = new SingleButtonInformDialog(BindBankCardActivity.this, response.getMsg());
                                informDialog.show();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            setItemsEnabled(true);
                            super.onError(t);
                        }
                    });
        } else if (payType.endsWith("UM_PAY")) {
            // On the "UM_PAY" route the bind id from the response becomes the unique code, and no
            // toast is shown on success.
            UmapySendMsgReqVO umpayRequest = new UmapySendMsgReqVO();
            umpayRequest.setCardHolder(bankCard.getBankUserName());
            umpayRequest.setCardId(bankCard.getBankCardNumber());
            umpayRequest.setMediaId(bankCard.getBankPhoneNumber());
            umpayRequest.setIdentityCode(bankCard.getUserIdCard());
            api.sendUmpaySms(umpayRequest)
                    .compose(RxTransformers.withoutLoading(this))
                    .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((BaseResponse<CommercialSignRespVO>) o);
                        }

                        public void handleResponse(BaseResponse<CommercialSignRespVO> response) {
                            if (response.isSuccess()) {
                                CommercialSignRespVO result = response.getData();
                                bankCard.uniqueCode = result.getBindId();
                            } else {
                                setItemsEnabled(true);
                                SingleButtonInformDialog informDialog = new SingleButtonInformDialog(BindBankCardActivity.this, response.getMsg());
                                informDialog.show();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            setItemsEnabled(true);
                            super.onError(t);
                        }
                    });
        }
    }

    /**
     * 请求权限
     */
    public void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> openImagePicker(granted));
    }

    /**
     * A denial does nothing. When granted, it opens the Matisse picker for a single JPEG or PNG,
     * with camera capture through the app's file provider, and delivers the result under request
     * code 3.
     */
    private void openImagePicker(Boolean granted) throws Exception {
        if(granted){
            Matisse.from(this)
                    .choose(MimeType.of(MimeType.JPEG,MimeType.PNG))
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true,"com.privilio.yza.easytotravel.provider"))
                    .maxSelectable(1)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.photo_item_width))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.8f)
                    .imageEngine(new GlideImageLoader2())
                    .forResult(3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            uploadImage(ImageUtils.copyUriToCacheFile(this, getContentResolver(), uris.get(0)));
        }
    }

    /**
     * Stores the response data whatever the success flag is, so a failed response can leave
     * uploadToken null or empty.
     */
    private void loadUploadToken() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(PaymentCardApi.class).buildQiniuUploadToken()
                .compose(RxTransformers.withoutLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<String>) o);
                    }

                    public void handleResponse(BaseResponse<String> response) {
                        uploadToken = response.getData();
                    }
                });
    }

    /**
     * 上传银行卡照片
     */
    public void uploadImage(String filePath) {
        QiniuUploader qiniuUploader = QiniuUploader.getInstance();
        qiniuUploader.upload(new File(filePath), null, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    String imageKey = null;
                    try {
                        imageKey = response.getString("key");
                        queryBankCard(imageKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, null);
    }

    /**
     * 识别上传的银行卡图片并填入卡号
     */
    public void queryBankCard(String key) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(PaymentCardApi.class).ocrBankCard(key, 3)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<BankBean>) o);
                    }

                    public void handleResponse(BaseResponse<BankBean> response) {
                        ArmsUtils.makeText(BindBankCardActivity.this, response.getMsg());
                        if (response.isSuccess()) {
                            BankBean bankBean = response.getData();
                            String bankName = bankBean.getBankCards().getBank();
                            if (cardNumberEdit != null) {
                                cardNumberEdit.setText(bankBean.getBankCards().getNumber());
                            }
                            bankCard.setBankCardNumber(bankBean.getBankCards().getNumber());
                            bankCard.setBankCode(bankBean.getBankCards().getBankCode());
                        }
                    }
                });
    }

    /**
     * 确认绑定卡
     */
    private void confirmBindCard(BankCardBean bankCard) {
        if (TextUtils.isEmpty(bankCard.getUniqueCode())) {
            ArmsUtils.makeText(this, "请先获取到验证码");
            return;
        }
        // Built on every route but sent only on "01040007"; the other routes fill their own
        // request objects below.
        BaoFooConfirmBindCardReqVO baoFooRequest = new BaoFooConfirmBindCardReqVO(bankCard.getBankCardNumber(), bankCard.getBankCode(), bankCard.getBankName(), bankCard.getUserIdCard(), bankCard.getBankPhoneNumber(), bankCard.getVerifyNumber(), bankCard.getBankUserName(), bankCard.getUniqueCode());
        PaymentCardApi api = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(PaymentCardApi.class);
        Observable<StatusResponse> observable = null;
        if (payType.endsWith("01040007")) {
            observable = api.confirmBaoFooBindCard(baoFooRequest);
        } else if (payType.endsWith("01040008")) {
            KuaiqianVerifySmsCodeReqVO kuaiqianRequest = new KuaiqianVerifySmsCodeReqVO();
            kuaiqianRequest.setBankCode(bankCard.getBankCode());
            kuaiqianRequest.setBankName(bankCard.getBankName());
            kuaiqianRequest.setCardHolderId(bankCard.getUserIdCard());
            kuaiqianRequest.setCardHolderName(bankCard.getBankUserName());
            kuaiqianRequest.setPan(bankCard.getBankCardNumber());
            kuaiqianRequest.setPhoneNO(bankCard.getBankPhoneNumber());
            kuaiqianRequest.setToken(bankCard.getUniqueCode());
            kuaiqianRequest.setValidCode(bankCard.getVerifyNumber());
            observable = api.verifyKuaiqianSmsCode(kuaiqianRequest);
        } else if (payType.endsWith("UM_PAY")) {
            UmpayVerifySmsCodeReqVO umpayRequest = new UmpayVerifySmsCodeReqVO();
            umpayRequest.setBankCode(bankCard.getBankCode());
            umpayRequest.setBankName(bankCard.getBankName());
            umpayRequest.setBindId(bankCard.getUniqueCode());
            umpayRequest.setCardHolder(bankCard.getBankUserName());
            umpayRequest.setCardId(bankCard.getBankCardNumber());
            umpayRequest.setMediaId(bankCard.getBankPhoneNumber());
            umpayRequest.setVerifyCode(bankCard.getVerifyNumber());
            umpayRequest.setIdentityCode(bankCard.getUserIdCard());
            observable = api.verifyUmpaySmsCode(umpayRequest);
        }
        observable.compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((StatusResponse) o);
                    }

                    public void handleResponse(StatusResponse response) {
                        if (response.isSuccess()) {
                            SingleButtonInformDialog informDialog = new SingleButtonInformDialog(BindBankCardActivity.this, "绑卡成功！");
                            informDialog.setOnButtonClickListener(new SingleButtonInformDialog.OnButtonClickListener() {
                                @Override
                                public void onConfirmButtonClick() {
                                    // Dismisses first, then finishes, then posts RefreshEvent so
                                    // listening screens can reload their card lists.
                                    informDialog.dismiss();
                                    finish();
                                    EventBus.getDefault().post(new RefreshEvent());
                                }
                            });
                            informDialog.show();
                        } else {
                            ArmsUtils.makeText(BindBankCardActivity.this, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Lets the shared error handler process the failure first, then adds a
                        // generic retry toast.
                        t.printStackTrace();
                        super.onError(t);
                        ArmsUtils.makeText(BindBankCardActivity.this, "请求出错请重试");
                    }
                });
    }

    @OnClick(R.id.aty_promise_detail_service_t)
    public void callService() {
        // Bound to the service text view; calls the hotline through AppUtils.
        AppUtils.callHotline();
    }

    @Override
    public void showLoading() {
        // Loading display goes through the LoadingDialogHelper singleton, with this activity as
        // its host.
        LoadingDialogHelper.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Rejects a null message before showing it as a snackbar.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting it through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closes the bank picker, if it was ever created, before finishing the activity.
        if (bankSelectFragment != null) {
            bankSelectFragment.dismiss();
        }
        finish();
    }
}
