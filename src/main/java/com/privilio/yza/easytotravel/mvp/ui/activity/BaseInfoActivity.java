/*
 * Edits a customer's basic profile: it loads saved values from CustomerInfoApi into text views,
 * lets the user change them through bottom-sheet option lists, a region picker and a channel phone
 * prompt, and posts them back as a BaseInfo request. initData wires the picker, starts the profile
 * load and the guarantor visibility check, then builds every option sheet. A profile load that
 * returns data chains a contact load, which sets contactFilled. The text views are the shared
 * state: every selection handler writes into them and saveInfo reads them back, together with the
 * region ids, bizSourceTel and contactFilled held in fields. Leaving the screen by either back
 * route first asks whether to save.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.CheckUtils;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.OptionData;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseInfoResult;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ShowInfoBean;
import com.privilio.yza.easytotravel.mvp.model.request.BaseInfo;
import com.privilio.yza.easytotravel.mvp.model.request.ContactInfo;
import com.privilio.yza.easytotravel.mvp.ui.adapter.SelectDialogAdapter;
import com.privilio.yza.easytotravel.mvp.ui.widget.SingleButtonInformDialog;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.Arrays;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Each option sheet is a pair of fields: a SelectDialogAdapter holding the option list and the
 * BottomSheetDialog that shows it. All pairs are built once in initDialogs and must exist before
 * any row tap calls show.
 */
public class BaseInfoActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {

    /**
     * Sheets for industry, housing and residence years; each adapter belongs to the dialog with
     * the same prefix.
     */
    private SelectDialogAdapter jobAdapter;
    private SelectDialogAdapter houseAdapter;
    private SelectDialogAdapter yearAdapter;
    private BottomSheetDialog jobDialog;
    private BottomSheetDialog houseDialog;
    private BottomSheetDialog yearDialog;
    private BottomSheetDialog educationDialog;
    private BottomSheetDialog postAddressDialog;

    private SelectDialogAdapter educationAdapter;
    private SelectDialogAdapter postAddressAdapter;


    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_del_address)
    EditText etDelAddress;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.et_wx_edit)
    EditText etWxEdit;
    @BindView(R.id.post_address_edit)
    TextView postAddressEdit;

    @BindView(R.id.ll_guarantor)
    View llGuarantor;

    /**
     * Region label that onAddressPicked builds by joining the picked names with no separator; it
     * is only written to tvAddress, and saveInfo reads the view rather than this field.
     */
    private String addressText="";

    private BottomDialog addressPicker;

    private BottomSheetDialog purposeDialog;
    private BottomSheetDialog firstPayDialog;
    private BottomSheetDialog monthDialog;
    private BottomSheetDialog productDialog;
    private BottomSheetDialog receiveDialog;
    private BottomSheetDialog marryDialog;


    private SelectDialogAdapter purposeAdapter;
    private SelectDialogAdapter firstPayAdapter;
    private SelectDialogAdapter monthAdapter;
    private SelectDialogAdapter productAdapter;
    private SelectDialogAdapter receiveAdapter;
    private SelectDialogAdapter marryAdapter;

    /**
     * Rebuilt on every saveInfo call that passes validation, so it holds only the last request
     * sent.
     */
    private BaseInfo baseInfoRequest;
    /**
     * Channel phone number sent with the profile. It is seeded from the loaded profile and
     * replaced only when the user confirms the phone prompt after picking a channel, so it can
     * remain null if neither happened.
     */
    private String bizSourceTel;

    /**
     * Labels for the education sheet; onEducationItemSelected indexes this same array by position,
     * so the adapter list and this array must keep the same order and length.
     */
    private String[] educationOptions = new String[]{"高中及以下", "大专及以上"};

    /**
     * Contract address choices. saveInfo maps the text, not the position, so the first label
     * becomes type 1 and the second type 2, and loadBaseInfo writes these same strings back;
     * renaming one label means changing all three places.
     */
    private String[] postAddressOptions = new String[]{"居住地址", "办公地址"};
    /**
     * Last contact record returned by loadContactInfo; only its spouse fields are read here.
     */
    private ContactInfo contactInfo;
    /**
     * Gate for saving a married profile. It becomes true when the loaded contact record has spouse
     * address, name and mobile all non-empty, or when the contact screen returns RESULT_OK. It
     * stays false when the session is inactive or the profile load returns no data, because
     * loadContactInfo is then never called.
     */
    private boolean contactFilled = false;

    /**
     * Region ids sent with the profile. They come from the loaded profile or from the picker, and
     * liveDistrictId is 0 when only a province and city are known.
     */
    private int liveProvinceId;
    private int liveCityId;
    private int liveDistrictId;
    /**
     * Last profile returned by the server; it is read only inside the load callback.
     */
    private BaseInfoResult baseInfoResult;

    /**
     * Left empty, so nothing is injected; each request fetches CustomerInfoApi from the app
     * component at the moment it is made.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * The picker and both requests are set up before initDialogs runs; the option sheets are
     * needed only once the user taps a row.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        tvRight.setVisibility(View.VISIBLE);
        // The title bar's right text becomes the save button, wired to save() through its click
        // binding.
        tvRight.setText("保存");


        // The picker closes from its own close callback and again after a pick; setCancelable lets
        // a tap outside close it too. The colour values are resource ids passed as they stand.
        addressPicker = new BottomDialog(this);
        addressPicker.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                addressPicker.dismiss();
            }
        });
        addressPicker.setIndicatorBackgroundColor(R.color.red);
        addressPicker.setTextUnSelectedColor(R.color.text_second);
        addressPicker.setTextSelectedColor(R.color.red);
        addressPicker.setTextSize(14.0F);
        addressPicker.setCancelable(true);
        addressPicker.setOnAddressSelectedListener(this::onAddressPicked);

        // Both requests start here without waiting on each other, and neither callback reads what
        // the other writes.
        loadBaseInfo();

        checkGuaranteeShow();


        initDialogs();
    }

    /**
     * Stores the picked ids and composes the label; town is ignored. For example, picking province
     * P, city C and district D stores all three ids and shows the label "PCD".
     */
    private void onAddressPicked(Province province, City city,
            County district, Street town) {
        liveProvinceId = province.id;
        liveCityId = city.id;
        // The picker can return only two levels. In that case liveDistrictId goes back to 0, as
        // no district was picked.
        if (district == null) {
            liveDistrictId = 0;
            // 省市二级联动
            addressText = province.name
                    + city.name;

        } else {
            liveDistrictId = district.id;
            addressText = province.name
                    + city.name
                    + district.name;
        }

        // The label shown here is what saveInfo later sends as the address, next to the ids stored
        // above.
        tvAddress.setText(addressText);
        addressPicker.dismiss();
    }

    private void loadBaseInfo() {
        // Without an active session nothing loads, the views keep their layout text, and
        // loadContactInfo is never reached, so contactFilled stays false.
        if (SessionHelper.isSessionActive()) {

            ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CustomerInfoApi.class).getCustomerInfo()
                    .compose(RxTransformers.withLoading(this))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseInfoResult>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<BaseInfoResult> result) {
                            // Only the data is checked here, not the success flag. Null data
                            // leaves every view untouched and skips the contact load.
                            baseInfoResult = result.getData();
                            //获取当前数据后渲染
                            if (baseInfoResult != null) {
                                tvUse.setText(baseInfoResult.getBuyPurpose());
                                tvFirst.setText(baseInfoResult.getFirstPaySource());
                                tvMonth.setText(baseInfoResult.getMonthlyPaySource());
                                tvProduct.setText(baseInfoResult.getProType());
                                tvReceive.setText(baseInfoResult.getBizSource());
                                tvMarry.setText(baseInfoResult.getMarriageStatus());
                                tvJob.setText(baseInfoResult.getCompIndustry());
                                tvHouse.setText(baseInfoResult.getHouseStatus());
                                tvYear.setText(baseInfoResult.getLiveTime());
                                tvAddress.setText(baseInfoResult.getLiveAddr());
                                etDelAddress.setText(baseInfoResult.getLiveAddrDetl());
                                etEmail.setText(baseInfoResult.getEmail());
                                etPhone.setText(baseInfoResult.getTel());

                                tvContact.setText(baseInfoResult.getIsContact());

                                // The ids are copied along with the label, so saving unchanged
                                // data sends the same region back instead of zeros.
                                liveProvinceId = baseInfoResult.getLiveProvId();
                                liveCityId = baseInfoResult.getLiveCityId();
                                liveDistrictId = baseInfoResult.getLiveDistrictId();
                                bizSourceTel = baseInfoResult.getBizSourceTel();

                                tvEducation.setText(baseInfoResult.getEducationLevel());
                                etWxEdit.setText(baseInfoResult.getWxNo());

                                // Only the contract address text is returned, so the type is
                                // recovered by comparison. If liveAddr is "X区" and liveAddrDetl is
                                // "Y路1号", a contract address of "X区Y路1号" shows the living option,
                                // any other non-empty value shows the office option, and an empty
                                // one shows the prompt text, which saveInfo rejects.
                                String address = baseInfoResult.getContractDetailedAddr();
                                if (!TextUtils.isEmpty(address)) {
                                    String livingAddress = String.format("%s%s", baseInfoResult.getLiveAddr(), baseInfoResult.getLiveAddrDetl());
                                    if (address.equals(livingAddress)) {
                                        postAddressEdit.setText("居住地址");
                                    } else {
                                        postAddressEdit.setText("办公地址");
                                    }
                                } else {
                                    postAddressEdit.setText("请选择合同地址");
                                }


                                // Runs only after the profile arrives, so contactFilled is settled
                                // only once both calls have returned. Saving before then treats a
                                // married user as having no spouse data.
                                loadContactInfo();

                            }
                        }
                    });
        }
    }


    /**
     * Records an analytics event before saving; the event is sent even if validation then fails.
     */
    @OnClick(R.id.tv_right)
    public void save() {

        ZhugeSDK.getInstance().track(this, "点击个人信息-基本信息-保存");
        saveInfo();

    }


    /**
     * Reads each field from its view, trimmed, and checks them in a fixed order, stopping at the
     * first failure with a toast or the spouse dialog. The order is email format, contract address
     * type, education, WeChat id, industry, and finally the spouse check for a married status.
     * Every other field may be empty and is sent as an empty string.
     */
    public void saveInfo() {

        String use = tvUse.getText().toString().trim();//购车用途
        String first = tvFirst.getText().toString().trim();//首付来源
        String month = tvMonth.getText().toString().trim();//月供来源
        String product = tvProduct.getText().toString().trim();//购买品牌

        String receive = tvReceive.getText().toString().trim();//获取渠道
        String marry = tvMarry.getText().toString().trim();//婚姻状况
        String job = tvJob.getText().toString().trim();//所属行业
        String house = tvHouse.getText().toString().trim();//住宅情况

        String year = tvYear.getText().toString().trim();//本地居住年限

        String address = tvAddress.getText().toString().trim();//所在区域
        String delAddress = etDelAddress.getText().toString().trim();//详细地址
        String email = etEmail.getText().toString().trim();//邮箱
        String phone = etPhone.getText().toString().trim();//联系电话

        String wx = etWxEdit.getText().toString().trim();

        // An empty email passes; only a non-empty one has to satisfy CheckUtils.isEmail.
        if (!TextUtils.isEmpty(email) && !CheckUtils.isEmail(email)) {
            ArmsUtils.makeText(this, "邮箱格式不正确");
            return;
        }

        String education = tvEducation.getText().toString().trim();

        //地址选择保存
        int postAddressType;

        // Any text other than the two option labels blocks the save, including the prompt text
        // that loadBaseInfo sets.
        if ("居住地址".equals(postAddressEdit.getText().toString().trim())) {
            postAddressType = 1;//居住地址
        } else if ("办公地址".equals(postAddressEdit.getText().toString().trim())) {
            postAddressType = 2;//办公地址
        } else {
            ArmsUtils.makeText(this, "请选择合同地址");
            return;
        }


        if (TextUtils.isEmpty(education)) {
            ArmsUtils.makeText(this, "请选择学历");
            return;
        }

        if (TextUtils.isEmpty(wx)) {
            ArmsUtils.makeText(this, "请填写微信号");
            return;
        }

        if (TextUtils.isEmpty(job)) {
            ArmsUtils.makeText(this, "请填工作行业");
            return;
        }

        // Only the exact married label triggers this check. Without loaded or returned spouse
        // data, the user must first open the contact screen, whose OK result sets contactFilled.
        if ("已婚".equals(marry)) {
            if (!contactFilled) {
                new SingleButtonInformDialog(this, "请到联系人中完善配偶信息").show();
                return;
            }
        }

        // Arguments follow the BaseInfo constructor's order. The ids come from fields, not from
        // the address text, so a typed address and stale ids would be sent together unchanged.
        baseInfoRequest = new BaseInfo(use, email, house, year, receive, job, address, delAddress, liveCityId, liveDistrictId, liveProvinceId, marry, phone,
                first, month, product, bizSourceTel, education, postAddressType, wx);

        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CustomerInfoApi.class).addBaseInfo(baseInfoRequest).compose(RxTransformers.withLoading(this)).subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
            @Override
            public void onNext(BaseResponse<String> o) {
                // The screen closes only on a successful response. A failed flag shows the server
                // message and keeps the form open, and network errors go to the shared error
                // handler, which also leaves it open.
                if (o.isSuccess()) {
                    ArmsUtils.makeText(BaseInfoActivity.this, "保存成功");
                    finish();
                } else {
                    ArmsUtils.makeText(BaseInfoActivity.this, o.getMsg());
                }

            }
        });
    }

    /**
     * Same prompt as onBackPressed. Confirm calls saveInfo, which closes the screen only if
     * validation and the request both succeed; cancel closes at once and discards edits.
     */
    @OnClick(R.id.tv_back)
    public void back() {

        new MaterialDialog.Builder(this).content("是否保存信息")
                .positiveText("确定").negativeText("取消").positiveColor(ArmsUtils.getColor(this,R.color.black))
                .negativeColor(ArmsUtils.getColor(this,R.color.black))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        saveInfo();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        }).show();
    }

    /**
     * super is not called, so the system back key never closes the screen directly and always goes
     * through this prompt.
     */
    @Override
    public void onBackPressed() {
            new MaterialDialog.Builder(this).content("是否保存信息")
                    .positiveText("确定").negativeText("取消").positiveColor(ArmsUtils.getColor(this,R.color.black))
                    .negativeColor(ArmsUtils.getColor(this,R.color.black))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        saveInfo();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        }).show();
    }


    /**
     * Builds eleven option sheets from the same layout. In each one the adapter lists an array,
     * the matching item handler indexes that same array by position, and a tap on the title row
     * just dismisses. For example, tapping the third row of the purpose sheet writes element 2 of
     * OptionData.carUsageTypes into tvUse, so changing an option list also means changing the
     * array its handler reads.
     */
    private void initDialogs() {
        View purposeRoot = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        purposeAdapter = new SelectDialogAdapter(Arrays.asList(OptionData.carUsageTypes));
        purposeDialog = new BottomSheetDialog(this);
        purposeDialog.setContentView(purposeRoot);
        RecyclerView purposesRv = (RecyclerView) purposeRoot.findViewById(R.id.select_rv);
        purposesRv.setLayoutManager(new LinearLayoutManager(this));
        purposesRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build());
        purposesRv.setAdapter(purposeAdapter);
        purposeAdapter.setOnItemClickListener(this::onPurposeItemSelected);
        purposeRoot.findViewById(R.id.rl_title).setOnClickListener(this::onPurposeTitleClicked);


        //首付来源
        View firstPayRoot = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        firstPayAdapter = new SelectDialogAdapter(Arrays.asList(OptionData.paymentSources));
        firstPayDialog = new BottomSheetDialog(this);
        firstPayDialog.setContentView(firstPayRoot);
        RecyclerView firstPayRv = (RecyclerView) firstPayRoot.findViewById(R.id.select_rv);
        firstPayRv.setLayoutManager(new LinearLayoutManager(this));
        firstPayRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build());
        firstPayRv.setAdapter(firstPayAdapter);
        firstPayAdapter.setOnItemClickListener(this::onFirstPayItemSelected);
        firstPayRoot.findViewById(R.id.rl_title).setOnClickListener(this::onFirstPayTitleClicked);


        //每个月支付来源
        View monthRoot = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        monthAdapter = new SelectDialogAdapter(Arrays.asList(OptionData.incomeTypes));
        monthDialog = new BottomSheetDialog(this);
        monthDialog.setContentView(monthRoot);
        RecyclerView monthRv = (RecyclerView) monthRoot.findViewById(R.id.select_rv);
        monthRv.setLayoutManager(new LinearLayoutManager(this));
        monthRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build());
        monthRv.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(this::onMonthItemSelected);
        monthRoot.findViewById(R.id.rl_title).setOnClickListener(this::onMonthTitleClicked);

        //购买品牌
        View productRoot = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        productAdapter = new SelectDialogAdapter(Arrays.asList(OptionData.productTypes));
        productDialog = new BottomSheetDialog(this);
        productDialog.setContentView(productRoot);
        RecyclerView productRv = (RecyclerView) productRoot.findViewById(R.id.select_rv);
        productRv.setLayoutManager(new LinearLayoutManager(this));
        productRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build());
        productRv.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(this::onProductItemSelected);
        productRoot.findViewById(R.id.rl_title).setOnClickListener(this::onProductTitleClicked);

        //获取渠道
        View receiveRoot = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        receiveAdapter = new SelectDialogAdapter(Arrays.asList(OptionData.channelTypes));
        receiveDialog = new BottomSheetDialog(this);
        receiveDialog.setContentView(receiveRoot);
        RecyclerView receiveRv = (RecyclerView) receiveRoot.findViewById(R.id.select_rv);
        receiveRv.setLayoutManager(new LinearLayoutManager(this));
        receiveRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build());
        receiveRv.setAdapter(receiveAdapter);
        receiveAdapter.setOnItemClickListener(this::onReceiveItemSelected);
        receiveRoot.findViewById(R.id.rl_title).setOnClickListener(this::onReceiveTitleClicked);

        //婚姻状况
        View marryRoot = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        marryAdapter = new SelectDialogAdapter(Arrays.asList(OptionData.maritalStatuses));
        marryDialog = new BottomSheetDialog(this);
        marryDialog.setContentView(marryRoot);
        RecyclerView marryRv = (RecyclerView) marryRoot.findViewById(R.id.select_rv);
        marryRv.setLayoutManager(new LinearLayoutManager(this));
        marryRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build());
        marryRv.setAdapter(marryAdapter);
        marryAdapter.setOnItemClickListener(this::onMarryItemSelected);
        marryRoot.findViewById(R.id.rl_title).setOnClickListener(this::onMarryTitleClicked);

        // Industry sheet; a pick here is required by saveInfo.
        View jobRoot = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        jobAdapter = new SelectDialogAdapter(Arrays.asList(OptionData.industryCategories));
        jobDialog = new BottomSheetDialog(this);
        jobDialog.setContentView(jobRoot);
        RecyclerView jobRv = (RecyclerView) jobRoot.findViewById(R.id.select_rv);
        jobRv.setLayoutManager(new LinearLayoutManager(this));
        jobRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build());
        jobRv.setAdapter(jobAdapter);
        jobAdapter.setOnItemClickListener(this::onJobItemSelected);
        jobRoot.findViewById(R.id.rl_title).setOnClickListener(this::onJobTitleClicked);

        View houseRoot = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        houseAdapter = new SelectDialogAdapter(Arrays.asList(OptionData.housingTypes));
        houseDialog = new BottomSheetDialog(this);
        houseDialog.setContentView(houseRoot);
        RecyclerView houseRv = (RecyclerView) houseRoot.findViewById(R.id.select_rv);
        houseRv.setLayoutManager(new LinearLayoutManager(this));
        houseRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build());
        houseRv.setAdapter(houseAdapter);
        houseAdapter.setOnItemClickListener(this::onHouseItemSelected);
        houseRoot.findViewById(R.id.rl_title).setOnClickListener(this::onHouseTitleClicked);

        // The residence-years row is filled from OptionData.loanTerms, and its handler reads the
        // same array.
        View yearRoot = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        yearAdapter = new SelectDialogAdapter(Arrays.asList(OptionData.loanTerms));
        yearDialog = new BottomSheetDialog(this);
        yearDialog.setContentView(yearRoot);
        RecyclerView yearRv = (RecyclerView) yearRoot.findViewById(R.id.select_rv);
        yearRv.setLayoutManager(new LinearLayoutManager(this));
        yearRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build());
        yearRv.setAdapter(yearAdapter);
        yearAdapter.setOnItemClickListener(this::onYearItemSelected);
        yearRoot.findViewById(R.id.rl_title).setOnClickListener(this::onYearTitleClicked);


        //学历
        educationAdapter = new SelectDialogAdapter(Arrays.asList(educationOptions));
        // The education and contract-address sheets list this class's own arrays rather than
        // OptionData, and saveInfo requires a pick from both.
        View educationRoot = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        educationDialog = new BottomSheetDialog(this);
        educationDialog.setContentView(educationRoot);
        RecyclerView educationRv = (RecyclerView) educationRoot.findViewById(R.id.select_rv);
        educationRv.setLayoutManager(new LinearLayoutManager(this));
        educationRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build());
        educationRv.setAdapter(educationAdapter);
        educationAdapter.setOnItemClickListener(this::onEducationItemSelected);
        ((RelativeLayout) educationRoot.findViewById(R.id.rl_title)).setOnClickListener(this::onEducationTitleClicked);

        // 合同地址选择
        postAddressAdapter = new SelectDialogAdapter(Arrays.asList(postAddressOptions));
        View postAddressRoot = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        postAddressDialog = new BottomSheetDialog(this);
        postAddressDialog.setContentView(postAddressRoot);
        RecyclerView postAddressRv = (RecyclerView) postAddressRoot.findViewById(R.id.select_rv);
        postAddressRv.setLayoutManager(new LinearLayoutManager(this));
        postAddressRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build());
        postAddressRv.setAdapter(postAddressAdapter);
        postAddressAdapter.setOnItemClickListener(this::onPostAddressItemSelected);
        postAddressRoot.findViewById(R.id.rl_title).setOnClickListener(this::onPostAddressTitleClicked);
    }

    /**
     * The position indexes the array the adapter was built from, so both must list the same items
     * in the same order.
     */
    private void onPurposeItemSelected(BaseQuickAdapter adapter, View view, int positon) {

        tvUse.setText(OptionData.carUsageTypes[positon]);
        purposeDialog.dismiss();
    }

    private void onPurposeTitleClicked(View view) {
        purposeDialog.dismiss();
    }

    private void onFirstPayItemSelected(BaseQuickAdapter adapter, View view, int positon) {

        tvFirst.setText(OptionData.paymentSources[positon]);
        firstPayDialog.dismiss();
    }

    private void onFirstPayTitleClicked(View view) {
        firstPayDialog.dismiss();
    }

    private void onMonthItemSelected(BaseQuickAdapter adapter, View view, int positon) {
        tvMonth.setText(OptionData.incomeTypes[positon]);
        monthDialog.dismiss();
    }

    private void onMonthTitleClicked(View view) {
        monthDialog.dismiss();
    }

    private void onProductItemSelected(BaseQuickAdapter adapter, View view, int positon) {
        tvProduct.setText(OptionData.productTypes[positon]);
        productDialog.dismiss();
    }

    private void onProductTitleClicked(View view) {
        productDialog.dismiss();
    }

    /**
     * Once a channel is picked, a phone prompt opens, pre-filled with the current bizSourceTel.
     * inputType 3 is Android's phone input class, and inputRange(0, 11) accepts anything from
     * empty up to 11 characters. Cancelling leaves bizSourceTel as it was.
     */
    private void onReceiveItemSelected(BaseQuickAdapter adapter, View view, int positon) {
        tvReceive.setText(OptionData.channelTypes[positon]);
        receiveDialog.dismiss();

        new MaterialDialog.Builder(this).content("渠道手机号码")
                .inputType(3)
                .negativeText("取消")
                .positiveText("确定")
                .positiveColorRes(R.color.text_main)
                .negativeColorRes(R.color.text_second)
                .inputRange(0,11)
                .input("请输入手机号码"
                        , bizSourceTel
                        , this::onChannelPhoneInput)
                .show();
    }

    /**
     * Stores the trimmed entry even when it is empty, so confirming a blank prompt clears the
     * channel phone.
     */
    private void onChannelPhoneInput(MaterialDialog dialog, CharSequence input) {
        bizSourceTel = input.toString().trim();
    }

    private void onReceiveTitleClicked(View view) {
        receiveDialog.dismiss();
    }

    /**
     * Only updates the label. contactFilled is not reset, so switching to married relies on the
     * spouse state loaded earlier or returned by the contact screen.
     */
    private void onMarryItemSelected(BaseQuickAdapter adapter, View view, int positon) {
       final String marryStatus = OptionData.maritalStatuses[positon];
        tvMarry.setText(marryStatus);
        marryDialog.dismiss();
    }

    private void onMarryTitleClicked(View view) {
        marryDialog.dismiss();
    }

    private void onJobItemSelected(BaseQuickAdapter adapter, View view, int positon) {

        tvJob.setText(OptionData.industryCategories[positon]);
        jobDialog.dismiss();
    }

    private void onJobTitleClicked(View view) {
        jobDialog.dismiss();
    }

    private void onHouseItemSelected(BaseQuickAdapter adapter, View view, int positon) {

        tvHouse.setText(OptionData.housingTypes[positon]);
        houseDialog.dismiss();
    }

    private void onHouseTitleClicked(View view) {
        houseDialog.dismiss();
    }

    private void onYearItemSelected(BaseQuickAdapter adapter, View view, int positon) {
        tvYear.setText(OptionData.loanTerms[positon]);
        yearDialog.dismiss();
    }

    private void onYearTitleClicked(View view) {
        yearDialog.dismiss();
    }


    private void onEducationItemSelected(BaseQuickAdapter adapter, View view, int positon) {

        tvEducation.setText(educationOptions[positon]);
        educationDialog.dismiss();
    }

    private void onEducationTitleClicked(View view) {
        educationDialog.dismiss();
    }


    private void onPostAddressItemSelected(BaseQuickAdapter adapter, View view, int positon) {

        postAddressEdit.setText(postAddressOptions[positon]);
        postAddressDialog.dismiss();
    }


    private void onPostAddressTitleClicked(View view) {
        postAddressDialog.dismiss();
    }


    /**
     * Sets contactFilled from the spouse fields: address, name and mobile must all be non-empty
     * for true, and one blank gives false. A response whose success flag is false leaves the flag
     * unchanged.
     */
    private void loadContactInfo() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CustomerInfoApi.class).getContactInfo()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ContactInfo>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                           @Override
                           public void onNext(BaseResponse<ContactInfo> o) {
                               if (o.isSuccess()) {
                                   contactInfo = o.getData();
                                   //是否已填写配偶信息
                                   String spouseContactLiveAddr = contactInfo.getSpouseContactLiveAddr();
                                   String spouseContactName = contactInfo.getSpouseContactName();
                                   String spouseContactMobile = contactInfo.getSpouseContactMobile();
                                   if (TextUtils.isEmpty(spouseContactLiveAddr)
                                           || TextUtils.isEmpty(spouseContactName)
                                           || TextUtils.isEmpty(spouseContactMobile)) {
                                       // 配偶未填写
                                       contactFilled = false;
                                   } else {
                                       contactFilled = true;
                                   }

                               }
                           }
                       }
                );
    }

    /**
     * Each row tap only shows its prebuilt sheet; the sheet's item handler then writes the field.
     */
    @OnClick(R.id.tv_choose)
    public void user() {
        //购车用途
        purposeDialog.show();

    }


    @OnClick(R.id.tv_first_bt)
    public void first() {
        //首付来源
        firstPayDialog.show();
    }

    @OnClick(R.id.tv_month_bt)
    public void month() {
        //月供来源
        monthDialog.show();
    }

    @OnClick(R.id.tv_product_bt)
    public void product() {
        //购买品牌
        productDialog.show();
    }

    @OnClick(R.id.tv_receive_bt)
    public void receive() {
        //获取渠道
        receiveDialog.show();
    }

    @OnClick(R.id.tv_marry_bt)
    public void marry() {
        //婚姻状况
        marryDialog.show();
    }

    @OnClick(R.id.ll_job)
    public void job() {
        //所属行业
        jobDialog.show();
    }

    @OnClick(R.id.ll_house)
    public void house() {
        //住宅情况
        houseDialog.show();
    }

    @OnClick(R.id.tv_year_choose)
    public void year() {
        //本地居住年限
        yearDialog.show();
    }


    /**
     * The picker is shown as it stands; the loaded region ids are not passed to it.
     */
    @OnClick(R.id.ll_address)
    public void address() {

        addressPicker.show();

    }

    /**
     * marry_state is 1 when the marital label is the married text and 2 otherwise, including when
     * the label is empty. Request code 101 is matched again in onActivityResult.
     */
    @OnClick(R.id.section_contact)
    public void contract() {
        Intent intent = new Intent(this, ContactActivity.class);
        if ("已婚".equals(tvMarry.getText())) {
            intent.putExtra("marry_state", 1);
        } else {
            intent.putExtra("marry_state", 2);
        }
        startActivityForResult(intent, 101);
    }

    @OnClick(R.id.ll_education)
    public void education() {
        educationDialog.show();
    }

    @OnClick(R.id.section_post_address)
    public void postAddress() {
        postAddressDialog.show();
    }

    /**
     * Opened without waiting for a result, so nothing on this screen is refreshed when it returns.
     */
    @OnClick(R.id.ll_work_info)
    public void workInfo() {
        startActivity(new Intent(this, WorkInfoActivity.class));
    }

    @OnClick(R.id.ll_guarantor)
    public void guarantor() {
        startActivity(new Intent(this, GuarantorActivity.class));
    }


    /**
     * Shows the guarantor row only when the response succeeds with guarantee equal to 1. A success
     * with null data or another value hides it, and a failed response or an error leaves the
     * layout's visibility unchanged.
     */
    public void checkGuaranteeShow() {

        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CustomerInfoApi.class).getGuaranteeShow()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShowInfoBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<ShowInfoBean> result) {
                        if (result.isSuccess()) {
                            ShowInfoBean infoBean = result.getData();
                            if (infoBean != null && infoBean.guarantee == 1) {
                                //显示
                                llGuarantor.setVisibility(View.VISIBLE);
                            } else {
                                llGuarantor.setVisibility(View.GONE);
                            }
                            b.a.b_2.c(" getCustomerGuaranteeShow " + result.getData());
                        }
                    }

                    // Only defers to the shared error handler.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * A matching result counts as spouse data filled without reloading contact info; any other
     * request code or a non-OK result changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101) {
            contactFilled = true;
            tvContact.setText("已填");
        }
    }

    /**
     * Shows the shared loading dialog; d_ below hides it again.
     */
    @Override
    public void b_() {
        LoadingDialogHelper.show(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.hide();
    }

    /**
     * Rejects a null message before showing it in a snackbar.
     */
    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Rejects a null intent, then starts it through ArmsUtils.
     */
    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Closes this screen.
     */
    @Override
    public void e_() {
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_base_info;
    }


}
