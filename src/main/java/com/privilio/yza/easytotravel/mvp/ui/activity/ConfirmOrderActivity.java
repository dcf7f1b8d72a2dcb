/*
 * Drives the order-confirmation screen for a vehicle passed in the launching intent. It shows the
 * vehicle's price and repayment terms and lets the user pick a pickup store, a salesperson from
 * that store and a pickup date, then submits the order. A store choice arrives through an
 * event-bus tag, which loads that store's salespeople into a bottom-sheet picker. Submitting
 * builds a CreateOrderInfo and calls createOrder. Depending on the response code, the flow may
 * branch into a risk-form PDF preview, a web page opened for a result, or face liveness detection,
 * and each of those paths calls confirm() again on success. Fields such as storeId, pickupTime,
 * formType and the location strings carry state between these steps.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.LocationHelper;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.DateUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarStoreBean;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.SalesManBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.model.request.CreateOrderInfo;
import com.privilio.yza.easytotravel.mvp.ui.adapter.SalesManAdapter;
import com.privilio.yza.easytotravel.mvp.ui.widget.SingleButtonInformDialog;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity implements com.jess.arms.mvp.c_2, DetectCallback, PreCallback {
    @BindView(R.id.tv_meal)
    TextView tvMeal;
    @BindView(R.id.cb_data)
    CheckBox cbData;
    @BindView(R.id.cb_apply)
    CheckBox cbApply;
    @BindView(R.id.tv_repayplan)
    TextView tvRepayplan;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_first_title)
    TextView tvFirstTitle;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.edit_sales_man)
    TextView editSalesMan;
    @BindView(R.id.edit_sales_man_tel)
    TextView editSalesManTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_firstpay)
    TextView tvFirstpay;
    @BindView(R.id.tv_firstmoney)
    TextView tvFirstmoney;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.layout_confirm)
    RelativeLayout layoutConfirm;
    @BindView(R.id.sales_man_rl)
    RelativeLayout salesManRl;
    @BindView(R.id.firstmoney_rl)
    View firstmoney_rl;
    @BindView(R.id.meal_ll)
    View meal_ll;
    @BindView(R.id.mothly_pay_ll)
    View moth_pay_ll;
    /**
     * Values compared against the "fromType" extra. Only STATE_DRAFT changes behaviour here: it
     * hides the repayment rows, sends form_type 4 to the store screen and submits the order
     * without instalment data.
     */
    public static final int STATE_CONFIRM = 1;
    public static final int STATE_RESUBMIT = 2;
    public static final int STATE_DRAFT = 4;
    /**
     * -1 means no store is chosen yet. confirm() refuses to submit until getCarStoreResult
     * replaces it with the chosen store's org id.
     */
    private int storeId = -1;
    /**
     * Replaced in bindVehicleInfo by the "bean" extra; this default instance only lives until
     * then.
     */
    private VehicleBean vehicle = new VehicleBean();
    private BottomSheetDialog salesManDialog;
    private SingleButtonInformDialog emptySalesManDialog;
    private CreateOrderInfo orderInfo;
    private ImageLoader imageLoader;
    /**
     * Request codes matched in onActivityResult. Both lead back to confirm() when the launched
     * screen returns RESULT_OK.
     */
    private final int H5_REQUEST_CODE = 102;
    private final int PDF_REQUEST_CODE = 103;
    /**
     * Flags of 1 or 0 copied from stored preferences in initData and sent inside the order's
     * RiskEquipmentBean.
     */
    private int callLogGranted;
    private int locationGranted;
    private int contactsGranted;
    /**
     * Set only by onTimeSelected. It stays null until a date is picked, and confirm() treats that
     * as missing.
     */
    private String pickupTime;
    private MegLiveManager megLiveManager;
    /**
     * Read from the "fromType" intent extra, defaulting to 0 when the extra is absent.
     */
    private int fromType;
    /**
     * Seeded from the helper's last known location when the activity is constructed, then
     * overwritten by handleLocation when a new fix arrives. These values go to the store screen
     * and into the order's risk data.
     */
    private String district = LocationHelper.getInstance().getLastLocation().getDistrict();
    private String city = LocationHelper.getInstance().getLastLocation().getCity();
    private String province = LocationHelper.getInstance().getLastLocation().getProvince();
    private double latitude = LocationHelper.getInstance().getLastLocation().getLatitude();
    private double longitude = LocationHelper.getInstance().getLastLocation().getLongitude();
    /**
     * Sent with every order. It starts at 0 and becomes 1 once the PDF preview returns RESULT_OK,
     * so the resubmitted order carries 1.
     */
    private int formType = 0;
    /**
     * Set when the chosen store returns no salespeople, so chooseSaleMan shows an explanatory
     * dialog instead of the picker. Cleared on each new store choice.
     */
    private boolean salesManListEmpty = false;
    private SalesManAdapter salesManAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies the layout resource for this screen.
        return R.layout.confirmorder_layout;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read first because bindVehicleInfo uses it to decide whether the repayment rows are
        // shown.
        fromType = getIntent().getIntExtra("fromType", 0);
        initMegLive();
        // The permission result arrives asynchronously and only updates the location fields, so
        // initData continues without waiting.
        requestLocationPermissions();
        /*获取图片加载器，显示车款信息*/
        imageLoader = ArmsUtils.obtainAppComponentFromContext(ConfirmOrderActivity.this).imageLoader();
        // Runs after imageLoader is assigned because it ends by loading the vehicle picture
        // through it.
        bindVehicleInfo();

        /*是否有通讯记录权限*/
        if (SpHelper.getInstance().getBoolean(Manifest.permission.READ_CALL_LOG, false)) {
            callLogGranted = 1;
        } else {
            callLogGranted = 0;
        }
        // The same conversion applies to location and contacts: each stored Boolean becomes 1 or 0
        // for the risk data, and a missing key counts as 0.
        if (SpHelper.getInstance().getBoolean(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
            locationGranted = 1;
        } else {
            locationGranted = 0;
        }
        if (SpHelper.getInstance().getBoolean(Manifest.permission.READ_CONTACTS, false)) {
            contactsGranted = 1;
        } else {
            contactsGranted = 0;
        }
        /*判断软盘弹出*/
        final View decorView = getWindow().getDecorView();
        // Checks the visible window height on every layout pass. The first pass records a
        // baseline. A drop of more than 200 px hides the confirm bar, and a rise of more than 200
        // px shows it again; for example, 1800 to 1100 hides it and 1100 back to 1800 shows it.
        // Changes of 200 px or less leave both the bar and the baseline untouched.
        decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        int currentHeight = rect.height();
                        System.out.println("" + currentHeight);
                        if (windowHeight == 0) {
                            windowHeight = currentHeight;
                        } else {
                            if (windowHeight != currentHeight) {
                                if ((windowHeight - currentHeight) > 200) {
                                    windowHeight = currentHeight;
                                    layoutConfirm.setVisibility(View.GONE);
                                } else if ((currentHeight - windowHeight) > 200) {
                                    windowHeight = currentHeight;
                                    layoutConfirm.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    private void initMegLive() {
        //初始化实名认证
        megLiveManager = MegLiveManager.getInstance();
    }

    /**
     * 0 until the first layout pass records a height. After that it holds the height at which the
     * confirm bar was last toggled.
     */
    private int windowHeight;

    @SuppressLint("CheckResult")
    private void requestLocationPermissions() {
        // Requests the phone-state, location and storage permissions together. The emitted Boolean
        // is true only if all of them were granted, and only then is location started.
        new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        onPermissionResult((Boolean) obj);
                    }

                    public void onPermissionResult(Boolean granted) throws Exception {
                        if (granted) {
                            // Each fix reported to the helper's listener is passed to
                            // handleLocation.
                            LocationHelper.getInstance().startLocation().setListener(location -> handleLocation(location));
                        }
                    }

                    private void handleLocation(BDLocation location) {
                        // Null fixes are ignored, which keeps the previous values.
                        if (location == null) return;
                        // Empty district, city or province becomes "-1". If any of the three is
                        // "-1", latitude and longitude are also set to -1, so a fix missing a name
                        // sends -1 coordinates.
                        district = TextUtils.isEmpty(location.getDistrict()) ? "-1" : location.getDistrict();
                        city = TextUtils.isEmpty(location.getCity()) ? "-1" : location.getCity();
                        province = TextUtils.isEmpty(location.getProvince()) ? "-1" : location.getProvince();
                        if (district.equals("-1") || city.equals("-1") || province.equals("-1")) {
                            latitude = -1;
                            longitude = -1;
                        } else {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                });
    }

    private void bindVehicleInfo() {
        // The launching intent must carry a VehicleBean under "bean"; every later step reads it.
        vehicle = (VehicleBean) getIntent().getSerializableExtra("bean");
        tvBrand.setText(vehicle.getBrandName());
        tvType.setText(vehicle.getModelName());
        tvFirstTitle.setText(vehicle.getFirstTitle());
        String guidePrice = vehicle.getGuidePrice();
        float price = 0;
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // An empty guide price, or one that parses to 0, shows the placeholder in both price rows.
        // A non-empty value must be numeric for Float.valueOf to parse it.
        if (!TextUtils.isEmpty(guidePrice)) {
            price = Float.valueOf(guidePrice);
            if (price == 0) {
                tvFirstpay.setText("暂无");
                tvFirstmoney.setText("暂无");
            } else {
                // Source 1 prices are multiplied by 1000 before truncating to int. A guide price
                // of "12.5" shows "12500元" for source 1 and "12元" otherwise.
                String priceStr = vehicle.getSource() == 1 ? (int) (1000 * price) + "" : (int) price + "";
                SpannableString price_sp = new SpannableString(String.format("%s元", priceStr));
                SpannableString firstPaySb = new SpannableString(String.format("%s元", vehicle.getFirstPay()));
                // Spans stop one character short of the end, so only the number is enlarged to
                // 18dp and bolded. For "3000元" (length 5) they cover indexes 0 to 4, leaving "元"
                // plain.
                firstPaySb.setSpan(absoluteSizeSpan, 0, firstPaySb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                firstPaySb.setSpan(styleSpan, 0, firstPaySb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                price_sp.setSpan(absoluteSizeSpan, 0, price_sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                price_sp.setSpan(styleSpan, 0, price_sp.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The guide price goes to tvFirstpay and the down payment to tvFirstmoney.
                tvFirstpay.setText(price_sp);
                tvFirstmoney.setText(firstPaySb);
            }
        } else {
            tvFirstpay.setText("暂无");
            tvFirstmoney.setText("暂无");
        }
        // Drafts hide the monthly-pay, down-payment and last-payment rows, so none of those values
        // are formatted.
        if (fromType == STATE_DRAFT) {
            moth_pay_ll.setVisibility(View.GONE);
            firstmoney_rl.setVisibility(View.GONE);
            meal_ll.setVisibility(View.GONE);
        } else {
            // Monthly pay ends in "元X", so its spans stop two characters early. Term ends in "期"
            // and last pay in "元", so theirs stop one early. An empty last payment is shown as
            // "0元".
            SpannableString monPaySb = new SpannableString(String.format("%s元", vehicle.getMonthPay()) + "X");
            SpannableString termNoSb = new SpannableString(String.format("%d期", vehicle.getTerm()));
            SpannableString lastPaySb = new SpannableString(String.format("%s元", TextUtils.isEmpty(vehicle.getLastpay()) ? 0 : vehicle.getLastpay()));
            monPaySb.setSpan(absoluteSizeSpan, 0, monPaySb.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            monPaySb.setSpan(styleSpan, 0, monPaySb.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termNoSb.setSpan(absoluteSizeSpan, 0, termNoSb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termNoSb.setSpan(styleSpan, 0, termNoSb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            lastPaySb.setSpan(absoluteSizeSpan, 0, lastPaySb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            lastPaySb.setSpan(styleSpan, 0, lastPaySb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRepayplan.setText(monPaySb);
            tvAccount.setText(termNoSb);
            tvMeal.setText(lastPaySb);
        }


        // The picture URL is the configured space base URL joined with the vehicle's picture path.
        // The placeholder is shown while loading, as the fallback and on error.
        imageLoader.loadImage(this, ImageConfigImpl.builder().isCrossFade(true).placeholder(R.drawable.ic_placeholder_list)
                .fallback(R.drawable.ic_placeholder_list).errorPic(R.drawable.ic_placeholder_list)
                .url(HostConfig.getInstance().getSpaceBaseUrl() + vehicle.getTopPictureUrl())
                .imageView(ivCar)
                .cacheStrategy(0).build());
    }

    @Override
    public void b_() {
        // Shows the shared loading dialog.
        LoadingDialogHelper.getInstance().show(this);
    }

    @Override
    public void d_() {
        // Dismisses the shared loading dialog.
        LoadingDialogHelper.getInstance().dismiss();
    }


    @OnClick(R.id.tv_time)
    public void time() {
        // The picked date fills tvTime and pickupTime through onTimeSelected.
        showTimePicker();
    }

    @OnClick(R.id.tv_first_title)
    void address() {

    }

    /*我已阅读并同意*/
    @OnClick({R.id.tv_apply})
    public void toH5(View v) {
        // Only tv_apply is bound, so the switch has one case. It records an analytics event, then
        // opens the vehicle's agreement URL in a web view.
        switch (v.getId()) {
            case R.id.tv_apply:
                ZhugeSDK.getInstance().track(this, "点击车辆详情页-立即下单-申请人声明");
                WebViewActivity.start(this, new H5Bean(false, "申请人申明", "", vehicle.getAgreementUrl(),""));
                break;
        }
    }

    /*选择销售员*/
    @OnClick(R.id.sales_man_rl)
    public void chooseSaleMan() {
        // When the store has no salespeople, the inform dialog is created once and reused. An
        // existing instance is dismissed and shown again.
        if (salesManListEmpty) {
            if (emptySalesManDialog == null) {
                emptySalesManDialog = new SingleButtonInformDialog(this, getString(R.string.empty_sales_man_list_tip));
                emptySalesManDialog.show();
            } else {
                emptySalesManDialog.dismiss();
                emptySalesManDialog.show();
            }
        } else {
            // A null dialog or adapter, or an adapter with no items, means no salesperson list is
            // loaded yet, so the user is asked to choose a store first.
            if (salesManDialog == null || salesManAdapter == null || salesManAdapter.getItemCount() == 0)
                ArmsUtils.makeText(this, getString(R.string.choose_store_first_tip));
            else
                salesManDialog.show();

        }
    }

    /*选择提车门店*/
    @OnClick(R.id.tv_store)
    public void getStore() {
        Intent intent = new Intent(this, CarStoreActivity.class);
        // Source 1 vehicles send the model id, location and form_type 1. Other vehicles send
        // form_type 4 for drafts, or form_type 2 with the product id. The chosen store is received
        // by getCarStoreResult under the "key_store_result" tag.
        if (vehicle.getSource() == 1) {
            intent.putExtra("model_id", vehicle.getModelId());
            intent.putExtra("city", city);
            intent.putExtra("district", district);
            intent.putExtra("province", province);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("form_type", 1);
        } else {
            if (fromType == STATE_DRAFT) {
                intent.putExtra("form_type", STATE_DRAFT);
            } else {
                intent.putExtra("form_type", 2);
                intent.putExtra("porId", vehicle.getProId());
            }
        }
        ArmsUtils.startActivity(intent);
    }
    /*提交订单*/
    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // Checks run in this order and stop at the first failure with a toast: salesperson,
        // agreement box, pickup time, store. confirm() is re-entered after the PDF, web-page and
        // face flows, so these checks rerun each time.
        if (editSalesMan.getText() == null || TextUtils.isEmpty(editSalesMan.getText())) {
            ArmsUtils.makeText(this, "请选择销售员");
            return;
        }
        if (!cbApply.isChecked()) {
            ArmsUtils.makeText(this, "请同意声明");
            return;
        }
        if (ArmsUtils.isEmpty((Object) pickupTime)) {
            ArmsUtils.makeText(this, "选择提车时间");
            return;
        }
        if (storeId == -1) {
            ArmsUtils.makeText(this, "选择提车门店");
            return;
        }

        // Customer id and model id are parsed with Integer.valueOf, so both must be numeric
        // strings. The risk bean bundles the stored token, the three permission flags and the
        // current district, city and province.
        orderInfo = new CreateOrderInfo(
                Integer.valueOf(UserInfoDao.getUserInfo().getCstmId()), storeId, pickupTime,
                vehicle.getProId(), new CreateOrderInfo.RiskEquipmentBean(SpHelper.getInstance().getString("TOKEN_KEY"),
                callLogGranted, locationGranted, contactsGranted,
                district, city, province), Integer.valueOf(vehicle.getModelId()),formType);
        /*确认单如果是分期信息*/
        if (fromType != STATE_DRAFT) {
            // Non-draft orders carry the instalment terms from the vehicle. The model detail id is
            // sent as a string.
            orderInfo.setDownPayment(vehicle.getFirstPay());
            orderInfo.setMonthySupply(vehicle.getMonthPay());
            orderInfo.setFirstPayRate(vehicle.getFirstPayRate());
            orderInfo.setVehicleModelDetlId(vehicle.getModelDetlId() + "");
            orderInfo.setFirstMonthPay(vehicle.getIsMonthPay());
            orderInfo.setPackageName(vehicle.getPackageName());
            orderInfo.setRentTerm(vehicle.getTerm());
        } /*草稿如果是草稿的话*/ else {
            // Drafts clear the product id and send the guide price instead.
            orderInfo.setProId(null);
            orderInfo.setGuidancePrice(vehicle.getGuidePrice());
        }
        if (editSalesMan.getText() != null) {
            // Name and phone come from the text views that onSalesManSelected fills.
            orderInfo.setEditSalesMan(editSalesMan.getText().toString());
            if (editSalesManTel.getText() != null)
                orderInfo.setEditSalesManTel(editSalesManTel.getText().toString());
        }

        createOrder();

    }

    private void submitRiskOrder() {
        // Posts the same orderInfo to getViewApplyTable. It is reached only from createOrder's
        // 20700021 branch.
        Observable<BaseResponse> submitRiskOrderResponse = ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager().obtainRetrofitService(VehicleApi.class)
                .getViewApplyTable(orderInfo);
        submitRiskOrderResponse.compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }
                    public void handleResponse(BaseResponse response) {
                        // On success the returned data is a path appended to the space base URL
                        // and opened in PdfPreviewActivity for a result. RESULT_OK from that
                        // screen sets formType to 1 and resubmits through confirm(). The other
                        // codes are handled as in createOrder.
                        if (response.isSuccess()) {
                            Intent intent = new Intent(ConfirmOrderActivity.this, PdfPreviewActivity.class);
                            intent.putExtra("url", HostConfig.getInstance().getSpaceBaseUrl() +response.getData());
                            startActivityForResult(intent, PDF_REQUEST_CODE);
                        } else if (response.getCode().equals("20705051")) {
                            ArmsUtils.makeText(ConfirmOrderActivity.this, response.getMsg());
                            WebViewActivity.startForResult(ConfirmOrderActivity.this, new H5Bean
                                    (false, "", "", "https://credit.baiqishi.com/clclient/common/basic?partnerId=YOUR_PARTNER_ID&source=mno&contact=true", ""), H5_REQUEST_CODE);
                        } else if (response.getCode().equals("20700019")) {
                            startFaceDetect();
                        } else {
                            ArmsUtils.makeText(ConfirmOrderActivity.this, response.getMsg());
                            // The code must be numeric for Integer.valueOf. Codes from 20705017 to
                            // 20705046 inclusive also open PersonActivity after the message.
                            int code = Integer.valueOf(response.getCode());
                            if (code >= 20705017 && code <= 20705046) {
                                ArmsUtils.startActivity(PersonActivity.class);
                            }
                        }
                    }
        });
    }

    private void createOrder() {
        // Logs the start time. doFinally logs the end time whether the call completes, fails or is
        // disposed.
        b.a.b_2.c("createOrder start time : %s", AppUtils.formatTime(System.currentTimeMillis()));
        Observable<BaseResponse> createOrderResponse = ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager().obtainRetrofitService(VehicleApi.class)
                .createOrder(orderInfo);
        createOrderResponse.compose(RxTransformers.withLoading(this))
                .doFinally(() -> logCreateOrderEnd())
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse response) {
                        // Success opens the order-state screen and closes this one through e_.
                        // Code 20700021 fetches the risk form. Code 20705051 shows the message and
                        // opens a web page for a result whose RESULT_OK calls confirm() again.
                        // Code 20700019 starts face detection.
                        if (response.isSuccess()) {
                            ArmsUtils.startActivity(OrderStateActivity.class);
                            e_();
                        }else if (response.getCode().equals("20700021")) {
                            submitRiskOrder();
                        }else if (response.getCode().equals("20705051")) {
                            ArmsUtils.makeText(ConfirmOrderActivity.this, response.getMsg());
                            WebViewActivity.startForResult(ConfirmOrderActivity.this, new H5Bean
                                    (false, "", "", "https://credit.baiqishi.com/clclient/common/basic?partnerId=YOUR_PARTNER_ID&source=mno&contact=true", ""), H5_REQUEST_CODE);
                        } else if (response.getCode().equals("20700019")) {
                            startFaceDetect();
                        } else {
                            ArmsUtils.makeText(ConfirmOrderActivity.this, response.getMsg());
                            // Any other code shows the message. A code in the range 20705017 to
                            // 20705046 inclusive also opens PersonActivity, and the code must be
                            // numeric to be parsed.
                            int code = Integer.valueOf(response.getCode());
                            if (code >= 20705017 && code <= 20705046) {
                                ArmsUtils.startActivity(PersonActivity.class);
                            }
                        }


                    }
                });
    }

    private static void logCreateOrderEnd() throws Exception {
        // Static because it only logs a timestamp; it runs from createOrder's doFinally.
        b.a.b_2.c("createOrder end time : %s", AppUtils.formatTime(System.currentTimeMillis()));
    }

    /**
     * Fetches the given store's salespeople. A non-empty list builds the bottom-sheet picker. A
     * null or empty list sets salesManListEmpty. A failed response shows the server message and
     * leaves the flag and dialog unchanged.
     */
    private void loadSalesMen(int storeId) {
        Observable<BaseResponse<List<SalesManBean>>> getSalesMenResponse = ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager().obtainRetrofitService(VehicleApi.class)
                .getSalesMen(storeId);
        getSalesMenResponse.compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleSalesMen((BaseResponse<List<SalesManBean>>) o);
                    }

                    public void handleSalesMen(BaseResponse<List<SalesManBean>> response) {
                        if (response.isSuccess()) {
                            List<SalesManBean> dataList = response.getData();
                            if (dataList != null && !dataList.isEmpty())
                                showSalesManDialog(dataList);
                            else {
                                salesManListEmpty = true;
                                b.a.b_2.c("销售员信息为空");
                            }
                        } else {
                            ArmsUtils.makeText(ConfirmOrderActivity.this, response.getMsg());
                        }
                    }
                });
    }


    /*启动身份认证*/
    private void startFaceDetect() {
        // Face detection first fetches an upload token. On success it asks for the camera
        // permission, and only if that is granted it passes the token to preDetect with this
        // activity as the callback, which leads to onPreStart and onPreFinish.
        Observable<BaseResponse<String>> buildUploadToken = ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager().obtainRetrofitService(CustomerInfoApi.class)
                .buildUploadToken();
        buildUploadToken.compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<String>) o);
                    }

                    @SuppressLint("CheckResult")
                    public void handleResponse(BaseResponse<String> result) {
                        if (result.isSuccess()) {
                            new RxPermissions(ConfirmOrderActivity.this).request(Manifest.permission.CAMERA)
                                    .subscribe(new Consumer() {
                                        @Override
                                        public void accept(Object obj) throws Exception {
                                            onPermissionResult((Boolean) obj);
                                        }

                                        public void onPermissionResult(Boolean granted) throws Exception {
                                            if (granted) {
                                                megLiveManager.preDetect(ConfirmOrderActivity.this, result.getData(), ConfirmOrderActivity.this);
                                            }
                                        }
                                    });
                        } else {
                            ArmsUtils.makeText(ConfirmOrderActivity.this, result.getMsg());
                        }
                    }
                });
    }

    public void submitDetectResult(String token, String certDataString) {
        // Receives the token and cert data from onDetectFinish. Success resubmits through
        // confirm(), so validation and createOrder run again.
        Observable<BaseResponse> submitResultResponse = ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager().obtainRetrofitService(PaymentCardApi.class)
                .verifyFaceRecognitionV2(token, certDataString);
        submitResultResponse.compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse response) {
                        if (response.isSuccess()) {
                            confirm();
                        } else {
                            ArmsUtils.makeText(ConfirmOrderActivity.this, response.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act. The PDF case has no break: it sets formType to 1 and falls
        // through to the web-page case, so both end in confirm().
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PDF_REQUEST_CODE:
                    formType = 1;
                case H5_REQUEST_CODE:
                    confirm();
                    break;
            }
        }
    }

    @Override
    public void a_(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        // A null intent throws here before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {
        // The bottom sheet is dismissed before finish so a showing dialog does not outlive the
        // activity's window.
        if (salesManDialog != null)
            salesManDialog.dismiss();

        finish();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "key_store_result")
    private void getCarStoreResult(CarStoreBean bean) {
        // Runs on the main thread for "key_store_result" events. It records the store's org id and
        // shows its address and name. It drops the previous picker and clears the salesperson
        // fields, so a salesperson from another store cannot be submitted. Then it loads the new
        // store's salespeople.
        storeId = bean.getOrgId();
        tvAddress.setText(bean.getAddr());
        tvStore.setText(bean.getName());
        tvStore.setTextColor(getResources().getColor(R.color.text_main));
        layoutAddress.setVisibility(View.VISIBLE);
        salesManDialog = null;
        loadSalesMen(bean.getOrgId());
        salesManListEmpty = false;
        editSalesMan.setText("");
        editSalesManTel.setText("");
    }

    private void showSalesManDialog(List<SalesManBean> salesMan) {
        // A new dialog and adapter are built each time a list loads. The adapter is kept in
        // salesManAdapter so chooseSaleMan can check that it has items. Tapping the title row
        // dismisses the dialog, and tapping an item fills the name and phone.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        salesManAdapter = new SalesManAdapter(salesMan);
        salesManDialog = new BottomSheetDialog(this);
        salesManDialog.setContentView(view);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_store);
        TextView textView = (TextView) view.findViewById(R.id.title_text);
        textView.setText("请选择销售人员");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build());
        recyclerView.setAdapter(salesManAdapter);
        view.findViewById(R.id.rl_title).setOnClickListener(v -> dismissSalesManDialog(v));
        salesManAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view1, position) -> {
            onSalesManSelected(salesMan, adapter, view1, position);
        });

    }

    private void dismissSalesManDialog(View view) {
        salesManDialog.dismiss();
    }

    private void onSalesManSelected(List salesMan, BaseQuickAdapter adapter, View view, int position) {
        // position indexes the same list that was handed to the adapter, so it maps directly to
        // the tapped salesperson.
        editSalesMan.setText(((SalesManBean) salesMan.get(position)).getContactName());
        editSalesManTel.setText(((SalesManBean) salesMan.get(position)).getContactTel());
        salesManDialog.dismiss();

    }

    private void showTimePicker() {
        // calendar holds today as the lower bound and start holds the same date 60 years later as
        // the upper bound. Month is reduced by 1 because Calendar months are zero-based, and only
        // the year, month and day columns are shown.
        Calendar calendar = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        int year = DateUtils.getCurrentYear();
        int maxDay = Integer.parseInt(DateUtils.format(DateUtils.getNowDate(), DateUtils.DAY_PATTERN));
        calendar.set(year, DateUtils.getCurrentMonth() - 1, maxDay);
        start.set(year + 60, DateUtils.getCurrentMonth() - 1, maxDay); // 延迟60年
        new TimePickerBuilder(this, (date, view) -> onTimeSelected(date, view))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.ok))
                .isCyclic(false)
                .setDividerColor(0xFF444444)
                .setContentTextSize(21)
                .setRangDate(calendar, start)
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((ViewGroup) null)
                .build()
                .show();
    }

    private void onTimeSelected(Date date, View view) {
        // The label and the submitted value use different formats: DISPLAY_PATTERN for tvTime, and
        // formatDate for pickupTime, which goes into the order.
        tvTime.setText(DateUtils.format(date, DateUtils.DISPLAY_PATTERN));
        tvTime.setTextColor(getResources().getColor(R.color.text_main));
        pickupTime = DateUtils.formatDate(date);
    }

    @Override
    public void onDetectFinish(String token, int errorCode, String errorMessage, String certData) {
        // Only error code 1000 submits the result; any other code does nothing here.
        if (errorCode == 1000)
            submitDetectResult(token, certData);
    }

    @Override
    public void onPreStart() {
        // The loading shown here is dismissed in onPreFinish.
        LoadingDialogHelper.getInstance().show(this);
    }

    @Override
    public void onPreFinish(String token, int errorCode, String errorMessage) {
        // Every pre-detect result dismisses the loading shown in onPreStart; only 1000 goes on to
        // the live detection.
        LoadingDialogHelper.getInstance().dismiss();
        if (errorCode == 1000) {
            megLiveManager.startDetect(ConfirmOrderActivity.this);
        }
    }

}
