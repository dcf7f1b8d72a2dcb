/*
 * Shows the user's vehicle orders one at a time on a scrolling page, with one tab per order when
 * there are several, and sets up the follow-up actions each order's status allows. onResume calls
 * loadOrders, which fetches the list, rebuilds the tabs through setupTabs and draws the chosen
 * order with showOrder; a tab tap calls showOrder again with the new index. A
 * SelectedVehiclePackageEvent from the package list is stored in selectedEvent and
 * hasSelectedPackage and redraws the price fields, and recommitOrder then sends the changed order
 * and reloads. A LoadSir service wrapped around the scroll view switches between loading, empty,
 * error and content states, while currentOrder holds the order that the buttons and dialogs act
 * on.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.OptionData;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.OrderDetailsBean;
import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.model.event.SelectedVehiclePackageEvent;
import com.privilio.yza.easytotravel.mvp.model.request.OrderUpdateVO;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.privilio.yza.easytotravel.mvp.ui.widget.CommonInformDialog;
import com.privilio.yza.easytotravel.mvp.ui.widget.SingleButtonInformDialog;
import com.privilio.yza.easytotravel.mvp.ui.widget.TipsDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The overrides named b_, d_, a_, a and e_ near the end show or hide the shared loading dialog,
 * show a snackbar, start an activity and finish, so the network calls here can report through this
 * activity.
 */
public class ApplyActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {
    /**
     * Intent extra key that tells AdviceVehiclePackageListActivity which kind of selection was
     * requested.
     */
    private static final String FROM_TYPE = "from_type";
    /**
     * VEHICLE_BEAN and TRADITION_BEAN serve both as the FROM_TYPE extra value and as the
     * SelectedVehiclePackageEvent.type values that the switches in recommitOrder and
     * showSelectedPackage branch on.
     */
    private static final int VEHICLE_BEAN = 1;
    private static final int TRADITION_BEAN = 2;

    /**
     * LoadSir registers on this view, so the loading, empty and error pages replace the scroll
     * content rather than the whole screen.
     */
    @BindView(R.id.apply_scroll)
    ScrollView applyScroll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tab_layout)
    public TabLayout indicateTab;

    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.rl_plate)
    RelativeLayout rlPlate;
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_guidance_price)
    TextView tvGuidancePrice;
    @BindView(R.id.tv_down_payment)
    TextView tvDownPayment;
    @BindView(R.id.tv_monthly_pay)
    TextView tvMonthlyPay;
    @BindView(R.id.tv_monthly_term)
    TextView tvMonthlyTerm;
    @BindView(R.id.tv_tail_amount)
    TextView tvTailAmount;
    @BindView(R.id.tv_create_order)
    TextView tvCreateOrder;
    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;
    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;
    @BindView(R.id.tv_get_car)
    TextView tvGetCar;
    @BindView(R.id.tv_accept_address)
    TextView tvAcceptAddress;
    @BindView(R.id.tv_accept_time)
    TextView tvAcceptTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_first_title)
    TextView tvFirstTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.show_refuse_info_btn)
    Button showRefuseInfoBtn;
    @BindView(R.id.btn_stock)
    Button btnStock;
    @BindView(R.id.monthly_pay_rl)
    public View monthly_pay_rl;
    @BindView(R.id.tail_amount_rl)
    public View tail_amount_rl;

    @BindView(R.id.toolbar_right)
    View toolbarRight;

    /**
     * Index of the order being shown; it survives reloads, so after a resubmit or onResume the
     * same tab stays selected if it still exists.
     */
    private int selectedTab = 0;
    /**
     * The last successful server list; the tab listener reads it when the user switches tabs.
     */
    private List<OrderDetailsBean> orderList;
    private boolean canGetCar = false;
    /**
     * Becomes true when a package event arrives, and nothing in this class sets it back, so from
     * then on onResume skips reloading and the advice dialog is no longer offered automatically.
     */
    private boolean hasSelectedPackage = false;
    /**
     * The package choice that recommitOrder copies into the update request; while it is null the
     * request carries only the apply number.
     */
    private SelectedVehiclePackageEvent selectedEvent;

    private LoadService loadService;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * The order drawn last by showOrder; the stock-out, certification, advice, reject-notice and
     * resubmit paths all read it, so none of them should run before a successful showOrder.
     */
    private OrderDetailsBean currentOrder;
    /**
     * singleButtonDialog and commonDialog are kept as fields so that onPause can dismiss whichever
     * one is still open.
     */
    private SingleButtonInformDialog singleButtonDialog;
    private CommonInformDialog commonDialog;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource that the base activity inflates; ButterKnife then binds the fields above
        // from it.
        return R.layout.apply_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load starts in onResume rather than here, so that it also reruns each time the
        // user returns to the page.
        initLoadService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipping the reload once a package has been chosen keeps the values drawn by
        // showSelectedPackage from being overwritten by fresh server data when the user comes back
        // from another screen.
        if (!hasSelectedPackage) {
            loadOrders();
        }
    }

    /**
     * Entry point used by the stock-out button; it simply runs the real-name check.
     */
    public void retryCertification() {
        checkCertification();
    }

    /**
     * Asks the server for the real-name status while the shared loading transformer covers the
     * call. A successful response offers a dialog whose confirm opens StockOutActivity with the
     * whole current order. Any other response shows a failure dialog whose confirm opens
     * CertificationActivity with only the apply number.
     */
    private void checkCertification() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(CustomerInfoApi.class).getRealNameStatus("4.2.10")
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    public void handleResponse(BaseResponse baseResponse){
                        if (baseResponse.isSuccess()) {
                            TipsDialog tipsDialog = new TipsDialog(new MaterialDialog.Builder(ApplyActivity.this));
                            tipsDialog.setTitleString("");
                            tipsDialog.setConfirmString("");
                            tipsDialog.setCancelString("");
                            tipsDialog.showDialog();
                            tipsDialog.setDialogConfirmClicklistener(new TipsDialog.ConfirmClickListenerInterface() {
                                @Override
                                public void doConfirm() {
                                    Intent intent = new Intent(ApplyActivity.this, StockOutActivity.class);
                                    // The order goes into the intent as an extra, so
                                    // OrderDetailsBean must be Parcelable or Serializable for this
                                    // to work.
                                    intent.putExtra("bean", currentOrder);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            TipsDialog tipsDialog = new TipsDialog(new MaterialDialog.Builder(ApplyActivity.this));
                            tipsDialog.setTitleIcon(R.drawable.ic_dialog_cer_fail);
                            tipsDialog.setTitleString(R.string.cer_tip);
                            tipsDialog.setConfirmString("");
                            tipsDialog.setCancelString("");
                            tipsDialog.showDialog();
                            tipsDialog.setDialogConfirmClicklistener(new TipsDialog.ConfirmClickListenerInterface() {
                                @Override
                                public void doConfirm() {
                                    Intent intent = new Intent(ApplyActivity.this, CertificationActivity.class);
                                    intent.putExtra("applyNo", currentOrder.getApplyNo());
                                    // Goes through the a(Intent) override below, which rejects a
                                    // null intent and starts it with ArmsUtils.startActivity.
                                    ApplyActivity.this.a(intent);
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Builds the state pages once and wraps applyScroll with them; the Transport callbacks
     * customize the shared empty and error layouts for this screen.
     */
    private void initLoadService() {
        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback()).build();
        loadService = loadSir.register(applyScroll);

        loadService.setCallBack(
                EmptyCallback.class, new Transport() {
                    @Override
                    public void order(Context context, View view) {
                        TextView tvEmpty = view.findViewById(R.id.tv_empty);
                        ImageView iv_empty = view.findViewById(R.id.iv_empty);
                        iv_empty.setImageResource(R.drawable.ic_no_apply);
                        tvEmpty.setText(getString(R.string.empty_txt_apply));
                        // btnStock sits outside the replaced scroll view, so it is hidden here by
                        // hand; otherwise it would float over the empty page.
                        btnStock.setVisibility(View.GONE);
                        View btOk = view.findViewById(R.id.btn_ok);
                        // On the empty page the OK button closes this screen and posts an
                        // EmptyResult on the default EventBus so that any subscriber can react to
                        // the lack of orders.
                        btOk.setOnClickListener( view1 -> {
                            finish();
                            EventBus.getDefault().post(new EmptyResult());
                        });
                    }
                });

        loadService.setCallBack(
                ErrorCallback.class, new Transport() {
                    @Override
                    public void order(Context context, View view) {
                        View btOk = view.findViewById(R.id.btn_ok);
                        // The retry button starts a new fetch and shows the loading page at once,
                        // without waiting for the request to begin.
                        btOk.setOnClickListener( view1 -> {
                            loadOrders();
                            loadService.showCallback(LoadingCallback.class);
                        });
                    }
                });
    }

    /**
     * Fetches every order of the user. RetryWithDelay(3, 2) resubscribes up to three times, two
     * seconds apart, before the error reaches onError, and the loading transformer covers the
     * whole call including the retries.
     */
    private void loadOrders() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(VehicleApi.class).getOrderDetailList()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<OrderDetailsBean>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<OrderDetailsBean>> baseResponse) {
                        handleResponse(baseResponse);
                    }

                    public void handleResponse(BaseResponse<List<OrderDetailsBean>> baseResponse){
                        // Any empty data shows the empty page at once, even on a failed response;
                        // the checks below then decide what else to change.
                        if (ArmsUtils.isEmpty(baseResponse.getData()))
                            loadService.showCallback(EmptyCallback.class);
                        if (baseResponse.isSuccess()) {
                            orderList = baseResponse.getData();
                            if (orderList==null||orderList.isEmpty()){
                                loadService.showCallback(EmptyCallback.class);
                                indicateTab.setVisibility(View.GONE);
                                b.a.b_2.c("没有订单数据");
                                return;
                            }
                            // The tabs are rebuilt before drawing, so the tab count always matches
                            // the fresh list, and the stored selectedTab is passed in so that the
                            // same position stays highlighted.
                            setupTabs(orderList.size(), selectedTab);
                            if (orderList.size() > 1){
                                indicateTab.setVisibility(View.VISIBLE);
                            } else {
                                indicateTab.setVisibility(View.GONE);
                            }
                            showOrder(orderList, selectedTab);
                        } else {
                            loadService.showCallback(EmptyCallback.class);
                            indicateTab.setVisibility(View.GONE);
                            // On a failed response the server's message is shown as a toast on top
                            // of the empty page.
                            ArmsUtils.makeText(ApplyActivity.this, baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super first lets the shared rxErrorHandler report the failure;
                        // the error page then offers a retry through the Transport set up in
                        // initLoadService.
                        super.onError(t);
                        loadService.showCallback(ErrorCallback.class);
                    }
                });
    }

    /**
     * Fills every field of the page from one order, then picks which action buttons and dialogs
     * apply. Both tab changes and loadOrders call it, and it ends by showing the content page.
     */
    private void showOrder(List<OrderDetailsBean> orderList, int selectedTab) {
        if (orderList == null || orderList.isEmpty()){
            loadService.showCallback(EmptyCallback.class);
            b.a.b_2.c("没有订单数据");
            return;
        }

        // An index past the end, for example 2 after the list shrank to two orders, falls back to
        // the first order; only this local copy is reset, and the selectedTab field keeps its old
        // value.
        if (selectedTab >= orderList.size()){
            selectedTab = 0;
        }
        OrderDetailsBean bean = orderList.get(selectedTab);
        // Everything that acts on an order later (stock-out, certification, advice, resubmit,
        // reject notice) reads this field, so it has to be set before any button is wired.
        currentOrder = bean;

        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder().isCrossFade(true).placeholder(R.drawable.ic_placeholder_list)
                .fallback(R.drawable.ic_placeholder_list)
                .errorPic(R.drawable.ic_placeholder_list)
                .url(HostConfig.getInstance().getSpaceBaseUrl() + bean.getTopPictureUrl())
                .imageView(ivCarImg)
                .build());

        // The plate row is removed when there is no plate, so that no blank line is left.
        rlPlate.setVisibility(TextUtils.isEmpty(bean.getPlate()) ? View.GONE : View.VISIBLE);
        tvPlate.setText(bean.getPlate());
        tvBrand.setText(bean.getBrandName());
        tvType.setText(bean.getCarmodelName());
        tvCompany.setText(bean.getOrgName());
        tvTime.setText(bean.getCreateOrderDate());
        tvPayStatus.setText(bean.getBizStatusText());

        String guidancePrice = bean.getGuidancePriceStr();
        String firstPay = bean.getDownPaymentStr();
        String monthPay = bean.getMonthySupplyStr();

        // The amount strings end in one unit character: the part before it must parse as a float,
        // or Float.valueOf throws NumberFormatException, and a value of zero blanks the field. For
        // a six-character string, indexes 0 to 4 become bold and index 5 is drawn at 15dp.
        if (TextUtils.isEmpty(guidancePrice) || Float.valueOf(guidancePrice.substring(0,guidancePrice.length()-1)) == 0) {
            tvGuidancePrice.setText("");
        } else {
            SpannableString priceStr = new SpannableString(guidancePrice);
            priceStr.setSpan(new StyleSpan(Typeface.BOLD), 0, priceStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceStr.setSpan(new AbsoluteSizeSpan(15, true), priceStr.length() - 1, priceStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGuidancePrice.setText(priceStr);
        }

        if (TextUtils.isEmpty(firstPay) || Float.valueOf(firstPay.substring(0,firstPay.length()-1)) == 0) {
            tvDownPayment.setText("");
        } else {
            SpannableString firstPayStr = new SpannableString(firstPay);
            firstPayStr.setSpan(new StyleSpan(Typeface.BOLD), 0, firstPayStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            firstPayStr.setSpan(new AbsoluteSizeSpan(15, true), firstPayStr.length() - 1, firstPayStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDownPayment.setText(firstPayStr);
        }

        if (TextUtils.isEmpty(monthPay) || Float.valueOf(monthPay.substring(0,monthPay.length()-1)) == 0) {
            tvMonthlyPay.setText("");
            tvMonthlyTerm.setText("");
        } else {
            // The monthly amount treats its last two characters as the unit, so for a
            // seven-character string indexes 0 to 4 are bold and indexes 5 and 6 are 15dp; the
            // term keeps the one-character rule.
            SpannableString monthPayStr = new SpannableString(monthPay + "");
            SpannableString monthTerm = new SpannableString(bean.getRentTerm() + "");
            monthPayStr.setSpan(new StyleSpan(Typeface.BOLD), 0, monthPayStr.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            monthPayStr.setSpan(new AbsoluteSizeSpan(15, true), monthPayStr.length() - 2, monthPayStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            monthTerm.setSpan(new StyleSpan(Typeface.BOLD), 0, monthTerm.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            monthTerm.setSpan(new AbsoluteSizeSpan(15, true), monthTerm.length() - 1, monthTerm.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMonthlyPay.setText(monthPayStr);
            tvMonthlyTerm.setText(monthTerm);
        }

        String tailAmount = bean.getTailAmountStr();
        // The tail amount follows the same one-character-unit rule: a zero or missing amount
        // leaves the field blank.
        if (TextUtils.isEmpty(tailAmount)
                || Float.valueOf(tailAmount.substring(0,tailAmount.length()-1)) == 0) {
            tvTailAmount.setText("");
        } else {
            SpannableString ss = new SpannableString(tailAmount);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(15, true), ss.length() - 1, ss.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTailAmount.setText(ss);
        }

        tvCreateOrder.setText(bean.getCreateOrderDate());
        tvCheckStatus.setText(bean.getAuthorStatus());
        tvSignStatus.setText(bean.getIsSign());
        tvAcceptAddress.setText(bean.getAddr());
        tvAcceptTime.setText(bean.getPlanHandVehicleDate());
        tvOrderNo.setText(bean.getBizNo());
        tvContractNo.setText(bean.getContractNo());
        tvFirstTitle.setText(bean.getProDesignType() != null && bean.getProDesignType().equals("") ? "" :
                "");
        // An order that carries reject content gets the resubmission layout: it opens the
        // completion dialog, shows a refuse-info button, a yellow contact button and a commit
        // action in the toolbar, and the commit action leads through showVerifyWarning to
        // recommitOrder.
        if ((bean.getRejectContent() != null && bean.getRejectContent().length != 0)||"".equals(bean.getBizStatusText())) {
            showCompleteInfoDialog();
            showRefuseInfoBtn.setVisibility(View.VISIBLE);
            showRefuseInfoBtn.setText(getString(R.string.show_refuse_tip));
            showRefuseInfoBtn.setOnClickListener(ApplyActivity.this::onRefuseInfoClick);
            btnStock.setVisibility(View.VISIBLE);
            btnStock.setBackgroundResource(R.color.yellow);
            btnStock.setText(getString(R.string.contact_service_tip));
            btnStock.setOnClickListener(ApplyActivity.this::onRefuseContactClick);
            tvRight.setText(getString(R.string.commit));
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(ApplyActivity.this::onCommitClick);
        } else if ("".equals(bean.getBizStatusText())) {
            // An order whose ifApplySuccess() returns 1 gets the advice layout. The dialog opens
            // by itself only while no package has been chosen, so it does not come back after the
            // user returns with a selection.
            if (bean.ifApplySuccess() == 1) {
                if (!hasSelectedPackage){
                    showAdviceDialog(bean);
                }
                showRefuseInfoBtn.setVisibility(View.VISIBLE);
                showRefuseInfoBtn.setText(this.getString(R.string.show_advice_vehicle_tip));
                showRefuseInfoBtn.setOnClickListener(ApplyActivity.this::onAdviceClick);
                btnStock.setVisibility(View.VISIBLE);
                btnStock.setBackgroundResource(R.color.yellow);
                btnStock.setText(getString(R.string.contact_service_tip));
                btnStock.setOnClickListener(ApplyActivity.this::onAdviceContactClick);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(getResources().getString(R.string.confirm));
                // The lambda captures this bean, not currentOrder, so the confirm action stays
                // tied to the order drawn in this call.
                tvRight.setOnClickListener(v -> onConfirmClick(bean, v));
            } else {
                // Every other outcome of this branch offers only a red contact button and hides
                // both the refuse-info button and the toolbar action.
                showRefuseInfoBtn.setVisibility(View.GONE);
                btnStock.setVisibility(View.VISIBLE);
                btnStock.setBackgroundResource(R.color.red);
                btnStock.setText(getString(R.string.contact_service_tip));
                btnStock.setOnClickListener(ApplyActivity.this::onRejectContactClick);
                tvRight.setVisibility(View.GONE);
            }
        } else {
            showRefuseInfoBtn.setVisibility(View.GONE);
            btnStock.setVisibility(View.VISIBLE);
            btnStock.setText(getString(R.string.contact_service_tip));
            btnStock.setBackgroundResource(R.color.red);
            btnStock.setOnClickListener(ApplyActivity.this::onUnapprovedContactClick);
            tvRight.setVisibility(View.GONE);
        }

        tvGetCar.setText(bean.getGetCarStr());
        // canGetCar is refreshed from every drawn order, and the get-car text is always drawn in
        // red whatever its value.
        canGetCar = bean.isCanGetCar();
        tvGetCar.setTextColor(ArmsUtils.getColor(this, R.color.red));


        // statuses that offer the stock-out button
        String productDesignType = bean.getBizStatus();
        // This check runs after the status branches on purpose: for a status listed in OptionData
        // it overwrites the color, text and click handler that those branches gave btnStock, so
        // that the stock-out action wins.
        if (OptionData.getProductCodes().contains(productDesignType)){
            btnStock.setVisibility(View.VISIBLE);
            btnStock.setBackgroundResource(R.color.red);
            btnStock.setText(getString(R.string.auto_stock_out));
            btnStock.setOnClickListener(ApplyActivity.this::onStockOutClick);
        }

        // Content is revealed only after every view is filled and every listener is wired, so no
        // half-drawn order shows beneath the state page.
        loadService.showSuccess();
    }

    /**
     * The click handlers below are method references handed to setOnClickListener; several of them
     * share dialHotline.
     */
    private void onRefuseInfoClick(View view){
        showRefuseNotice();
    }

    private void onRefuseContactClick(View view){
        dialHotline();
    }

    private void onCommitClick(View view){
        showVerifyWarning();
    }

    private void onAdviceClick(View view){
        openAdviceVehicleList(currentOrder);
    }

    private void onAdviceContactClick(View view){
        dialHotline();
    }

    /**
     * Before a package is chosen, confirm reopens the advice dialog; after a choice it goes to the
     * verification warning and from there to the resubmission.
     */
    private void onConfirmClick(OrderDetailsBean bean, View view){
        if (!hasSelectedPackage){
            showAdviceDialog(bean);
        } else {
            showVerifyWarning();
        }
    }

    private void onRejectContactClick(View view){
        dialHotline();
    }

    private void onUnapprovedContactClick(View view){
        dialHotline();
    }

    private void onStockOutClick(View view){
        retryCertification();
    }

    /**
     * Starts the package list with FROM_TYPE set to VEHICLE_BEAN and a VehicleBean copied from the
     * order, so the list screen gets brand, series, model, guide price and organization. The
     * choice comes back to onEventMainThread as an event, not as an activity result.
     */
    private void openAdviceVehicleList(OrderDetailsBean orderBean) {
        Intent intent = new Intent(this, AdviceVehiclePackageListActivity.class);
        intent.putExtra(FROM_TYPE, VEHICLE_BEAN);
        VehicleBean vehicleBean = new VehicleBean();
        vehicleBean.setBrandName(orderBean.getBrandName());
        vehicleBean.setSeriesName(orderBean.getSeriesName());
        vehicleBean.setModelName(orderBean.getVehicleModel());
        vehicleBean.setModelId(orderBean.getVehicleModelId());
        vehicleBean.setGuidePrice(orderBean.getGuidancePriceStr());
        // The organization id goes into the source field and the organization name into
        // sourceName.
        vehicleBean.setSource(orderBean.getOrgId());
        vehicleBean.setSourceName(orderBean.getOrgName());
        vehicleBean.setOrderDate(orderBean.getCreateOrderDate());//创建订单日期
        intent.putExtra("vehicle_bean", vehicleBean);
        // The order's show-recommend-vehicle value passes straight through, so the list screen can
        // decide whether to show recommended vehicles.
        intent.putExtra("show_recommend_vehicle", orderBean.getShowRecommendVehicle());

        ArmsUtils.startActivity(intent);
    }

    private void showVerifyWarning() {
        // A single-button warning that asks the user to check personal details before sending,
        // because phone and ID checks are limited to three per day; recommitOrder runs only
        // through its confirm button.
        SingleButtonInformDialog singleButtonDialog = new SingleButtonInformDialog(ApplyActivity.this,
                "请认真核实个人信息的正确性，再提交！\n" +
                        " 手机号/身份证信息在一天内只能验证三次！");
        singleButtonDialog.setOnButtonClickListener(new SingleButtonInformDialog.OnButtonClickListener() {
            @Override
            public void onConfirmButtonClick() {
                //提交修改
                b.a.b_2.c("");
                recommitOrder();
                // The dialog is dismissed after the request has started; the network call is
                // asynchronous, so closing it does not cancel the submission.
                singleButtonDialog.dismiss();
            }
        });
        singleButtonDialog.show();
    }

    /**
     * 修改申请
     */
    private void recommitOrder() {
        // The apply number of the current order is always sent, and the fields from the selection
        // are added only when an event has arrived.
        OrderUpdateVO orderUpdateVO = new OrderUpdateVO();
        orderUpdateVO.setApplyNo(currentOrder.getApplyNo());

        if (selectedEvent != null) {
            switch (selectedEvent.type) {
                // For a VEHICLE_BEAN selection the model id stays the order's own, and only the
                // product id comes from the chosen package.
                case VEHICLE_BEAN:
                    orderUpdateVO.setModelId(currentOrder.getVehicleModelId());
                    orderUpdateVO.setProId(selectedEvent.traditionBean.getProId());
                    // The detail id, package name and app type go into the request only when the
                    // order's applyType is 1; for other types these fields stay unset.
                    if (currentOrder.getApplyType() == 1){
                        orderUpdateVO.setModelDetlId("" +
                                currentOrder.getVehicleModelDetlId());
                        orderUpdateVO.setPackageName(selectedEvent.traditionBean.getPackageName());
                        orderUpdateVO.setAppType(currentOrder.getApplyType());
                    }
                    break;
                // A TRADITION_BEAN selection takes both the model id and the model detail id from
                // the chosen vehicle instead of the order.
                case TRADITION_BEAN:
                    orderUpdateVO.setModelId(selectedEvent.vehicleBean.getModelId());
                    orderUpdateVO.setProId(selectedEvent.traditionBean.getProId());
                    if (currentOrder.getApplyType() == 1){
                        orderUpdateVO.setModelDetlId("" +
                                selectedEvent.vehicleBean.getModelDetlId());
                        orderUpdateVO.setPackageName(selectedEvent.traditionBean.getPackageName());
                        orderUpdateVO.setAppType(currentOrder.getApplyType());
                    }
                    break;
            }
            String firstPay = selectedEvent.traditionBean.getFirstPay();
            String monthPay = selectedEvent.traditionBean.getMonthPay();
            // Empty down-payment or monthly values are left out rather than sent, so the server
            // keeps the amounts it already holds.
            if (!TextUtils.isEmpty(firstPay)){
                orderUpdateVO.setFirstPay(firstPay);
            }
            if (!TextUtils.isEmpty(monthPay)){
                orderUpdateVO.setMonthPay(monthPay);
            }

            b.a.b_2.c(" reCommitOrder orderUpdateVO :" + orderUpdateVO);
        } else {
            // Without a selection the toast only depends on the status text: the request below is
            // still sent with just the apply number.
            if (!"".equals(currentOrder.getBizStatusText())){
                ArmsUtils.makeText(this, "请按要求修改后提交");
            }
        }
        b.a.b_2.c("reCommitOrder start time : %s", AppUtils.formatTime(System.currentTimeMillis()));
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(VehicleApi.class).resubmitOrder(orderUpdateVO)
                .doFinally(() -> logCommitEnd())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    public void handleResponse(BaseResponse baseResponse){
                        if (baseResponse.isSuccess()) {
                            ArmsUtils.makeText(ApplyActivity.this, "");
                            // A successful resubmit reloads the list, so the page shows the
                            // server's updated order and status.
                            loadOrders();
                            loadService.showSuccess();
                        } else {
                            ArmsUtils.makeText(ApplyActivity.this, baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After all retries have failed, the error page replaces the content, and
                        // its retry button reloads the orders; it does not resend the update.
                        loadService.showCallback(ErrorCallback.class);
                        ArmsUtils.makeText(ApplyActivity.this, "");
                    }
                });
    }

    private static void logCommitEnd() throws Exception{
        b.a.b_2.c("reCommitOrder end time : %s", AppUtils.formatTime(System.currentTimeMillis()));
    }

    /**
     * Receives the choice made on the package list. Since the choice arrives on the EventBus, this
     * handler can run while another screen is in front, and the stored flag then keeps onResume
     * from redrawing over it.
     */
    @Subscriber
    public void onEventMainThread(SelectedVehiclePackageEvent event){
        hasSelectedPackage = true;
        selectedEvent = event;
        b.a.b_2.c("onEventMainThread SelectedVehiclePackageEvent event " + event.toString());
        showSelectedPackage(event);
    }

    /**
     * Redraws only the fields a package choice changes, using the event's beans instead of the
     * server order; a VEHICLE_BEAN event keeps the order's guide price, and a TRADITION_BEAN event
     * replaces it.
     */
    private void showSelectedPackage(SelectedVehiclePackageEvent event){
        TraditionBean traditionBean = event.traditionBean;
        VehicleBean vehicleBean = event.vehicleBean;
        String price;
        switch (event.type) {
            case VEHICLE_BEAN:
                tvBrand.setText(vehicleBean.getBrandName());
                tvType.setText(vehicleBean.getModelName());
                break;
            case TRADITION_BEAN:
                // The guide price is multiplied by 10000 and truncated to an int; for "12.5" this
                // gives "125000", where "12500" becomes bold and the last "0" is drawn at 15dp. A
                // null or non-numeric guide price makes the BigDecimal constructor throw.
                price = new BigDecimal(vehicleBean.getGuidePrice()).multiply(new BigDecimal(10000)).intValue() + "";
                SpannableString priceStr = new SpannableString(price);
                priceStr.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceStr.setSpan(new AbsoluteSizeSpan(15, true), price.length() - 1, price.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGuidancePrice.setText(priceStr);
                tvBrand.setText(vehicleBean.getBrandName());
                tvType.setText(vehicleBean.getModelName());
                break;
        }
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder().isCrossFade(true).placeholder(R.drawable.ic_placeholder_list)
                .fallback(R.drawable.ic_placeholder_list)
                .errorPic(R.drawable.ic_placeholder_list)
                .url(HostConfig.getInstance().getSpaceBaseUrl() + vehicleBean.getTopPictureUrl())
                .imageView(ivCarImg)
                .build());

        // The package amounts use the same unit spans as showOrder, but they are not checked for
        // zero or empty first, so each one is written directly.
        SpannableString downPayment = new SpannableString(traditionBean.getFirstPay() + "");
        downPayment.setSpan(new StyleSpan(Typeface.BOLD), 0, downPayment.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        downPayment.setSpan(new AbsoluteSizeSpan(15, true), downPayment.length() - 1, downPayment.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDownPayment.setText(downPayment);

        SpannableString monthPay = new SpannableString(traditionBean.getMonthPay() + "");
        monthPay.setSpan(new StyleSpan(Typeface.BOLD), 0, monthPay.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        monthPay.setSpan(new AbsoluteSizeSpan(15, true), monthPay.length() - 2, monthPay.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMonthlyPay.setText(monthPay);

        // The term comes from getPeroid() on the chosen package, not from the order's rent term
        // used in showOrder.
        SpannableString term = new SpannableString(traditionBean.getPeroid() + "");
        term.setSpan(new StyleSpan(Typeface.BOLD), 0, term.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        term.setSpan(new AbsoluteSizeSpan(15, true), term.length() - 1, term.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMonthlyTerm.setText(term);

        SpannableString tailAmount = new SpannableString(traditionBean.getBalancePayment());
        tailAmount.setSpan(new StyleSpan(Typeface.BOLD), 0, tailAmount.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tailAmount.setSpan(new AbsoluteSizeSpan(15, true), tailAmount.length() - 1, tailAmount.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTailAmount.setText(tailAmount);
    }

    /**
     * Opened from showOrder for orders that need changes; its right button opens the reject
     * notice, and both buttons close the dialog.
     */
    private void showCompleteInfoDialog(){

        commonDialog = new CommonInformDialog(ApplyActivity.this,
                "您的订单信息需要进一步完善，\n 然后重新提交订单！","", "");
        commonDialog.setOnButtonClickListener(new CommonInformDialog.OnButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                showRefuseNotice();
                commonDialog.dismiss();
            }

            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }


    /**
     * Its only button opens the package list for the given order and then closes the dialog, so
     * the user can pick a recommended package.
     */
    private void showAdviceDialog(OrderDetailsBean orderBean){
        singleButtonDialog = new SingleButtonInformDialog(ApplyActivity.this,
                "","");
        singleButtonDialog.setOnButtonClickListener(new SingleButtonInformDialog.OnButtonClickListener() {
            @Override
            public void onConfirmButtonClick() {
                openAdviceVehicleList(orderBean);
                singleButtonDialog.dismiss();
            }
        });
        singleButtonDialog.show();
    }




    @Override
    protected void onPause() {
        // Open dialogs are closed before the activity pauses, so that none stays attached to a
        // window that is no longer in front.
        if (singleButtonDialog != null && singleButtonDialog.isShowing()){
            singleButtonDialog.dismiss();
        }
        if (commonDialog != null && commonDialog.isShowing()){
            commonDialog.dismiss();
        }
        super.onPause();
    }

    /**
     * Removes all the old tabs first, since loadOrders calls this on every reload and would
     * otherwise add more tabs each time. Each tab gets a custom view titled by
     * AppUtils.intToChinese of its 1-based position; for count 3 and selectTab 1 that makes three
     * tabs with the second one selected and highlighted.
     */
    private void setupTabs(int count, int selectTab) {
        indicateTab.removeAllTabs();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = indicateTab.newTab();
            // Passing i == selectTab selects the saved tab as it is added, so no later select call
            // is needed.
            indicateTab.addTab(tab, i == selectTab);

            String tabOrder = i + 1 + "";
            String title = "" + AppUtils.intToChinese(Integer.parseInt(tabOrder));

            View v = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
            ((TextView) v.findViewById(R.id.tab_title)).setText(title);
            TextView tabTitle = v.findViewById(R.id.tab_title);
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelOffset(R.dimen.font_14));
            // The starting colors are set here by hand because the listener below styles only tabs
            // whose selection changes later.
            if (i == selectTab) {
                tabTitle.setTextColor(ContextCompat.getColor(this, R.color.yellow));
                tabTitle.setBackgroundResource(R.color.item_back_lite_yellow);
            } else {
                tabTitle.setTextColor(ContextCompat.getColor(this, R.color.text_second));
                tabTitle.setBackgroundResource(R.color.item_back_gray);
            }

            tab.setCustomView(v);
        }
        indicateTab.setSelectedTabIndicatorHeight(ArmsUtils.dip2px(this, 2f));
        // The indicator is made transparent, so the selection is shown only by the custom view's
        // background and text color.
        indicateTab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.transparent));
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewGroup vt = (ViewGroup) tab.getCustomView();
                if (vt != null) {
                    TextView tabTitle = vt.findViewById(R.id.tab_title);
                    tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.font_14));
                    tabTitle.getPaint().setFakeBoldText(true);
                    tabTitle.setTextColor(ContextCompat.getColor(ApplyActivity.this, R.color.yellow));
                    tabTitle.setBackgroundResource(R.color.item_back_lite_yellow);
                    String titleStr = tabTitle.getText().toString().trim();

                    // The tapped position is saved before drawing, so a later reload from
                    // loadOrders keeps this tab.
                    selectedTab = tab.getPosition();

                    showOrder(orderList, selectedTab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup vt = (ViewGroup) tab.getCustomView();
                if (vt != null) {
                    TextView tabTitle = vt.findViewById(R.id.tab_title);
                    tabTitle.setBackgroundResource(R.color.item_back_gray);
                    tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.font_14));
                    tabTitle.setTextColor(ContextCompat.getColor(ApplyActivity.this, R.color.text_second));
                    tabTitle.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // setOnTabSelectedListener replaces the listener set on the previous call instead of
        // adding another, so each tap draws the order only once.
        indicateTab.setOnTabSelectedListener(tabSelectedListener);

    }


    /**
     * @param tabLayout
     * @param leftDip
     * @param rightDip leftDip：左边距；rightDip：右边距
     *
     */
    public void setTabPadding(TabLayout tabLayout, int leftDip, int rightDip) {
        // Reaches the private mTabStrip field of TabLayout through reflection; if the field is
        // missing or cannot be read, the method returns without changing anything.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (tabStrip == null) return;

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (llTab == null) return;

        // The dp margins are converted with the system display metrics, so 8dp becomes 16px on a
        // density-2 screen.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // 设置间距为0，避免每个tab间隔不匹配
            child.setPadding(0, 0, 0, 0);
            // Each tab gets width 0 and weight 1, so all tabs share the strip equally and only the
            // margins separate them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void b_() {
        LoadingDialogHelper.reshow(this);
    }

    /**
     * Shows the reject reasons of the current order in a RefuseNoticeFragment; with no reasons it
     * shows a toast that tells the user to contact support.
     */
    private void showRefuseNotice() {
        String[] refuseNotices = currentOrder.getRejectContent();
        if (refuseNotices == null || refuseNotices.length == 0) {
            ArmsUtils.makeText(this, "没有驳回提示内容，请联系客服");
            return;
        }
        RefuseNoticeFragment fragment = RefuseNoticeFragment.newInstance(refuseNotices);
        fragment.show(getSupportFragmentManager(), "refuse_notice_fragment");
    }



    @Override
    public void d_() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void a_(@NonNull String message) {
        // checkNotNull throws on a null message before anything is shown.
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


    public void dialHotline() {
        // ACTION_DIAL only opens the dialer with the number filled in and never places the call
        // itself, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


}
