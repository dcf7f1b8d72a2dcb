/*
 * Screen for adding a supplier car or editing an existing one, with the "type" extra choosing the
 * mode. In edit mode, the result of the presenter's loadCarDetail comes back through
 * showEditSupplierCar, which prefills the form. Brand, series and model are picked in that order
 * via SelectBrandActivity, pictures via UploadCarPicActivity and plans via SupplierSchemeActivity.
 * Each picker reports through onActivityResult into brandId, seriesId, modelId, picBean or
 * strategyList. onSave checks these fields and the five text inputs, packs them into an
 * AddSupplierCarBean and calls addCar or editCar. The success callbacks then close the screen.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.DaggerAddCarActivityComponent;
import com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract;
import com.privilio.yza.easytotravel.mvp.model.entity.AddSupplierCarBean;
import com.privilio.yza.easytotravel.mvp.model.entity.EditSupplierCarBean;
import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;
import com.privilio.yza.easytotravel.mvp.model.entity.UploadPicBean;
import com.privilio.easytotravel.mvp.presenter.AddCarPresenter;
import com.privilio.yza.easytotravel.mvp.ui.widget.SwitchView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddCarActivity extends BaseActivity<AddCarPresenter> implements SupplierCarEditContract.View2 {

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.switchView)
    SwitchView switchView;
    @BindView(R.id.et_stock)
    EditText etStock;
    @BindView(R.id.et_business_tax)
    EditText etBusinessTax;
    @BindView(R.id.et_buy_tax)
    EditText etBuyTax;
    @BindView(R.id.et_force_tax)
    EditText etForceTax;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.banner)
    MZBannerView bannerView;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.ll_series)
    LinearLayout llSeries;
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.ll_model)
    LinearLayout llModel;
    @BindView(R.id.tv_model)
    TextView tvModel;


    /**
     * TYPE_ADD and TYPE_EDIT are the values of the "type" extra. startForResult also uses
     * TYPE_EDIT as its request code, so the caller sees 6 as the request code in its own
     * onActivityResult.
     */
    public static final int TYPE_ADD = 5;
    public static final int TYPE_EDIT = 6;
    /**
     * Request codes for the three SelectBrandActivity pickers. The same values are sent as that
     * activity's "type" extra. The plan picker uses the literal 110 instead of a constant.
     */
    public static final int REQUEST_BRAND = 1;
    public static final int REQUEST_SERIES = 2;
    public static final int REQUEST_MODEL = 3;
    public static final int REQUEST_PIC = 7;
    /**
     * Holds the five image paths. The whole object travels to UploadCarPicActivity and is replaced
     * by the one it returns. In edit mode it is prefilled from the loaded car.
     */
    private UploadPicBean picBean = new UploadPicBean();
    private int type;
    /**
     * -1 means nothing chosen yet. onSave refuses to save while any of the three ids is -1. Series
     * and model picking are blocked until the level above is set.
     */
    private int brandId = -1;
    private int seriesId = -1;
    private int modelId = -1;
    /**
     * 1 when the switch is open, 0 otherwise. It is taken from the switch at save time and from
     * the bean in edit mode.
     */
    private int supplyStatus;
    /**
     * The same list object is passed to SupplierSchemeActivity, refilled in place on its result
     * and sent in the save bean.
     */
    private List<TraditionBean> strategyList = new ArrayList<>();
    /**
     * Only fillCarInfo sets this, so in add mode the bean carries the int default 0.
     */
    private int vehicleModelDetailId;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_car;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is built with this activity as the view and then injects it, which
        // supplies the mPresenter used by initData and onSave.
        DaggerAddCarActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Launches without a result and without a "modelId" extra. If TYPE_EDIT were passed here,
     * loadCarDetail would receive -1.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AddCarActivity.class);
        intent.putExtra("type", type);
        ArmsUtils.startActivity(intent);
    }

    /**
     * The car id travels as "modelId". onUpdateSuccess later sets RESULT_OK for this caller.
     */
    public static void startForResult(Activity activity, int type, int modelId) {
        Intent intent = new Intent(activity, AddCarActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("modelId", modelId);
        activity.startActivityForResult(intent, TYPE_EDIT);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        // A missing extra yields -1, which takes the add branch below for the title.
        type = getIntent().getIntExtra("type", -1);
        if (type == TYPE_EDIT) {
            setTitle("编辑车辆");
            llStatus.setVisibility(View.VISIBLE);
            llSelect.setVisibility(View.GONE);
            // Edit mode hides the brand/series/model selector rows and shows the status row. The
            // form stays empty until the presenter calls showEditSupplierCar.
            int modelId = getIntent().getIntExtra("modelId", -1);
            mPresenter.loadCarDetail(modelId);
        } else {
            setTitle("添加车辆");
        }
    }

    @OnClick({R.id.ll_pic, R.id.ll_plan, R.id.ll_brand, R.id.ll_series, R.id.ll_model})
    public void onClick(View view) {
        Intent intent = new Intent(this, SelectBrandActivity.class);
        switch (view.getId()) {
            case R.id.ll_brand:
                intent.putExtra("type", REQUEST_BRAND);
                startActivityForResult(intent, REQUEST_BRAND);
                break;
            // The series picker needs a brand and the model picker needs a series. Tapping out of
            // order only shows a toast and opens nothing.
            case R.id.ll_series:
                if (brandId != -1) {
                    intent.putExtra("brandId", brandId);
                    intent.putExtra("type", REQUEST_SERIES);
                    startActivityForResult(intent, REQUEST_SERIES);
                } else {
                    ArmsUtils.makeText(this, "请选择品牌");
                }
                break;
            case R.id.ll_model:
                if (seriesId != -1) {
                    intent.putExtra("seriesId", seriesId);
                    intent.putExtra("type", REQUEST_MODEL);
                    startActivityForResult(intent, REQUEST_MODEL);
                } else {
                    ArmsUtils.makeText(this, "清选择车系");
                }
                break;
            case R.id.ll_pic:
                launchPicPicker();
                break;
            case R.id.ll_plan:
                // The current strategyList goes in with the intent. The picked plans come back
                // under request code 110.
                SupplierSchemeActivity.startSelectPackage(this, 110, strategyList);
                break;
            default:
                break;
        }
    }

    /**
     * The current picBean is attached, and the REQUEST_PIC result replaces it wholesale.
     */
    private void launchPicPicker() {
        Intent picIntent = new Intent(this, UploadCarPicActivity.class);
        picIntent.putExtra("bean", picBean);
        startActivityForResult(picIntent, REQUEST_PIC);
    }


    @OnClick(R.id.toolbar_right)
    public void onSave() {
        // Checks run in form order and stop at the first failure, so each tap shows at most one
        // toast. Text fields are only tested for emptiness and are sent on as unparsed strings.
        if (brandId == -1) {
            ArmsUtils.makeText(this, "请选择品牌");
            return;
        }
        if (seriesId == -1) {
            ArmsUtils.makeText(this, "清选择车系");
            return;
        }
        if (modelId == -1) {
            ArmsUtils.makeText(this, "清选择车型");
            return;
        }
        String price = etPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            ArmsUtils.makeText(this, "请输入报价");
            return;
        }
        String stock = etStock.getText().toString();
        if (TextUtils.isEmpty(stock)) {
            ArmsUtils.makeText(this, "请输入库存");
            return;
        }
        String buyTax = etBuyTax.getText().toString();
        if (TextUtils.isEmpty(buyTax)) {
            ArmsUtils.makeText(this, "请输入购置税");
            return;
        }
        String businessTax = etBusinessTax.getText().toString();
        if (TextUtils.isEmpty(businessTax)) {
            ArmsUtils.makeText(this, "请输入商业险");
            return;
        }
        String forceTax = etForceTax.getText().toString();
        if (TextUtils.isEmpty(forceTax)) {
            ArmsUtils.makeText(this, "请输入交强险");
            return;
        }

        AddSupplierCarBean addSupplierCarBean = new AddSupplierCarBean();
        addSupplierCarBean.setBrandId(brandId);
        addSupplierCarBean.setSeriesId(seriesId);
        addSupplierCarBean.setModelId(modelId);
        addSupplierCarBean.setPurchasePrice(price);
        addSupplierCarBean.setInventory(stock);
        addSupplierCarBean.setPurchaseTax(buyTax);
        addSupplierCarBean.setBusinessInsurance(businessTax);
        addSupplierCarBean.setTrafficInsurance(forceTax);
        addSupplierCarBean.setSupplierStrategyList(strategyList);
        addSupplierCarBean.setVehicleModelDetlId(vehicleModelDetailId);
        addSupplierCarBean.setPositiveImage(picBean.getPositiveImage());
        addSupplierCarBean.setAccessoriesImage(picBean.getAccessoriesImage());
        addSupplierCarBean.setCenterImage(picBean.getCenterImage());
        addSupplierCarBean.setOffsideImage(picBean.getOffsideImage());
        addSupplierCarBean.setTrailImage(picBean.getTrailImage());
        // The switch is read only here, so toggling it changes nothing until save is tapped.
        supplyStatus = switchView.isOpened() ? 1 : 0;
        addSupplierCarBean.setSupplyStatus(supplyStatus);
        // Only TYPE_ADD goes to addCar. TYPE_EDIT, and any other type value, go to editCar.
        if (type == TYPE_ADD) {//添加车辆
            mPresenter.addCar(addSupplierCarBean);
        } else {//修改车辆
            mPresenter.editCar(addSupplierCarBean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave every field untouched.
        if (resultCode == RESULT_OK) {
            // Every result is read for "id" (default 0) and "name", though only the three selector
            // codes use them.
            int id = data.getIntExtra("id", 0);
            String name = data.getStringExtra("name");
            switch (requestCode) {
                case REQUEST_BRAND:
                    // resetOnBrandChange must run before brandId is overwritten, because it
                    // compares the old brand with the new id. For example, old 12 and new 15
                    // clears the series and model, while re-picking 12 keeps them.
                    resetOnBrandChange(id);
                    brandId = id;
                    tvBrand.setText(name);
                    break;
                case REQUEST_SERIES:
                    seriesId = id;
                    tvSeries.setText(name);
                    break;
                case REQUEST_MODEL:
                    modelId = id;
                    tvModel.setText(name);
                    break;
                case REQUEST_PIC:
                    // The returned bean replaces picBean outright rather than merging into it.
                    picBean = (UploadPicBean) data.getSerializableExtra("bean");
                    break;
                case 110:
                    Bundle extras = data.getExtras();
                    List<TraditionBean> list = (List<TraditionBean>) extras.getSerializable("list");
                    // The list is refilled in place, so the object passed to
                    // SupplierSchemeActivity stays the one onSave sends.
                    strategyList.clear();
                    strategyList.addAll(list);
                default:
                    break;
            }
        }
    }

    /**
     * Clears the series and model only when a brand was already set and the new one differs. The
     * first pick, while brandId is -1, leaves them alone.
     */
    private void resetOnBrandChange(int id) {
        if (brandId != -1 && brandId != id) {
            seriesId = -1;
            tvSeries.setText("");
            modelId = -1;
            tvModel.setText("");
        }
    }

    @Override
    public void showEditSupplierCar(EditSupplierCarBean bean) {
        // A null result leaves the form as it was.
        if (bean == null) return;
        fillCarInfo(bean);

    }

    @Override
    public void onUpdateSuccess() {
        ArmsUtils.makeText(this, "车辆更新成功");
        // The result is set before finishing so the startForResult caller receives RESULT_OK.
        // onAddSuccess sets no result.
        setResult(RESULT_OK);
        e_();
    }

    private void fillCarInfo(EditSupplierCarBean bean) {
        // Kept only so onSave can send it back in the bean.
        vehicleModelDetailId = bean.getVehicleModelDetlId();
        //品牌/车系/车型
        brandId = bean.getBrandId();
        seriesId = bean.getSeriesId();
        modelId = bean.getModelId();
        tvBrand.setText(bean.getBrandName());
        tvSeries.setText(bean.getSeriesName());
        tvModel.setText(bean.getModelName());

        etPrice.setText(bean.getPurchasePrice());
        etStock.setText(bean.getInventory());
        etBuyTax.setText(bean.getPurchaseTax());
        etBusinessTax.setText(bean.getBusinessInsurance());
        etForceTax.setText(bean.getTrafficInsurance());
        tvName.setText(bean.getModelName());
        // Copying the loaded paths into picBean means a save without opening the picture screen
        // resends the current images.
        picBean.setAccessoriesImage(bean.getAccessoriesImage());
        picBean.setCenterImage(bean.getCenterImage());
        picBean.setOffsideImage(bean.getOffsideImage());
        picBean.setTrailImage(bean.getTrailImage());
        picBean.setPositiveImage(bean.getPositiveImage());
        // All five paths become banner pages in this fixed order, with none filtered out.
        List<String> imagesList = new ArrayList<>();
        imagesList.add(bean.getAccessoriesImage());
        imagesList.add(bean.getCenterImage());
        imagesList.add(bean.getOffsideImage());
        imagesList.add(bean.getTrailImage());
        imagesList.add(bean.getPositiveImage());
        showBanner(imagesList);
        supplyStatus = bean.getSupplyStatus();
        // Any status other than 1 shows the switch closed.
        if (supplyStatus == 1) {
            switchView.setOpened(true);
        } else {
            switchView.setOpened(false);
        }
        EditSupplierCarBean.SupplierStrategyListResVO vo = bean.getStrategyListVO();
        // Both plan lists are appended to whatever strategyList already holds, second-plan entries
        // before third-plan ones.
        if (vo != null) {
            strategyList.addAll(vo.getPlanSecondList());
            strategyList.addAll(vo.getPlanThirdList());
        }
    }

    private void showBanner(List<String> list) {
        llBanner.setVisibility(View.VISIBLE);
        // Passing the constructor reference lets the banner create a fresh holder, and so a fresh
        // ImageView, for each page.
        bannerView.setPages(list, BannerViewHolder::new);
    }

    /**
     * b_ shows the shared loading dialog, and d_ dismisses that same singleton.
     */
    @Override
    public void b_() {
        LoadingDialogHelper.getInstance().show(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void a_(@NonNull String message) {
        // A null message fails fast here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * e_ simply finishes the activity. Both success callbacks close the screen through it.
     */
    @Override
    public void e_() {
        finish();
    }

    @Override
    public void onAddSuccess() {
        ArmsUtils.makeText(this, "车辆添加成功");
        e_();
    }

    /**
     * createView stores the ImageView that onBind later loads into, so onBind on a holder needs
     * createView to have run on it first.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_promote_banner, null);
            imageView = view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // Image paths are relative and get the space base URL prefixed. The same placeholder
            // drawable covers loading, error and fallback.
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder().isCrossFade(true)
                    .fallback(R.drawable.ic_placeholder_detail)
                    .errorPic(R.drawable.ic_placeholder_detail)
                    .placeholder(R.drawable.ic_placeholder_detail)
                    .cacheStrategy(0)
                    .url(HostConfig.getInstance().getSpaceBaseUrl() + data)
                    .imageView(imageView)
                    .build());
        }
    }
}
