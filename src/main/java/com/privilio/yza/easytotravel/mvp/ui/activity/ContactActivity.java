/*
 * Shows and edits a customer's four contacts: spouse, direct relative, emergency contact and other
 * contact. On start it reads the marriage state from the launching intent, fetches the saved
 * contact record and copies it into the fields, switches and address holders. Relation and address
 * are chosen through two shared bottom dialogs: each click handler first records which contact it
 * is for in relationTarget or addressTarget, and the selection callback reads that field to decide
 * what to update. Save validates the inputs in a fixed order, builds a new ContactInfo from the
 * fields and address holders, submits it, and closes with RESULT_OK on success.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.CheckUtils;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.OptionData;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.AddressBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.request.ContactInfo;
import com.privilio.yza.easytotravel.mvp.ui.adapter.SelectDialogAdapter;
import com.privilio.yza.easytotravel.mvp.ui.widget.SwitchView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Arrays;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ContactActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {
    /**
     * Values stored in addressTarget by the four address click handlers and switched on in
     * applyAddress to pick the AddressBean and label to update.
     */
    private static final int SPOUSE_ADDRESS_TYPE = 1;
    private static final int RELATION_ADDRESS_TYPE = 2;
    private static final int EMERGENCY_ADDRESS_TYPE = 3;
    private static final int OTHER_ADDRESS_TYPE = 4;


    /**
     * Compared with the "marry_state" intent extra. Only UNMARRIED hides the spouse section, but
     * save checks and sends spouse data only when the value equals MARRIED.
     */
    public static final int MARRIED = 1;
    public static final int UNMARRIED = 2;

    @BindView(R.id.tv_contact_spouse)
    TextView tvContactSpouse;
    @BindView(R.id.tv_contact_relation)
    TextView tvContactRelation;
    @BindView(R.id.tv_emer_contact_relation)
    TextView tvEmerContactRelation;
    @BindView(R.id.tv_other_contact_relation)
    TextView tvOtherContactRelation;
    @BindView(R.id.tv_relation_choose)
    TextView tvRelationChoose;
    @BindView(R.id.tv_emergency_address_choose)
    TextView tvEmergencyAddressChoose;
    @BindView(R.id.tv_other_address_choose)
    TextView tvOtherAddressChoose;


    /**
     * One switch per contact, in the order spouse, relative, emergency, other. Each click mirrors
     * the opened state into the matching need-know int field.
     */
    @BindView(R.id.sv_know0)
    SwitchView svKnow0;
    @BindView(R.id.sv_know1)
    SwitchView svKnow1;
    @BindView(R.id.sv_know2)
    SwitchView svKnow2;
    @BindView(R.id.sv_know3)
    SwitchView svKnow3;

    @BindView(R.id.et_spouse_name)
    EditText etSpouseName;
    @BindView(R.id.et_spouse_phone)
    EditText etSpousePhone;


    @BindView(R.id.et_name1)
    EditText etName1;
    @BindView(R.id.et_phone1)
    EditText etPhone1;

    @BindView(R.id.et_name2)
    EditText etName2;
    @BindView(R.id.et_phone2)
    EditText etPhone2;
    @BindView(R.id.edit_emergency_address_detail)
    EditText editEmergencyAddressDetail;

    @BindView(R.id.et_name3)
    EditText etName3;
    @BindView(R.id.et_phone3)
    EditText etPhone3;


    /**
     * Container for the spouse inputs, shown or hidden once in initData from the marriage state.
     */
    @BindView(R.id.spouse_info)
    LinearLayout spouseInfo;


    /**
     * Replaced by a new picker on every showAddressPicker call, so it refers to the picker opened
     * most recently, which the selection and close callbacks dismiss.
     */
    private BottomDialog addressPicker;

    /**
     * Used as the default in initData when the intent has no "marry_state" extra.
     */
    private int marryState = UNMARRIED;
    /**
     * Set just before the picker opens and read when an area is chosen. Any value outside the four
     * address types matches no case in applyAddress.
     */
    private int addressTarget;

    //是否需要知道其信息，1：是，0：否
    private int spouseNeedKnow;
    /**
     * Same 1/0 convention as spouseNeedKnow. The value is set from the loaded record and from
     * switch clicks, and is passed as is into the ContactInfo built by save.
     */
    private int needKnow;
    private int emerNeedKnow;
    private int otherNeedKnow;

    /**
     * Created up front so that both the loaded data and applyAddress write into existing objects.
     * Each holds the display text and the province, city and district ids that save copies into
     * the request.
     */
    private AddressBean spouseAddress = new AddressBean();
    private AddressBean contactAddress = new AddressBean();
    private AddressBean emergencyAddress = new AddressBean();
    private AddressBean otherAddress = new AddressBean();

    /**
     * Copied from the loaded record and passed back in the ContactInfo built by save. The ints
     * stay 0 and spouseContactId stays null if loading did not succeed.
     */
    private int contactId;
    private int emerContactId;
    private int otherContactId;
    private Long spouseContactId;



    /**
     * One bottom sheet shared by the three relation fields. relationTarget says which field the
     * chosen item goes to.
     */
    private BottomSheetDialog relationDialog;
    private SelectDialogAdapter relationAdapter;
    /**
     * 1 = direct relative, 2 = emergency contact, 3 = other contact, as set by the three relation
     * click handlers.
     */
    private int relationTarget;

    /**
     * Holds the record from the load response, then is replaced by the request object that save
     * builds.
     */
    private ContactInfo contactInfo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout resource is inflated by the base activity. The bound views are used
        // in initData.
        return R.layout.activity_contact;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // If the extra is missing, UNMARRIED is used and the spouse section is hidden.
        marryState = getIntent().getIntExtra("marry_state",UNMARRIED);
        if(marryState == UNMARRIED){
            spouseInfo.setVisibility(View.GONE);
        }else {
            spouseInfo.setVisibility(View.VISIBLE);

        }

        etName1.requestFocus();

        // The request is asynchronous, so its response fills the views after initData returns. The
        // relation dialog is built right after it is sent.
        loadContactInfo();
        initRelationDialog();

        // Each listener reads the switch's opened state at click time and stores it as 1 or 0.
        svKnow0.setOnClickListener((v) -> onSpouseKnowClick(v));
        svKnow1.setOnClickListener((v) -> onNeedKnowClick(v));
        svKnow2.setOnClickListener((v) -> onEmerNeedKnowClick(v));
        svKnow3.setOnClickListener((v) -> onOtherNeedKnowClick(v));

    }


    /**
     * Sets spouseNeedKnow to 1 when svKnow0 reports opened, otherwise to 0.
     */
    private void onSpouseKnowClick(View v) {
        if(svKnow0.isOpened()){
            spouseNeedKnow =1;
        }else {
            spouseNeedKnow =0;
        }
    }


    private void onNeedKnowClick(View v) {
        if(svKnow1.isOpened()){
            needKnow =1;
        }else {
            needKnow =0;
        }
    }

    private void onEmerNeedKnowClick(View v) {
        if(svKnow2.isOpened()){
            emerNeedKnow =1;
        }else {
            emerNeedKnow =0;
        }
    }

    private void onOtherNeedKnowClick(View v) {
        if(svKnow3.isOpened()){
            otherNeedKnow =1;
        }else {
            otherNeedKnow =0;
        }
    }




    /**
     * Built once. The item list comes from OptionData.relationTypes, so a list position is also an
     * index into that array.
     */
    private void initRelationDialog() {
        View bottomDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        relationDialog = new BottomSheetDialog(this);
        relationDialog.setContentView(bottomDialogView);


        RelativeLayout rlTitle;
        RecyclerView rvSelectDialog;
        List<String> sex = Arrays.asList(OptionData.relationTypes);
        relationAdapter = new SelectDialogAdapter(sex);
        rvSelectDialog = bottomDialogView.findViewById(R.id.rv_select_dialog);
        rlTitle = bottomDialogView.findViewById(R.id.rl_title);
        rvSelectDialog.setLayoutManager(new LinearLayoutManager(this));
        rvSelectDialog.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.height_0_5)
                .build());
        rvSelectDialog.setAdapter(relationAdapter);

        // Tapping the title row closes the sheet without changing any relation text.
        rlTitle.setOnClickListener((v) -> dismissRelationDialog(v));

        // Clicks go through onRelationSelected, which writes the chosen text into the field picked
        // by relationTarget.
        relationAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, v, position) -> onRelationSelected(adapter, v, position));
    }



    private void dismissRelationDialog(View v) {
        relationDialog.dismiss();
    }

    /**
     * Looks the label up by position in the same array the adapter was built from. For example,
     * with relationTarget 2 and position 0, relationTypes[0] goes into the emergency relation
     * text. Any other target changes nothing, but the sheet is still closed.
     */
    private void onRelationSelected(BaseQuickAdapter adapter, View v, int position) {
        String type = OptionData.relationTypes[position];
        switch (relationTarget) {
            //直系关系
            case 1:
                tvContactRelation.setText(type);
                break;
            //紧急关系
            case 2:
                tvEmerContactRelation.setText(type);
                break;
            //其他关系
            case 3:
                tvOtherContactRelation.setText(type);
                break;
            default:
                break;
        }
        relationDialog.dismiss();
    }

    /**
     * Each call builds a new picker with the same styling, so nothing from an earlier selection
     * carries over. The colour setters receive resource ids.
     */
    private void showAddressPicker() {
        addressPicker = new BottomDialog(this);
        addressPicker.setIndicatorBackgroundColor(R.color.red);
        addressPicker.setTextUnSelectedColor(R.color.text_second);
        addressPicker.setTextSelectedColor(R.color.red);
        addressPicker.setTextSize(14f);
        // An area chosen in the picker is applied through applyAddress to whichever contact
        // addressTarget names, and then the picker closes.
        addressPicker.setOnAddressSelectedListener((OnAddressSelectedListener) (province, city, district, street) -> onAddressSelected(province, city, district, street));

        // Closing from the picker's own close control dismisses it the same way a selection does.
        addressPicker.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                addressPicker.dismiss();
            }
        });

        addressPicker.show();
    }

    /**
     * Applies the chosen area first and dismisses after, so the labels and ids are updated before
     * the dialog goes away.
     */
    private void onAddressSelected(Province province, City city,
            County district, Street street) {
        applyAddress(province, city, district, street);

        addressPicker.dismiss();
    }

    /**
     * The display text joins names with no separator. For example, province "A", city "B" and
     * district "C" give "ABC"; with no district it is "AB". The province, city and district ids are
     * written here, and with no district the district id goes back to its default value.
     */
    private void applyAddress(Province province, City city,
            County district, Street street) {

        // Set from addressTarget in the switch below, so the labels and the id writes that follow
        // go to the same contact.
        AddressBean targetAddress = null;
        String addressStr = province.name + city.name +
                (district == null ? "" : district.name);

        switch (addressTarget) {
            case SPOUSE_ADDRESS_TYPE:
                targetAddress = spouseAddress;
                tvContactSpouse.setText(addressStr);
                break;
            case RELATION_ADDRESS_TYPE:
                targetAddress = contactAddress;
                tvRelationChoose.setText(addressStr);
                break;
            case EMERGENCY_ADDRESS_TYPE:
                targetAddress = emergencyAddress;
                tvEmergencyAddressChoose.setText(addressStr);
                break;
            case OTHER_ADDRESS_TYPE:
                targetAddress = otherAddress;
                tvOtherAddressChoose.setText(addressStr);
                break;
            default:
                break;
        }
        // Overwrites the province and city ids of the chosen holder. The ids loaded from the
        // server are replaced only for the contact whose address was picked.
        targetAddress.setProvinceId(province.id);
        targetAddress.setCityId(city.id);

        if(district == null){
            targetAddress.setDistrictId(new AddressBean().getDistrictId());
            targetAddress.setAddress(province.name + city.name );
        }else {
            targetAddress.setDistrictId(district.id);
            targetAddress.setAddress(province.name + city.name + district.name);
        }
    }



    /**
     * Fetches the saved record through the customer info service. RxTransformers.withLoading ties
     * the request to a loading display, and the error handler subscriber passes failures to the
     * app's shared error handler.
     */
    private void loadContactInfo() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(CustomerInfoApi.class)
                .getContactInfo()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        // The stream is untyped here, so the item is cast to the response type
                        // that getContactInfo is expected to emit.
                        handleContactInfo((BaseResponse<ContactInfo>) o);
                    }

                    public void handleContactInfo(BaseResponse<ContactInfo> response){
                        // On an unsuccessful response nothing is copied, so the views keep their
                        // empty layout state and the ids keep their defaults.
                        if (response.isSuccess()) {
                            contactInfo = response.getData();
                            tvContactRelation.setText(contactInfo.getContactRelationship());
                            etName1.setText(contactInfo.getContactName());
                            etPhone1.setText(contactInfo.getContactMobile());

                            tvEmerContactRelation.setText(contactInfo.getEmerContactRelationship());
                            etName2.setText(contactInfo.getEmerContactName());
                            etPhone2.setText(contactInfo.getEmerContactMobile());

                            tvOtherContactRelation.setText(contactInfo.getOtherContactRelationship());
                            etName3.setText(contactInfo.getOtherContactName());
                            etPhone3.setText(contactInfo.getOtherContactMobile());

                            // The need-know values are stored first and then pushed to the
                            // switches, so the switch state and the int fields start out in
                            // agreement.
                            spouseNeedKnow = contactInfo.getSpouseNeedKnow();
                            needKnow = contactInfo.getNeedKnow();
                            emerNeedKnow = contactInfo.getEmerNeedKnow();
                            otherNeedKnow= contactInfo.getOtherNeedKnow();

                            svKnow0.setOpened(spouseNeedKnow==1?true:false);
                            svKnow1.setOpened(needKnow==1?true:false);
                            svKnow2.setOpened(emerNeedKnow==1?true:false);
                            svKnow3.setOpened(otherNeedKnow==1?true:false);

                            // Kept so that save sends back the same contact ids it received.
                            spouseContactId = contactInfo.getSpouseContactId();
                            contactId=contactInfo.getContactId();
                            emerContactId=contactInfo.getEmerContactId();
                            otherContactId=contactInfo.getOtherContactId();

                            // Each address fills both its label and its AddressBean, so a save
                            // without picking again still sends the loaded ids and text.
                            tvContactSpouse.setText(contactInfo.getSpouseContactLiveAddr());
                            spouseAddress.setAddress(contactInfo.getSpouseContactLiveAddr());
                            spouseAddress.setProvinceId(contactInfo.getSpouseContactLiveProvId());
                            spouseAddress.setCityId(contactInfo.getSpouseContactLiveCityId());
                            spouseAddress.setDistrictId(contactInfo.getSpouseContactLiveDistrictId());
                            etSpouseName.setText(contactInfo.getSpouseContactName());
                            etSpousePhone.setText(contactInfo.getSpouseContactMobile());

                            tvRelationChoose.setText(contactInfo.getContactLiveAddr());
                            contactAddress.setAddress(contactInfo.getContactLiveAddr());
                            contactAddress.setProvinceId(contactInfo.getContactLiveProvId());
                            contactAddress.setCityId(contactInfo.getContactLiveCityId());
                            contactAddress.setDistrictId(contactInfo.getContactLiveDistrictId());

                            tvEmergencyAddressChoose.setText(contactInfo.getEmerContactLiveAddr());
                            // Only the emergency contact has a free-text address detail field. It
                            // is validated and sent separately in save.
                            editEmergencyAddressDetail.setText(contactInfo.getEmerContactLiveAddrDetl());
                            emergencyAddress.setAddress(contactInfo.getEmerContactLiveAddr());
                            emergencyAddress.setProvinceId(contactInfo.getEmerContactLiveProvId());
                            emergencyAddress.setCityId(contactInfo.getEmerContactLiveCityId());
                            emergencyAddress.setDistrictId(contactInfo.getEmerContactLiveDistrictId());

                            tvOtherAddressChoose.setText(contactInfo.getOtherContactLiveAddr());
                            otherAddress.setAddress(contactInfo.getOtherContactLiveAddr());
                            otherAddress.setProvinceId(contactInfo.getOtherContactLiveProvId());
                            otherAddress.setCityId(contactInfo.getOtherContactLiveCityId());
                            otherAddress.setDistrictId(contactInfo.getOtherContactLiveDistrictId());


                        }
                    }
                });
    }



    /**
     * Shows the loading dialog again through LoadingDialogHelper. d_ below dismisses it.
     */
    @Override
    public void b_() {
        LoadingDialogHelper.reshow(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.dismissLoading();
    }

    /**
     * Each relation handler sets relationTarget before showing the shared sheet.
     * onRelationSelected depends on this order.
     */
    @OnClick(R.id.tv_contact_relation)
    public void contactRelation() {
        relationTarget = 1;
        relationDialog.show();
    }

    @OnClick(R.id.tv_emer_contact_relation)
    public void emerContactRelation() {
        relationTarget = 2;
        relationDialog.show();
    }

    @OnClick(R.id.tv_other_contact_relation)
    public void otherContactRelation() {
        relationTarget = 3;
        relationDialog.show();
    }


    /**
     * Marks the spouse as the address target and opens the picker. The other three address
     * handlers follow the same pattern with their own type.
     */
    @OnClick(2131296909)
    public void spouseAddress() {
        addressTarget = SPOUSE_ADDRESS_TYPE;
        showAddressPicker();
    }

    @OnClick(R.id.tv_emergency_address_choose)
    public void emergencyAddress() {
        addressTarget = EMERGENCY_ADDRESS_TYPE;
        showAddressPicker();
    }

    @OnClick(R.id.tv_relation_choose)
    public void relationAddress() {
        addressTarget = RELATION_ADDRESS_TYPE;
        showAddressPicker();
    }

    @OnClick(R.id.tv_other_address_choose)
    public void otherAddress() {
        addressTarget = OTHER_ADDRESS_TYPE;
        showAddressPicker();
    }


    /**
     * Reads all inputs trimmed, then runs the checks in a fixed order: spouse (only when married),
     * relative, emergency, other. The first failing check shows a toast and returns, so one tap
     * reports one problem and nothing is sent.
     */
    @OnClick(2131296377)
    public void save() {

        String spouseName = etSpouseName.getText().toString().trim();
        String spousePhone = etSpousePhone.getText().toString().trim();
        String contactRelationValue = tvContactRelation.getText().toString().trim();

        String contactName = etName1.getText().toString().trim();
        String contactPhone = etPhone1.getText().toString().trim();
        String emerRelationValue =  tvEmerContactRelation.getText().toString().trim();
        String emerName =  etName2.getText().toString().trim();
        String emerPhone =  etPhone2.getText().toString().trim();
        String emerDetail= editEmergencyAddressDetail.getText().toString().trim();
        String otherRelationValue =  tvOtherContactRelation.getText().toString().trim();
        String otherName =  etName3.getText().toString().trim();
        String otherPhone =  etPhone3.getText().toString().trim();

        // Spouse name must be non-empty and pass CheckUtils.isChinese. The phone must be non-empty
        // and pass CheckUtils.isPhoneNumber.
        if (marryState == MARRIED) {
            if (TextUtils.isEmpty(spouseName)) {
                ArmsUtils.makeText(this, "请输入配偶姓名");
                return;
            }

            if (!CheckUtils.isChinese(spouseName)) {
                ArmsUtils.makeText(this, "配偶姓名只能为中文");
                return;
            }

            if (TextUtils.isEmpty(spousePhone)) {
                ArmsUtils.makeText(this, "请输入配偶手机号码");
                return;
            }
            if (!CheckUtils.isPhoneNumber(spousePhone)) {
                ArmsUtils.makeText(this, "配偶手机号码不合法");
                return;
            }

            // Spouse address completeness is checked only when the spouse address label has text.
            // An empty label skips the check.
            if (!TextUtils.isEmpty(tvContactSpouse.getText())){
                if (!spouseAddress.isFillData()) {
                    ArmsUtils.makeText(this, "请完善配偶地址信息");
                    return;
                }

            }

        }




        // The relative checks follow the same order as the spouse ones: relation chosen, name
        // present and Chinese, phone present and valid.
        if (TextUtils.isEmpty(contactRelationValue)) {
            ArmsUtils.makeText(this, "请选择直系亲属关系");
            return;
        }


        if (TextUtils.isEmpty(contactName)) {
            ArmsUtils.makeText(this, "请输入亲属姓名");
            return;
        }

        if (!CheckUtils.isChinese(contactName)) {
            ArmsUtils.makeText(this, "亲属姓名只能为中文");
            return;
        }

        if (TextUtils.isEmpty(contactPhone)) {
            ArmsUtils.makeText(this, "请输入亲属手机号码");
            return;
        }

        if (!CheckUtils.isPhoneNumber(contactPhone)) {
            ArmsUtils.makeText(this, "亲属手机号码不合法");
            return;
        }

        if (!TextUtils.isEmpty(tvContactRelation.getText())&&!contactAddress.isFillData()) {
            ArmsUtils.makeText(this, "请完善亲属地址信息");
            return;
        }

        if (TextUtils.isEmpty(emerRelationValue)) {
            ArmsUtils.makeText(this, "请选择紧急联系人关系");
            return;
        }

        if (TextUtils.isEmpty(emerName)) {
            ArmsUtils.makeText(this, "请输入紧急联系人姓名");
            return;
        }

        if (!CheckUtils.isChinese(emerName)) {
            ArmsUtils.makeText(this, "紧急联系人姓名只能为中文");
            return;
        }

        if (TextUtils.isEmpty(emerPhone)) {
            ArmsUtils.makeText(this, "请输入紧急联系人手机号码");
            return;
        }
        if (!CheckUtils.isPhoneNumber(emerPhone)) {
            ArmsUtils.makeText(this, "紧急联系人号码不合法");
            return;
        }

        // && binds tighter than ||, so the toast shows when the detail is empty, or when the label
        // is empty and the holder is not filled. For example, an empty detail fails even when a
        // full area was picked.
        if (TextUtils.isEmpty(tvEmergencyAddressChoose.getText())&&!emergencyAddress.isFillData()||TextUtils.isEmpty(emerDetail)) {
            ArmsUtils.makeText(this, "请完善紧急联系人地址信息");
            return;
        }

        if (TextUtils.isEmpty(otherRelationValue)) {
            ArmsUtils.makeText(this, "请选择其他联系人关系");
            return;
        }

        if (TextUtils.isEmpty(otherName)) {
            ArmsUtils.makeText(this, "请输入其他联系人姓名");
            return;
        }

        if (!CheckUtils.isChinese(otherName)) {
            ArmsUtils.makeText(this, "其他联系人姓名只能为中文");
            return;
        }

        if (TextUtils.isEmpty(otherPhone)) {
            ArmsUtils.makeText(this, "请输入其他联系人手机号码");
            return;
        }
        if (!CheckUtils.isPhoneNumber(otherPhone)) {
            ArmsUtils.makeText(this, "其他联系人号码不合法");
            return;
        }

        // Fails only when the label is empty and the holder is incomplete. A non-empty label alone
        // is enough to pass.
        if (TextUtils.isEmpty(tvOtherAddressChoose.getText())&&!otherAddress.isFillData()) {
            ArmsUtils.makeText(this, "请完善其他联系人地址信息");
            return;
        }

        // The constructor takes the three non-spouse contacts' ids, relations, phones, names and
        // need-know flags. Spouse and address fields are set separately below.
        contactInfo =  new ContactInfo(
                contactId,emerContactId,otherContactId,
                contactRelationValue,
                contactPhone,
                contactName,
                emerRelationValue,
                emerPhone,
                emerName,emerNeedKnow,
                needKnow,
                otherRelationValue,
                otherPhone,
                otherName,otherNeedKnow
                );

        // Spouse data is added only in the married case. Otherwise the request leaves the spouse
        // setters uncalled.
        if (marryState == MARRIED) {
            contactInfo.setSpouseContactId(spouseContactId);
            contactInfo.setSpouseContactName(spouseName);
            contactInfo.setSpouseContactMobile(spousePhone);
            contactInfo.setSpouseContactLiveProvId(spouseAddress.getProvinceId());
            contactInfo.setSpouseContactLiveCityId(spouseAddress.getCityId());
            contactInfo.setSpouseContactLiveDistrictId(spouseAddress.getDistrictId());
            contactInfo.setSpouseNeedKnow(spouseNeedKnow);

            contactInfo.setSpouseContactLiveAddr(spouseAddress.getAddress());
        }
        // The address ids and text come from the AddressBean holders, which hold either the loaded
        // values or those from the latest pick.
        contactInfo.setContactLiveProvId(contactAddress.getProvinceId());
        contactInfo.setContactLiveCityId(contactAddress.getCityId());
        contactInfo.setContactLiveDistrictId(contactAddress.getDistrictId());
        contactInfo.setContactLiveAddr(contactAddress.getAddress());

        contactInfo.setEmerContactLiveProvId(emergencyAddress.getProvinceId());
        contactInfo.setEmerContactLiveCityId(emergencyAddress.getCityId());
        contactInfo.setEmerContactLiveDistrictId(emergencyAddress.getDistrictId());
        contactInfo.setEmerContactLiveAddr(emergencyAddress.getAddress());
        contactInfo.setEmerContactLiveAddrDetl(emerDetail);


        contactInfo.setOtherContactLiveProvId(otherAddress.getProvinceId());
        contactInfo.setOtherContactLiveCityId(otherAddress.getCityId());
        contactInfo.setOtherContactLiveDistrictId(otherAddress.getDistrictId());
        contactInfo.setOtherContactLiveAddr(otherAddress.getAddress());
        // Submits the request through the same loading and error handling as the load.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(CustomerInfoApi.class)
                .addContacts(contactInfo)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleContactInfo((BaseResponse<EmptyResult>) o);
                    }

                    public void handleContactInfo(BaseResponse<EmptyResult> response){
                        // On success the result is set to RESULT_OK before finish(). The response
                        // message is shown as a toast in both the success and the failure case.
                        if (response.isSuccess()) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                        ArmsUtils.makeText(ContactActivity.this, response.getMsg());
                    }
                });
    }

    /**
     * Requires a non-null message and shows it through ArmsUtils as a snackbar.
     */
    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Requires a non-null intent and starts it through ArmsUtils.
     */
    @Override
    public void a(@NonNull Intent i) {
        Preconditions.checkNotNull(i);
        ArmsUtils.startActivity(i);
    }

    /**
     * Closes this screen by calling finish().
     */
    @Override
    public void e_() {
        finish();
    }


}
