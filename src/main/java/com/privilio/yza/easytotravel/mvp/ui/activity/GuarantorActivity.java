/*
 * Screen for entering and saving a guarantor's name, relation, region, detailed address, card
 * number and phone. On start it builds two bottom pickers, one for region and one for relation,
 * then fetches any stored guarantor record from CustomerInfoApi and fills the form with it. Picks
 * write into the form and, for the region, into provinceId, cityId and districtId. Save later
 * sends these ids with the text fields and the current user's getCstmId(). Save checks the fields
 * in order, posts to the API only when none is empty, and closes the screen on a response.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.request.GuarantorInfo;
import com.privilio.yza.easytotravel.mvp.ui.adapter.SelectDialogAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.BottomDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Arrays;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GuarantorActivity extends BaseActivity implements IView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.ll_relation)
    LinearLayout llRelation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_del_address)
    EditText etDelAddress;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Region picker whose selection callback is onAddressPicked.
     */
    private BottomDialog addressPicker;
    /**
     * Last text built by onAddressPicked; save reads the label tvAddress instead, so a region
     * loaded from the server is sent as well.
     */
    private String addressText = "";
    private BottomSheetDialog relationDialog;
    private SelectDialogAdapter relationAdapter;
    /**
     * Relation labels; relationAdapter is built from this same array, so an adapter click position
     * indexes it directly.
     */
    private String[] relationOptions={"配偶","直系亲属","亲属","朋友","介绍人"};

    /**
     * Region ids sent by save; they stay 0 until either a pick or a loaded record sets them.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    private GuarantorInfo guarantorInfo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_guarator;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        addressPicker = new BottomDialog(this);
        addressPicker.setIndicatorBackgroundColor(R.color.red);
        addressPicker.setTextUnSelectedColor(R.color.text_second);
        addressPicker.setTextSelectedColor(R.color.red);
        addressPicker.setTextSize(14.0F);
        // The picker reports four levels, but onAddressPicked never uses street.
        addressPicker.setOnAddressSelectedListener((province, city, county, street) -> onAddressPicked(province, city, county, street));

        relationAdapter=new SelectDialogAdapter(Arrays.asList(relationOptions));
        // Inflated with no parent because the view becomes the bottom sheet's content just below.
        View dialogRelationView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        RelativeLayout rlTitle = dialogRelationView.findViewById(R.id.rl_title);
        relationDialog = new BottomSheetDialog(this);
        relationDialog.setContentView(dialogRelationView);
        RecyclerView dialogRv = dialogRelationView.findViewById(R.id.recyclerView);

        dialogRv.setLayoutManager(new LinearLayoutManager(this));
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.height_0_5)
                .build();
        dialogRv.addItemDecoration(divider);
        dialogRv.setAdapter(relationAdapter);

        relationAdapter.setOnItemClickListener((adapter, view, position) -> relationPicked(adapter, view, position));
        // Tapping the sheet's title row only closes the sheet and leaves the relation unchanged.
        rlTitle.setOnClickListener(e->dismissRelationDialog(e));

        // The fetch starts once both pickers are built; its result only fills views and ids, so a
        // later pick overrides the loaded values.
        loadGuarantorInfo();

    }

    /**
     * county may be null. Then only province and city make up the address text, and districtId
     * goes back to 0.
     */
    private void onAddressPicked(Province province, City city, County county, Street street) {
        // Names are joined with no separator: province A, city B and county C give the text ABC.
        provinceId = province.id;
        cityId = city.id;

        if (county == null) {
            districtId = 0;
            addressText = province.name + city.name;
        } else {
            districtId = county.id;
            addressText = province.name + city.name + county.name;
        }
        tvAddress.setText(addressText);
        addressPicker.dismiss();
    }

    private void relationPicked(BaseQuickAdapter adapter, View view, int position) {
        // position comes from relationAdapter, whose items are relationOptions in order, so index
        // 1 shows the second label.
        tvRelation.setText(relationOptions[position]);
        relationDialog.dismiss();
    }

    private void dismissRelationDialog(View e) {
        relationDialog.dismiss();
    }

    private void loadGuarantorInfo(){
        // Requests the stored guarantor through the app component's Retrofit service; withLoading
        // wraps the call, and failures go to the shared rxErrorHandler instead of onNext.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CustomerInfoApi.class).getGuarantorInfo()
        .compose(RxTransformers.withLoading(this))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<GuarantorInfo>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
            @Override
            public void onNext(BaseResponse<GuarantorInfo> guarator) {
                GuarantorInfo data = guarator.getData();
                // A null data leaves the form and the ids as they were.
                if (data!=null) {
                    etName.setText(data.getGuarantee());
                    tvRelation.setText(data.getGuaranteeRelation());
                    tvAddress.setText(data.getGuaranteeAddr());
                    etDelAddress.setText(data.getGuaranteeAddrDetl());
                    etCard.setText(data.getGuaranteeIdCardNo());
                    etPhone.setText(data.getGuaranteeTel());
                    // Loaded ids are kept, so a save without a new region pick still sends the
                    // stored region.
                    provinceId = data.getGuaranteeLiveProvId();
                    cityId = data.getGuaranteeLiveCityId();
                    districtId = data.getGuaranteeLiveDistrictId();
                }
            }
        });
    }

    /**
     * Both pickers are built in initData, so these click handlers rely on it having run first.
     */
    @OnClick(R.id.ll_relation)
    public void relation(){
            relationDialog.show();
    }
    @OnClick(R.id.ll_address)
    public void onAddress() {
        addressPicker.show();
    }


    @OnClick(R.id.btn_save)
    public void save() {
        // Every value is trimmed, so input of only spaces counts as empty in the checks below.
        String name = etName.getText().toString().trim();
        String relation = tvRelation.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        String delAddress = etDelAddress.getText().toString().trim();
        String card = etCard.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        // Built from the current fields and ids before the checks; it is sent only once every
        // check passes.
        guarantorInfo=new GuarantorInfo(name,address,delAddress,card,cityId,districtId,provinceId,relation,phone, UserInfoDao.getUserInfo().getCstmId());

        // Checks run in this order: name, relation, region, detail, card, phone. Only the first
        // empty field gets a message, and nothing is sent.
        if (TextUtils.isEmpty(name)){
            ArmsUtils.makeText(this,"请输入姓名");
            return;
        }else if (TextUtils.isEmpty(relation)){
            ArmsUtils.makeText(this,"请选择关系");
            return;
        }else if (TextUtils.isEmpty(address)){
            ArmsUtils.makeText(this,"请选择地址信息");
            return;
        }else if (TextUtils.isEmpty(delAddress)){
            ArmsUtils.makeText(this,"请输入详细地址");
            return;
        }else if (TextUtils.isEmpty(card)){
            ArmsUtils.makeText(this,"请输入银行卡");
            return;
        }else if (TextUtils.isEmpty(phone)){
            ArmsUtils.makeText(this,"请输入手机号码");
            return;
        }

        // Posts the record; on a response, onNext shows the server's msg and finishes the screen,
        // while errors go to rxErrorHandler and leave it open.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CustomerInfoApi.class).addGuarantorInfo(guarantorInfo)
        .compose(RxTransformers.withLoading(this))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<EmptyResult>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
            @Override
            public void onNext(BaseResponse<EmptyResult> guarator) {
                ArmsUtils.makeText(GuarantorActivity.this,guarator.getMsg());
                finish();
            }
        });
    }

    @Override
    public void showLoading() {
        // The IView loading callbacks use the shared LoadingDialogHelper dialog.
        LoadingDialogHelper.reshow(this);
    }
    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }
    @Override
    public void showMessage(@NonNull String message) {
        // A null message or intent fails fast in Preconditions before it reaches ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through GuarantorActivity_ViewBinding, which looks up the @BindView fields
        // in the window's decor view and attaches the three click handlers.
        ButterKnife.bind(this);
    }
}
