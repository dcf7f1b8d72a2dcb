/*
 * Collects the card, reserved phone number and, in one variant, an SMS code for a payment, then
 * hands the confirmed payment to an EventBus subscriber. initData() reads the amounts and the pay
 * type from the intent and builds the form items. The pay type suffix decides the title and
 * whether the SMS item exists. Choosing a card opens the card list, whose answer comes back as a
 * BankSelectEvent that fills the form and stores the protocol number. Focusing the SMS field
 * starts a pre-payment request that yields the unique code confirmPay() requires.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.di.component.BaoFuPayPageComponent;
import com.privilio.yza.easytotravel.di.module.BaoFuPayPageModule;
import com.privilio.yza.easytotravel.mvp.contract.ReviewContract;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.PrePayResult;
import com.privilio.yza.easytotravel.mvp.model.event.BankSelectEvent;
import com.privilio.yza.easytotravel.mvp.model.event.BaoFuPayEvent;
import com.privilio.yza.easytotravel.mvp.model.event.FinishEvent;
import com.privilio.yza.easytotravel.mvp.model.request.BaoFooReadyPayReqVO;
import com.privilio.easytotravel.mvp.presenter.BaoFuPayPagePresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.DetailAdapter;
import com.privilio.yza.easytotravel.mvp.ui.holder.DetailItemNormalEditHolder;

import java.math.BigDecimal;
import java.util.ArrayList;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import b.a.b_2;

/**
 * 宝付支付
 */
public class BaoFuPayPageActivity extends BaseActivity<BaoFuPayPagePresenter> implements ReviewContract.ReviewView {
    @BindView(R.id.detail_item_rv)
    RecyclerView detail_item_rv;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @OnClick(R.id.contact_service)
    public void callService() {
        AppUtils.callHotline();
    }

    @BindView(R.id.toolbar_title)
    TextView title;


    /**
     * Backing list for the adapter; the order of the items added here is their display order.
     */
    private java.util.List<DetailAdapter.DetailItem> itemList = new ArrayList<>();
    private DetailAdapter detailAdapter;
    /**
     * Shown formatted in the header; actualMoney, not this value, goes into the pre-payment
     * request.
     */
    private BigDecimal totalMoney;
    private String monthPayTime;
    private BigDecimal actualMoney;
    private DetailAdapter.DetailItem cardSelectItem, smsCodeItem;
    private DetailAdapter.DetailItem phoneItem;
    /**
     * cardSelectHolder is only set once the user opens the card picker, and the BankSelectEvent
     * handler writes into it.
     */
    private DetailAdapter.DetailItemNormalSelectHolder cardSelectHolder, smsSelectHolder;
    /**
     * Set from the selected card; empty means no card yet, which blocks the SMS request.
     */
    private String protocolNo;
    /**
     * Set by a successful pre-payment or, for the 01040008 suffix, by the selected card's
     * payToken; confirmPay() refuses to proceed while it is empty.
     */
    private String uniqueCode;
    private String payType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BaoFuPayPageComponent.builder()
                .appComponent(appComponent)
                .baoFuPayPageModule(new BaoFuPayPageModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Both amounts must be sent as Serializable BigDecimal extras; a value of another type
        // fails this cast.
        totalMoney = (BigDecimal) intent.getSerializableExtra("total_money");
        actualMoney = (BigDecimal) intent.getSerializableExtra("actual_money");
        monthPayTime = intent.getStringExtra("month_pay_time");
        payType = intent.getStringExtra("payType");

        // Rounds to two places with the default locale, for example 1234.5 shows as 1234.50.
        tvMoney.setText(String.format("%.2f", totalMoney));
        tvTime.setText("月供时间：" + monthPayTime);
        // 以 01040008 结尾为快钱支付，其余为宝付支付
        title.setText(payType.endsWith("01040008") ? "快钱支付" : "宝付支付");

        cardSelectItem = new DetailAdapter.DetailItem<>(2, "付款方式", "请选择银行卡",
                "选择银行", new DetailAdapter.DetailItemHolder.SelectListener() {
            @Override
            public void onSelect(DetailAdapter.DetailItemNormalSelectHolder holder, int position) {
                // The holder is kept so the later bank selection can set its visible text
                // directly.
                cardSelectHolder = holder;
                Intent intent = new Intent(BaoFuPayPageActivity.this, BankCarListActivity.class);
                // The card list receives the same pay type so it can show the cards that match it.
                intent.putExtra("payType", payType);
                ArmsUtils.startActivity(intent);
            }
        });
        cardSelectItem.required = true;
        itemList.add(cardSelectItem);
        phoneItem = new DetailAdapter.DetailItem<>(1, "预留手机号", "请输入银行预留手机号码", 1);
        phoneItem.required = true;
        // The phone item starts with preserved set to false; it is filled in from the selected
        // card's reservedTel.
        phoneItem.setPreserved(false);
        itemList.add(phoneItem);

        // Only pay types without the 01040008 suffix get an SMS code field. With that suffix the
        // unique code comes from the card selection, not from a pre-payment.
        if (!payType.endsWith("01040008")) {
            smsCodeItem = new DetailAdapter.DetailItem<>(1, "短信验证码", "请输入", 1);
            smsCodeItem.required = true;
            smsCodeItem.tag = "获取验证码";
            smsCodeItem.setEditListener(new DetailAdapter.DetailItem.EditListener() {
                @Override
                public void onEditFocus(DetailItemNormalEditHolder holder, EditText editText, View view) {
                    // Focusing the field is what triggers the code request, and only after a card
                    // has set protocolNo.
                    if (TextUtils.isEmpty(protocolNo)) {
                        ArmsUtils.makeText(BaoFuPayPageActivity.this, "请选择支付卡!");
                    } else {
                        ArmsUtils.makeText(BaoFuPayPageActivity.this, "请注意查收验证码短信！");
                        // The form is locked before the request is sent, so card and phone cannot
                        // change while the code is pending; a failed request unlocks it.
                        setItemsEnabled(false);
                        smsCodeItem.setChanged(true);
                        smsCodeItem.setPosition(30);
                        requestPrePay();
                    }

                    b_2.c(" 获取验证码 ");
                }

                @Override
                public void onEditChange(DetailItemNormalEditHolder holder, EditText editText, View view) {

                }

            });
            itemList.add(smsCodeItem);
        }


        detailAdapter = new DetailAdapter(this, itemList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        detail_item_rv.setLayoutManager(layoutManager);
        detail_item_rv.setAdapter(detailAdapter);

        detailAdapter.setMode(1);
    }

    /**
     * Returns true only when the adapter reports every required item filled; otherwise it shows a
     * prompt and returns false.
     */
    private boolean checkFormFilled() {
        boolean isIncomplete = true;
        if (detailAdapter.isAllRequiredFilled()) {
            isIncomplete = false;
        } else {
            ArmsUtils.makeText(this, "请填写完整");
        }
        return !isIncomplete;
    }

    /**
     * 确认支付
     */
    @OnClick(R.id.confirm_btn)
    public void confirmPay() {
        if (checkFormFilled()) {
            // A filled form is not enough: a unique code from the pre-payment or the card
            // selection must exist.
            if (TextUtils.isEmpty(uniqueCode)) {
                ArmsUtils.makeText(this, "请先获取到验证码");
                return;
            }
            BaoFuPayEvent baoFuPayEvent = new BaoFuPayEvent();
            baoFuPayEvent.uniqueCode = uniqueCode;
            // Only the 01040007 suffix sends the typed SMS code; for other suffixes msgVerifyCode
            // is left unset on the event.
            if (payType.endsWith("01040007")) {
                baoFuPayEvent.msgVerifyCode = (String) smsCodeItem.resultData;
            }
            // Posted on the default bus; the subscriber that receives BaoFuPayEvent carries out
            // the payment.
            EventBus.getDefault().post(baoFuPayEvent);
        }
    }

    @Subscriber
    public void onEventMainThread(FinishEvent finishEvent) {
        // The event lists simple class names; this screen closes when its own name is among them.
        // The loop does not stop at a match, so a repeated name calls e_() again.
        if (finishEvent.finishActivitys != null) {
            for (int i = 0; i < finishEvent.finishActivitys.length; i++) {
                if ((BaoFuPayPageActivity.class.getSimpleName()).equals(finishEvent.finishActivitys[i])) {
                    e_();
                }
            }
        }
    }

    @Subscriber
    public void onEventMainThread(BankSelectEvent bankSelectEvent) {
        // Assumes the picker was opened from this screen first, since cardSelectHolder is only set
        // in that listener.
        cardSelectHolder.fieldDataChooseText.setText(bankSelectEvent.bankName);
        cardSelectItem.setResultData((Object) bankSelectEvent.bankName);
        cardSelectItem.state = 2;
        phoneItem.setResultData((Object) bankSelectEvent.reservedTel);
        phoneItem.state = 2;

        // Storing the protocol number is what later allows the SMS request.
        protocolNo = bankSelectEvent.protocolNo;
        if (payType.endsWith("01040008")) {
            uniqueCode = bankSelectEvent.payToken;
        }
        // Redraws all items so the new card name and phone number show.
        detailAdapter.notifyDataSetChanged();
    }

    private void setItemsEnabled(boolean enabled) {
        // When enabled, every item is set to preserved. When disabled, only the item whose
        // description equals 短信验证码 stays preserved and all others are set to not preserved. The
        // match is on the label text, so changing that label changes this behavior.
        for (DetailAdapter.DetailItem item : detailAdapter.getInfos()) {
            if (enabled) {
                item.setPreserved(true);
            } else if ("短信验证码".equals(item.fieldDesStr)) {
                item.setPreserved(true);
            } else {
                item.setPreserved(false);
            }
        }
        detailAdapter.notifyDataSetChanged();
    }

    private void requestPrePay() {

        // The request is only sent for the 01040007 suffix; for other pay types this method does
        // nothing.
        if (payType.endsWith("01040007")) {
            BaoFooReadyPayReqVO baoFooReadyPayReqVO = new BaoFooReadyPayReqVO(actualMoney, protocolNo);
            ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(PaymentCardApi.class).readyBaoFooPay(baoFooReadyPayReqVO)
                    .compose(RxTransformers.withoutLoading(this))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<PrePayResult>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                @Override
                public void onNext(BaseResponse<PrePayResult> o) {
                    handlePrePayResponse(o);
                }

                public void handlePrePayResponse(BaseResponse<PrePayResult> readyPayResult) {
                    if (readyPayResult.isSuccess()) {
                        PrePayResult prePayResult = readyPayResult.getData();
                        uniqueCode = prePayResult.uniqueCode;
                    } else {
                        // On a failed response the form is unlocked so the user can choose another
                        // card, and the server's message is shown.
                        setItemsEnabled(true);
                        ArmsUtils.makeText(BaoFuPayPageActivity.this, readyPayResult.getMsg());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // Unlocks the form before passing the error to the shared handler, which shows
                    // the error.
                    setItemsEnabled(true);
                    super.onError(t);
                }
            });
        }

    }

    @Override
    public void b_() {
        // Re-shows the shared loading dialog for this activity.
        LoadingDialogHelper.reshow(this);
    }

    @Override
    public void d_() {
        // Hides the shared loading dialog.
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void a_(@NonNull String message) {
        // Rejects a null message before showing it in a snackbar.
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
        // Also called by the FinishEvent handler when this screen is named.
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bao_fu_pay_page;
    }
}
