/*
 * Runs the online payment screen for one monthly installment. It reads the full amount, the
 * period, the business id and the fee types from the launching Intent, lets the user pick one of
 * five payment methods and optionally a coupon, and submits a receipt order to VehicleApi. The
 * item list arrives through the sticky paid_info_result event, and coupon choices arrive as
 * CouponBean or NotUserCouponEvent; both set actualMoney and the coupon fields that submitOrder
 * later reads. Outcomes are shown by launching PayStateActivity, and this screen finishes after a
 * success.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.payment.alipay.PayCallback;
import com.privilio.yza.easytotravel.app.payment.alipay.PayUtils;
import com.privilio.yza.easytotravel.app.utils.BigDecimalUtils;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CouponBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SubmitOrderInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.WaitPaidBean;
import com.privilio.yza.easytotravel.mvp.model.event.BaoFuPayEvent;
import com.privilio.yza.easytotravel.mvp.model.event.FinishEvent;
import com.privilio.yza.easytotravel.mvp.model.event.NotUserCouponEvent;
import com.privilio.yza.easytotravel.mvp.model.event.PaidInfoEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 在线支付
 */
public class PayOnLineActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {

    @BindView(R.id.tv_overdue)
    TextView tvOverdue;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.iv_select_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_select_union)
    ImageView ivUnionpay;
    @BindView(R.id.iv_select_kuai_qian)
    ImageView ivKuaiQian;
    @BindView(R.id.layout_pay)
    RelativeLayout layoutPay;
    @BindView(R.id.tv_coupon_info)
    TextView tvCouponInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_select_bao_fu)
    ImageView ivSelectBaoFu;
    @BindView(R.id.iv_select_um)
    ImageView ivSelectUm;
    @BindView(R.id.layout_umpay)
    RelativeLayout layoutUmpay;
    @BindView(R.id.rlt_coupon)
    RelativeLayout rltCoupon;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    /**
     * Full amount from the "totalMoney" extra. It is not changed after initData, it is the base
     * that coupon discounts are subtracted from, and it is what PayStateActivity receives as
     * amountMoney.
     */
    private BigDecimal totalMoney;

    /**
     * Amount actually charged. It equals totalMoney until getCouponResult lowers it, and
     * getNullCoupon restores it.
     */
    private BigDecimal actualMoney = new BigDecimal(0);

    /**
     * Collects each distinct fee label followed by 、 so that tvOverdue can show them joined.
     */
    private StringBuffer overdueText = new StringBuffer();
    /**
     * Distinct fee type codes gathered in initData, in map iteration order.
     */
    private List<String> typeList = new ArrayList<>();

    /**
     * payType holds the selected method code set by the select methods; pay() and the submit
     * response branch on it.
     */
    private String payType, monthPayTime, bizId;

    /**
     * Items due for this period. The list stays empty until a PaidInfoEvent arrives; while it is
     * empty, no receipt details are sent and the coupon cap computes to zero.
     */
    private List<WaitPaidBean> waitPaidList = new ArrayList<>();
    /**
     * All zero means no coupon. couponCount is 1 or 0 and sets how many coupon entries submitOrder
     * sends.
     */
    private int couponId = 0, cstmCouponId = 0, couponType = 0, couponCount = 0;
    private BigDecimal couponMoney = new BigDecimal(0);

    //为true，代表当前月供时间的optype可以使用优惠劵
    private boolean canUseCoupon = false;
    //是否使用优惠劵
    private boolean useCoupon = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.payonline_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the default method before anything else, so payType is non-null when pay() runs.
        selectKuaiQian();
        totalMoney = (BigDecimal) getIntent().getSerializableExtra("totalMoney");
        // Starts equal to the full amount because no coupon is chosen yet.
        actualMoney = totalMoney;
        monthPayTime = getIntent().getStringExtra("monthPayTime");
        bizId = getIntent().getStringExtra("bizId");
        HashMap<Integer, String> totalType = (HashMap<Integer, String>) getIntent().getSerializableExtra("totalType");
        HashMap<Integer, String> totalTypeText = (HashMap<Integer, String>) getIntent().getSerializableExtra("totalTypeText");

        // Formats with two decimals, e.g. 1234.5 becomes "1234.50".
        tvMoney.setText(String.format("%.2f", totalMoney));
        tvPayMoney.setText(String.format("%.2f", actualMoney));
        tvTime.setText("月供时间：" + monthPayTime);

        StringBuffer strings = new StringBuffer();
        // Keeps each type value once, in iteration order; duplicate values are skipped.
        for (Map.Entry<Integer, String> integerStringEntry : totalType.entrySet()) {
            String type = integerStringEntry.getValue();
            if (!strings.toString().contains(type)) {
                strings.append(type);
                typeList.add(type);
            }
            // Any fee of type 00050001 makes the coupon row usable; without one, loadCouponState
            // disables it.
            if (type.equals("00050001")) {
                canUseCoupon = true;
            }
        }
        // Appends each distinct label with a trailing 、, e.g. A then B gives "A、B、".
        for (Map.Entry<Integer, String> integerStringEntry : totalTypeText.entrySet()) {
            String type = integerStringEntry.getValue();
            if (!overdueText.toString().contains(type)) {
                overdueText.append(type).append("、");
            }
        }
        // Drops the last 、, turning "A、B、" into "A、B". This needs at least one label in
        // totalTypeText.
        tvOverdue.setText(overdueText.toString().substring(0, overdueText.toString().length() - 1));

        // Must run after the loop, because it reads canUseCoupon.
        loadCouponState();
    }

    /**
     * Without a qualifying fee type, disables the coupon row with no network call. Otherwise it
     * fetches the user's coupon count with a loading indicator, and enables the row only when the
     * count is above zero. Request errors go to the app's rxErrorHandler and leave the row as it
     * was.
     */
    private void loadCouponState() {
        if (!canUseCoupon) {
            tvCouponInfo.setText("无法使用优惠劵");
            tvCouponMoney.setText("");
            rltCoupon.setEnabled(false);
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(VehicleApi.class)
                .getCouponCount()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object value) {
                        handleCouponCount((BaseResponse<Integer>) value);
                    }

                    // A count of 0 or less shows the no-coupon text and keeps the row disabled.
                    public void handleCouponCount(BaseResponse<Integer> response) {
                        if (response.getData() > 0) {
                            tvCouponInfo.setText("请选择优惠劵");
                            tvCouponMoney.setText("");
                            rltCoupon.setEnabled(true);
                        } else {
                            tvCouponInfo.setText("无可用优惠劵");
                            tvCouponMoney.setText("");
                            rltCoupon.setEnabled(false);
                        }
                    }
                });
    }

    /**
     * Replaces the current item list with the event's list. The activity registers with
     * registerSticky, so an event posted before this screen opened is still delivered.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "paid_info_result")
    public void getPayInfo(PaidInfoEvent event) {
        waitPaidList = event.list;
        EventBus.getDefault().registerSticky(event);
    }

    /**
     * Each select method sets payType and marks exactly one of the five radio images as selected,
     * resetting the other four to normal.
     */
    private void selectAlipay() {
        payType = "01040003";
        ivAlipay.setImageResource(R.drawable.ic_radio_select);
        ivUnionpay.setImageResource(R.drawable.ic_radio_normal);
        ivKuaiQian.setImageResource(R.drawable.ic_radio_normal);
        ivSelectBaoFu.setImageResource(R.drawable.ic_radio_normal);
        ivSelectUm.setImageResource(R.drawable.ic_radio_normal);
    }

    private void selectUnionpay() {
        payType = "01040001";
        ivUnionpay.setImageResource(R.drawable.ic_radio_select);
        ivSelectBaoFu.setImageResource(R.drawable.ic_radio_normal);
        ivKuaiQian.setImageResource(R.drawable.ic_radio_normal);
        ivAlipay.setImageResource(R.drawable.ic_radio_normal);
        ivSelectUm.setImageResource(R.drawable.ic_radio_normal);

    }

    private void selectBaoFu() {
        payType = "01040007";
        ivSelectBaoFu.setImageResource(R.drawable.ic_radio_select);
        ivUnionpay.setImageResource(R.drawable.ic_radio_normal);
        ivKuaiQian.setImageResource(R.drawable.ic_radio_normal);
        ivAlipay.setImageResource(R.drawable.ic_radio_normal);
        ivSelectUm.setImageResource(R.drawable.ic_radio_normal);

    }

    private void selectKuaiQian() {
        payType = "01040008";
        ivKuaiQian.setImageResource(R.drawable.ic_radio_select);
        ivUnionpay.setImageResource(R.drawable.ic_radio_normal);
        ivSelectBaoFu.setImageResource(R.drawable.ic_radio_normal);
        ivAlipay.setImageResource(R.drawable.ic_radio_normal);
        ivSelectUm.setImageResource(R.drawable.ic_radio_normal);

    }

    private void selectUmPay() {
        payType = "UM_PAY";
        ivSelectUm.setImageResource(R.drawable.ic_radio_select);
        ivUnionpay.setImageResource(R.drawable.ic_radio_normal);
        ivSelectBaoFu.setImageResource(R.drawable.ic_radio_normal);
        ivAlipay.setImageResource(R.drawable.ic_radio_normal);
        ivKuaiQian.setImageResource(R.drawable.ic_radio_normal);

    }

    /**
     * The two codes set by selectBaoFu and selectKuaiQian open BaoFuPayPageActivity with both
     * amounts, the period and payType. UM_PAY opens the bank card list with only payType. The
     * remaining codes (from selectAlipay and selectUnionpay) submit at once, with no verify code.
     */
    @OnClick(R.id.btn_pay)
    void pay() {
        if (payType.endsWith("01040007") || payType.endsWith("01040008")) {
            Intent intent = new Intent(this, BaoFuPayPageActivity.class);
            intent.putExtra("total_money", totalMoney);
            intent.putExtra("actual_money", actualMoney);
            intent.putExtra("month_pay_time", monthPayTime);
            intent.putExtra("payType", payType);
            ArmsUtils.startActivity(intent);
        } else if (payType.endsWith("UM_PAY")) {
            Intent intent = new Intent(this, BankCarListActivity.class);
            intent.putExtra("payType", payType);
            ArmsUtils.startActivity(intent);
        } else {
            submitPay();
        }
    }

    /**
     * Rejects a null message, then shows it as a snackbar.
     */
    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Rejects a null intent, then starts it.
     */
    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Closes this screen; the submit flow calls it after each success path.
     */
    @Override
    public void e_() {
        finish();
    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    @Override
    public boolean useEventBus() {
        // The base class is told not to handle the event bus; onCreate and onDestroy register and
        // unregister this activity themselves.
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Sticky registration lets an already-posted PaidInfoEvent reach getPayInfo.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared checkId preference when leaving, as getNullCoupon also does, before
        // unregistering from the bus.
        clearCheckId();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps each method row's click to its select method; other ids do nothing.
     */
    @OnClick({R.id.layout2, R.id.layout3, R.id.layout_bao_fu, R.id.layout_kuai_qian, R.id.layout_umpay})
    public void selectPayType(View view) {
        switch (view.getId()) {
            case R.id.layout2:
                selectAlipay();
                break;
            case R.id.layout3:
                selectUnionpay();
                break;
            case R.id.layout_bao_fu:
                selectBaoFu();
                break;
            case R.id.layout_kuai_qian:
                selectKuaiQian();
                break;
            case R.id.layout_umpay:
                selectUmPay();
                break;
            default:
                break;
        }
    }


    /**
     * Applies the chosen coupon. The discount is capped at the sum of the 00050001 items in
     * waitPaidList. Example: totalMoney 1000 with those items summing to 300; a 50 coupon gives
     * 300 >= 50, so actualMoney is 950; a 500 coupon gives 300 < 500, so actualMoney is 700. With
     * an empty list the sum is 0, and any positive coupon leaves actualMoney at 1000.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getCouponResult(CouponBean bean) {
        useCoupon = true;
        tvCouponMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvCouponInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvCouponInfo.setTextColor(ArmsUtils.getColor(this, R.color.text_main));

        tvCouponInfo.setText(bean.getName());
        tvCouponMoney.setText(bean.getCouponMoney().toString() + "元");
        couponId = bean.getCouponId();
        cstmCouponId = bean.getCstmCouponId();
        //优惠劵的面值
        couponMoney = bean.getCouponMoney();
        couponType = bean.getType();
        // One coupon entry will be sent by submitOrder.
        couponCount = 1;

//优惠劵的面值 > 月供时间的车船税时，在线支付应支付的钱就为该月供时间没有使用优惠劵的optype之和；
//
//优惠劵的面值 < 月供时间的车船税时，在线支付应支付的钱就为该月供时间没有使用优惠劵的optype之和 - 优惠劵的面值
        BigDecimal totalMoneyInTime = new BigDecimal(0);
        // Sums only items whose receipt type equals 00050001, using add4.
        for (int i = 0; i < waitPaidList.size(); i++) {
            if (waitPaidList.get(i).getReceiptType().equals("00050001")) {
                totalMoneyInTime = BigDecimalUtils.add4(waitPaidList.get(i).getReceiptAmount(), totalMoneyInTime);
            }
        }
        if (totalMoneyInTime.compareTo(couponMoney) >= 0) {
            actualMoney = BigDecimalUtils.subtract4(totalMoney, couponMoney);
        } else {
            actualMoney = BigDecimalUtils.subtract4(totalMoney, totalMoneyInTime);
        }
        tvPayMoney.setText(String.format("%.2f", actualMoney));

    }

    /**
     * Undoes a coupon choice. It clears the stored checkId and every coupon field, resets the
     * row's style, and charges the full amount again.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getNullCoupon(NotUserCouponEvent event) {
        useCoupon = false;
        clearCheckId();
        tvCouponInfo.setText("请选择优惠劵");
        tvCouponInfo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCouponInfo.setTextColor(ArmsUtils.getColor(this, R.color.text_third));
        tvCouponMoney.setText("");
        couponId = 0;
        cstmCouponId = 0;
        couponMoney = new BigDecimal(0);
        couponType = 0;
        couponCount = 0;
        actualMoney = totalMoney;
        tvPayMoney.setText(String.format("%.2f", actualMoney));
    }

    /**
     * 支付订单
     */
    private void submitPay() {
        submitOrder(null, null);
    }

    /**
     * Builds and sends the receipt order. Direct methods pass null for both codes; the
     * BaoFuPayEvent path passes the codes from the event.
     */
    private void submitOrder(String uniqueCode, String msgVerifyCode) {
        SubmitOrderInfo submitOrderInfo = new SubmitOrderInfo();
        submitOrderInfo.setChannel(1);
        // The charged amount is reduced to two decimals and sent as a float. handleSubmitResponse
        // later compares this float to 0.
        submitOrderInfo.setActReceiptAmount(BigDecimalUtils.setScale3(actualMoney, 2, 4).floatValue());
        submitOrderInfo.setReceiptWay(payType);
        submitOrderInfo.setBizId(bizId);
        List<SubmitOrderInfo.ReceiptInfoDetlVOsBean> list = new ArrayList<>();
        for (int i = 0; i < waitPaidList.size(); i++) {
            SubmitOrderInfo.ReceiptInfoDetlVOsBean bean = new SubmitOrderInfo.ReceiptInfoDetlVOsBean();
            bean.setObjectId(waitPaidList.get(i).getObjectId());
            bean.setReceiptType(waitPaidList.get(i).getReceiptType());
            // Each detail line carries its full item amount in both amount fields; the coupon
            // discount appears only in the top-level amount and the coupon list.
            bean.setActReceiptAmount(waitPaidList.get(i).getReceiptAmount());
            bean.setReceiptAmount(waitPaidList.get(i).getReceiptAmount());
            bean.setTerm(waitPaidList.get(i).getTerm());
            list.add(bean);
        }
        List<SubmitOrderInfo.CouponVOSBean> list1 = new ArrayList<>();

        // Runs couponCount times, so it adds no entry without a coupon and one entry with a
        // coupon.
        for (int i = 0; i < couponCount; i++) {
            SubmitOrderInfo.CouponVOSBean bean = new SubmitOrderInfo.CouponVOSBean();
            bean.setCouponId(couponId);
            bean.setCstmCouponId(cstmCouponId);
            bean.setType(couponType);
            bean.setCouponMoney(couponMoney);
            bean.setUseMaxNumber(couponCount);
            list1.add(bean);
        }
        // The coupon list is always set, and is empty when no coupon is used.
        submitOrderInfo.setCouponVOS(list1);
        submitOrderInfo.setReceiptInfoDetlVOs(list);
        submitOrderInfo.setUniqueCode(uniqueCode);
        submitOrderInfo.setMsgVerifyCode(msgVerifyCode);
        ArmsUtils
                .obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(VehicleApi.class)
                .submitReceiptInfo(submitOrderInfo)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object value) {
                        handleSubmitResponse((BaseResponse) value);
                    }

                    public void handleSubmitResponse(BaseResponse response) {
                        if (response.isSuccess()) {
                            // A charged amount of exactly 0 means the coupon covered everything.
                            // The success page opens with the Alipay label and no payment SDK is
                            // called. Example: total 50, qualifying items 50, coupon 50, gives 0.
                            if (submitOrderInfo.getActReceiptAmount() == 0) {
                                startPayState(true, "支付宝支付", 0, null);
                                e_();
                            } else {
                                if (payType.endsWith("01040003")) {
                                    // The response data, converted to a string, is handed to
                                    // PayUtils.pay. Success shows the success page and finishes.
                                    // Failure shows the failure page with the SDK result code and
                                    // keeps this screen open so the user can retry.
                                    PayUtils.pay(PayOnLineActivity.this, response.getData().toString(), new PayCallback() {
                                        @Override
                                        public void onPaySuccess(int resultCode) {
                                            startPayState(true, "支付宝支付", 0, null);
                                            e_();
                                        }

                                        @Override
                                        public void onPayFailure(int resultCode) {
                                            startPayState(false, "支付宝支付", resultCode, null);
                                        }
                                    });
                                } else if (payType.endsWith("01040007")) {
                                    //关闭宝付发送短信页面
                                    FinishEvent finishEvent = new FinishEvent();
                                    // Names the BaoFu page by its simple class name so that a
                                    // FinishEvent receiver can close it.
                                    finishEvent.finishActivitys = new String[]{BaoFuPayPageActivity.class.getSimpleName()};
                                    EventBus.getDefault().post(finishEvent);

                                    // The -1 status is not read on the success path of
                                    // startPayState.
                                    startPayState(true, "宝付支付", -1, null);
                                    e_();
                                } else if (payType.endsWith("01040008")) {
                                    //关闭宝付发送短信页面
                                    FinishEvent finishEvent = new FinishEvent();
                                    finishEvent.finishActivitys = new String[]{BaoFuPayPageActivity.class.getSimpleName()};
                                    EventBus.getDefault().post(finishEvent);
                                    startPayState(true, "快钱支付", -1, null);
                                    e_();
                                } else {
                                    // Remaining codes open the success page directly, labelled
                                    // 系统划扣. The page receives no actualMoney or coupon flag.
                                    Intent intent = new Intent(PayOnLineActivity.this, PayStateActivity.class);
                                    intent.putExtra("success", true);
                                    intent.putExtra("amountMoney", totalMoney);
                                    intent.putExtra("bizId", bizId);
                                    intent.putExtra("type", "系统划扣");
                                    startActivity(intent);
                                    e_();
                                }
                            }
                        } else {
                            // On server failure, the two BaoFu-page methods open the failure page
                            // with the server message; any other method only shows a toast.
                            if (payType.endsWith("01040007")) {
                                startPayState(false, "宝付支付", -1, response.getMsg());
                            } else if (payType.endsWith("01040008")) {
                                startPayState(false, "快钱支付", -1, response.getMsg());
                            } else {
                                ArmsUtils.makeText(PayOnLineActivity.this, response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * type :  支付来源类型 支付宝支付，系统划扣
     */
    private void startPayState(boolean isSuccess, String payStyle, int resultStatus, String msg) {
        // Always passes the full amount, the method label and bizId. Success adds actualMoney and
        // the coupon flag. Failure adds cstmCouponId and a message: the server msg if given,
        // otherwise the cancel text when resultStatus is 6001, else the generic bank-error text.
        // The caller decides whether to finish.
        String message;
        Intent intent = new Intent(PayOnLineActivity.this, PayStateActivity.class);
        intent.putExtra("success", isSuccess);
        intent.putExtra("amountMoney", totalMoney);
        intent.putExtra("type", payStyle);
        intent.putExtra("bizId", bizId);
        if (isSuccess) {
            intent.putExtra("actualMoney", actualMoney);
            intent.putExtra("isUseCoupon", useCoupon);
        } else {
            intent.putExtra("couponId", cstmCouponId);
            if (msg != null) {
                intent.putExtra("msg", msg);
            } else {
                message = resultStatus == 6001 ? "您已取消支付" : "银行交易处理异常，请选择其他支付方式";
                intent.putExtra("msg", message);
            }
        }
        startActivity(intent);
    }

    private void clearCheckId() {
        // Writes an empty string, which both onDestroy and getNullCoupon rely on to reset the
        // stored coupon check.
        SpHelper.getInstance().putString("checkId", "");
    }

    /**
     * With an active session, opens CouponActivity in choice mode; otherwise it sends the user to
     * login first.
     */
    @OnClick(R.id.rlt_coupon)
    public void selectCoupon() {
        if (SessionHelper.isSessionActive()) {
            ArmsUtils.startActivity(new Intent(PayOnLineActivity.this, CouponActivity.class).putExtra("isChoice", true));
        } else {
            LoginActivity.start(PayOnLineActivity.this);
        }
    }

    /**
     * Submits using the event's unique code and verify code, along with the current payType,
     * amounts and coupon fields.
     */
    @Subscriber
    public void onEventMainThread(BaoFuPayEvent event) {
        submitOrder(event.uniqueCode, event.msgVerifyCode);
    }
}
