/*
 * Result screen shown after a payment attempt, built entirely from launch-intent extras. initData
 * reads the amounts, bizId, payment type, message and coupon flag, then branches on the success
 * extra. On success it records an analytics event, posts a PayEvent and fills the views with both
 * amounts. On failure it records and shows the message instead. Whatever the outcome, a non-zero
 * couponId then sends a request to update that coupon's status.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.event.PayEvent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.math.BigDecimal;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class PayStateActivity extends BaseActivity implements IView {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;

    /**
     * Copies of intent extras, read once in initData.
     */
    private  String type;
    private  String msg;
    private boolean useCoupon;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.paystate_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getSerializableExtra returns null when the extra is missing, which replaces the zero
        // defaults set at construction.
        amountMoney = (BigDecimal) getIntent().getSerializableExtra("amountMoney");
        actualMoney = (BigDecimal) getIntent().getSerializableExtra("actualMoney");
        bizId = getIntent().getStringExtra("bizId");
        type = getIntent().getStringExtra("type");
        msg = getIntent().getStringExtra("msg");
        // Defaults to false when absent; it is reported only in the success analytics event.
        useCoupon = getIntent().getBooleanExtra("isUseCoupon", false);
        tvPayType.setText(type);
        // One JSON object receives different keys depending on the branch and is sent as the
        // event's properties.
        JSONObject jsonObject = new JSONObject();
        if (getIntent().getBooleanExtra("success", false)) {
            try {
                // putOpt does nothing when the value is null, so a missing amount or type is left
                // out of the event instead of being recorded.
                jsonObject.putOpt("支付金额", actualMoney);
                jsonObject.putOpt("支付方式", type);
                jsonObject.putOpt("是否使用优惠劵", useCoupon);
                // A JSONException is only printed, so the EventBus post and the view updates below
                // still run.
                ZhugeSDK.getInstance().track(this, "点击我的月供-支付成功", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posted only on success, so subscribers hear nothing about failed attempts.
            EventBus.getDefault().post(new PayEvent(bizId, true, false));
            toolbarTitle.setText("支付成功");
            tvReason.setText("实付金额");
            // tvMoney shows amountMoney with a currency prefix and tvPay shows actualMoney, both
            // to two decimals; for example, 1234.5 becomes 1234.50.
            tvMoney.setText(String.format("￥%.2f", amountMoney));
            tvPay.setText(String.format("%.2f", actualMoney));
            tvState.setText("支付成功");
            tvConfirm.setText("完成");
            ivImg.setImageResource(R.drawable.ic_pay_suc);
        } else {
            try {
                jsonObject.putOpt("失败原因", msg);
                ZhugeSDK.getInstance().track(this, "点击我的月供-支付失败", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            toolbarTitle.setText("支付失败");
            tvReason.setText("失败原因");
            // Failure shows the amount without the prefix and puts the message in tvPay at the
            // smaller size of 15sp.
            tvMoney.setText(String.format("%.2f", amountMoney));
            tvPay.setText(msg);
            tvPay.setTextSize(15);
            tvState.setText("支付失败");
            tvConfirm.setText("重新支付");
            ivImg.setImageResource(R.drawable.ic_pay_fail);
        }
        // 0 is both the default for a missing extra and the value that skips the coupon update.
        int couponId = getIntent().getIntExtra("couponId", 0);

        if (couponId != 0) {
            // Runs after the views are filled, on both success and failure; errors go to the app
            // component's rxErrorHandler, and the response is only logged.
            ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                    .obtainRetrofitService(VehicleApi.class)
                    .updateCouponStatus(couponId)
                    .compose(RxTransformers.withLoading(this))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse resp) {
                            handleResponse(resp);
                        }
                        public void handleResponse(BaseResponse resp) {
                            com.jess.arms.d.g.a(PayStateActivity.this.TAG, resp.getCode()+"==="+resp.getMsg());
                        }
                    });
        }
    }

    /**
     * Zero defaults that initData overwrites from the intent.
     */
    private BigDecimal amountMoney = new BigDecimal(0);
    private BigDecimal actualMoney = new BigDecimal(0);
    private String bizId;
    /**
     * Confirm only finishes the activity; it sets no result.
     */
    @OnClick(R.id.tv_confirm)
    void finishpay() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    /**
     * 隐藏加载布局
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
