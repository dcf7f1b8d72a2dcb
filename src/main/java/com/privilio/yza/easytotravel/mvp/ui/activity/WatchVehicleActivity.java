/*
 * Books an appointment to view a vehicle that arrives as a Serializable extra named bean. initData
 * shows the vehicle's brand, model, payments and picture, copies the last known location into
 * fields, and starts location updates that keep overwriting them. The store row opens
 * CarStoreActivity with extras chosen by the vehicle's source and fromType. A store is taken from
 * the event-bus subscriber tagged key_store_result, which sets storeOrgId and shows the address
 * row. The time row opens a date picker that sets appointTime, and the appointment button
 * validates before submitting, then finishes on success.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.CheckUtils;
import com.privilio.yza.easytotravel.app.utils.DateUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.app.LocationHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.AppointmentBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarStoreBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.model.request.AppointmentInfo;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 看车的预约页面
 */

public class WatchVehicleActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {
    @BindView(R.id.appoint_iv)
    ImageView appointIv;
    @BindView(R.id.appoint_title_tv)
    TextView appointTitleTv;
    @BindView(R.id.appoint_typetv)
    TextView appointTypetv;
    @BindView(R.id.appoint_store1_tv)
    TextView appointStore1Tv;
    @BindView(R.id.appoint_store_tv)
    TextView appointStoreTv;
    @BindView(R.id.appoint_store_iv)
    ImageView appointStoreIv;
    @BindView(R.id.appoint_store_layout)
    RelativeLayout appointStoreLayout;
    @BindView(R.id.appoint_time1_tv)
    TextView appointTime1Tv;
    @BindView(R.id.appoint_time_tv)
    TextView appointTimeTv;
    @BindView(R.id.appoint_time_layout)
    RelativeLayout appointTimeLayout;
    @BindView(R.id.rlt_address)
    RelativeLayout rltAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.appoint_address_tv)
    TextView tvAdress;
    @BindView(R.id.appointment_btn)
    Button appointmentBtn;
    @BindView(R.id.tv_down_pay)
    TextView tvDownPay;
    @BindView(R.id.tv_monthly_pay)
    TextView tvMonthlyPay;
    /**
     * Replaced by the intent's bean in loadVehicleInfo.
     */
    private VehicleBean vehicle = new VehicleBean();
    /**
     * Null until a date is picked in the date picker.
     */
    private String appointTime;
    private ImageLoader imageLoader;
    /**
     * These five initialisers read the last known location when the activity is created. initData
     * and onLocationReceived overwrite them later.
     */
    private String district = LocationHelper.getInstance().getLastLocation().getDistrict();
    private String city = LocationHelper.getInstance().getLastLocation().getCity();
    private String province = LocationHelper.getInstance().getLastLocation().getProvince();
    private double latitude = LocationHelper.getInstance().getLastLocation().getLatitude();
    private double longitude = LocationHelper.getInstance().getLastLocation().getLongitude();

    /**
     * Stays -1 until a store arrives through getCarStoreResult; appointment() refuses to submit
     * while it is -1.
     */
    private int storeOrgId = -1;

    /**
     * Values sent as the form_type extra to CarStoreActivity.
     */
    public static final int FORM_TYPE_MODEL = 1;
    public static final int FORM_TYPE_PROMO = 2;
    public static final int FORM_TYPE_SPECIAL = 4;
    /**
     * Read from the fromType extra, defaulting to 0.
     */
    private int fromType;


    @OnClick(R.id.appointment_btn)
    void appointment() {
        // Checks run in order: time, store, empty phone, then phone format. The first failure
        // shows a toast and stops before any request.
        if (ArmsUtils.isEmpty((Object) appointTime)) {
            ArmsUtils.makeText(WatchVehicleActivity.this, "请选择预约时间！");
            return;
        } else if (storeOrgId == -1) {
            ArmsUtils.makeText(WatchVehicleActivity.this, "请选择预约门店！");
            return;
        } else if(ArmsUtils.isEmpty((Object) etPhone.getText().toString())){
            ArmsUtils.makeText(WatchVehicleActivity.this, "请输入预约手机号！");
            return;
        } else if(!CheckUtils.isPhoneNumber(etPhone.getText())){
            ArmsUtils.makeText(WatchVehicleActivity.this, "请输入一个正确的手机号！");
            return;
        }
        // The request is built from the vehicle's brand, model and series, the stored user's name,
        // the chosen store, the appointment date and the typed phone number.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(VehicleApi.class)
                .addSubscribe(new AppointmentInfo(vehicle.getBrandId(), vehicle.getBrandName(),
                        UserInfoDao.getUserInfo().getName(), vehicle.getModelId(), vehicle.getModelName(), storeOrgId, "", vehicle.getSeriesId(), vehicle.getSeriesName(),
                        appointTime,etPhone.getText().toString()))
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AppointmentBean>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<AppointmentBean>> listBaseResponse) {
                        handleResult(listBaseResponse);
                    }


                    public void handleResult(BaseResponse<List<AppointmentBean>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            ArmsUtils.makeText(WatchVehicleActivity.this, "预约成功！");
                            // On success an analytics event records the model, store, date and
                            // phone.
                            try {
                                JSONObject properties = new JSONObject();
                                properties.putOpt("汽车型号",vehicle.getModelName());
                                properties.putOpt("门店",appointStoreTv.getText().toString());
                                properties.putOpt("提车时间",appointTime);
                                properties.putOpt("预约手机",etPhone.getText().toString());
                                ZhugeSDK.getInstance().track(WatchVehicleActivity.this, "点击车辆详情页-预约成功",properties);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Closes the screen after a successful booking.
                            e_();
                        } else {
                            // The failure toast appends the server's message.
                            ArmsUtils.makeText(WatchVehicleActivity.this, "预约失败," + listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handler runs first, then the error is also logged.
                        super.onError(t);
                        Log.e(TAG, "新增预约：" + t.toString());
                    }
                });

    }

    @OnClick(R.id.appoint_time_layout)
    void time() {
        showDatePicker();
    }


    @OnClick(R.id.appoint_store_layout)
    public void address() {
        // A vehicle with source 1 sends its model id and the current location fields. Otherwise
        // fromType 4 selects the special type and any other value selects the promo type, which
        // carries the vehicle's proId under the key porId.
        Intent intent = new Intent(this,CarStoreActivity.class);
        // 汽车型号的门店
        if(vehicle.getSource() == 1){
            intent.putExtra("model_id", vehicle.getModelId());
            intent.putExtra("district",district);
            intent.putExtra("city",city);
            intent.putExtra("province",province);
            intent.putExtra("latitude",latitude);
            intent.putExtra("longitude",longitude);
            intent.putExtra("form_type",FORM_TYPE_MODEL);
        }else {
            // 根据来源传不同的type值
            if (fromType == 4) {
                intent.putExtra("form_type",FORM_TYPE_SPECIAL);
            } else {
                intent.putExtra("form_type",FORM_TYPE_PROMO);
                intent.putExtra("porId",vehicle.getProId());
            }
        }
        // Started without a result code, so a chosen store can only come back through the
        // event-bus subscriber.
        ArmsUtils.startActivity(intent);

    }



    /**
     * 门店网点回调
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "key_store_result")
    private void getCarStoreResult(CarStoreBean carStoreBean) {

        // The id becomes the store sent with the appointment. The name and address fill the store
        // and address rows, and the address row becomes visible.
        storeOrgId = carStoreBean.getOrgId();
        appointStoreTv.setText(carStoreBean.getName());
        tvAdress.setText(carStoreBean.getAddr());
        rltAddress.setVisibility(View.VISIBLE);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated view fields after the base onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.appointment_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fromType = getIntent().getIntExtra("fromType",0);
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        // Must run after imageLoader is obtained, because it loads the vehicle picture.
        loadVehicleInfo();

        // Refreshes the location fields only if a last location exists; otherwise the values read
        // at construction stay.
        BDLocation bdLocation = LocationHelper.getInstance().getLastLocation();
        if (bdLocation != null) {
            district = bdLocation.getDistrict();
            city = bdLocation.getCity();
            province = bdLocation.getProvince();
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
        }
        // Starts location updates, which overwrite the same fields as each fix arrives.
        initLocation();

    }

    private void loadVehicleInfo() {
        // Every later line here reads this bean, so the intent must carry it.
        vehicle = (VehicleBean) getIntent().getSerializableExtra("bean");
        b.a.b_2.c("VehicleBean info : " + vehicle);
        appointTitleTv.setText(vehicle.getBrandName());
        appointTypetv.setText(vehicle.getModelName());
        if(TextUtils.isEmpty(vehicle.getFirstPay())){
            tvDownPay.setVisibility(View.GONE);
        }else {
            // The string amount is divided by 10000 to show it in the larger unit. Example: 125000
            // becomes 12.5 and displays with two decimals as 12.50. A value of zero hides the row.
            double downPay =  Double.valueOf(TextUtils.isEmpty(vehicle.getFirstPay()) ? "0":vehicle.getFirstPay()) / 10000;
            if( downPay == 0){
                tvDownPay.setVisibility(View.GONE);
            }else {


                SpannableString span = new SpannableString(String.format("首付：%.2f万",downPay));
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                // The spans start after the three-character label and stop before the trailing
                // unit character, so only the number is bold at 15dp.
                span.setSpan(sizeSpan,3,span.length() -1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(styleSpan,3,span.length() -1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDownPay.setText(span);
            }
        }

        String monthPay = vehicle.getMonthPay();
        // An empty monthly payment hides its row; any other text is shown as given.
        if(TextUtils.isEmpty(monthPay)) {
            tvMonthlyPay.setVisibility(View.GONE);
        }else {
            tvMonthlyPay.setText(String.format("月供：%s元",monthPay));
        }
        // The picture URL is the configured space base URL followed by the vehicle's top picture
        // path. The default vehicle image is shown while loading, on error and when the URL is
        // null.
        imageLoader.loadImage(this,
                ImageConfigImpl.builder()
                        .url(HostConfig.getInstance().getSpaceBaseUrl() + vehicle.getTopPictureUrl())
                        .imageView(appointIv)
                        .cacheStrategy(0)
                        .isCrossFade(true)
                        .fallback(R.drawable.ico_customization_vehicle_default)
                        .errorPic(R.drawable.ico_customization_vehicle_default)
                        .placeholder(R.drawable.ico_customization_vehicle_default)
                        .build());

    }

    /**
     * Checks that the message is non-null, then shows it in a snackbar.
     */
    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);

    }

    /**
     * Checks that the intent is non-null, then starts it through ArmsUtils.
     */
    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    /**
     * Closes this screen; the booking success path calls it.
     */
    @Override
    public void e_() {
        finish();
    }

    private void initLocation() {
        LocationHelper.getInstance().startLocation().setListener(
                location -> onLocationReceived(location)
        );
    }

    /**
     * Any empty district, city or province is stored as -1, and then both coordinates become -1
     * too. Example: a fix with an empty city gives city -1, latitude -1 and longitude -1, even
     * though its district and province are kept.
     */
    private void onLocationReceived(BDLocation location) {
        if (location == null) {
            return;
        }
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

    /**
     * 选择时间
     */
    private void showDatePicker() {
        // The selectable range runs from today to the same day 60 years ahead. The month is
        // reduced by 1 because Calendar months start at 0.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(DateUtils.currentYear(), DateUtils.currentMonth() - 1,
                Integer.parseInt(DateUtils.formatDate(DateUtils.currentDate(), DateUtils.PATTERN_DAY)));
        endDate.set(DateUtils.currentYear() + 60, DateUtils.currentMonth() - 1,
                Integer.parseInt(DateUtils.formatDate(DateUtils.currentDate(), DateUtils.PATTERN_DAY)));

        // The type flags show year, month and day only and hide hour, minute and second.
        new TimePickerBuilder(this, (date, v) -> onTimeSelected(date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.ok))//确认按钮文字
                .isCyclic(false)
                .setDividerColor(0xFF444444)//分割线颜色
                .setContentTextSize(21)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .setDecorView((ViewGroup) null).build()
                .show();
    }

    private void onTimeSelected(Date date, View v) {
        // The row shows the display format, while appointTime keeps the format from
        // DateUtils.dateToString that is sent in the request.
        appointTimeTv.setText(DateUtils.formatDate(date, DateUtils.PATTERN_DISPLAY));
        appointTime = DateUtils.dateToString(date);
    }
}
