/*
 * Shows and edits the user's employer details: company name, phone, region, street address, years
 * worked, job position and income band. On start it builds a region picker and an income bottom
 * sheet, reads the position table from the work_position.txt asset, and fetches any saved record
 * from CustomerInfoApi to prefill the form and region ids. The position picker walks three levels
 * of the table, refiltering one shared adapter on each tap. Save posts the form and the region ids
 * to addWorkInfo, then closes the screen. Both network calls go straight through the app's
 * Retrofit repository rather than through a presenter.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.WorkInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.WorkPosition;
import com.privilio.yza.easytotravel.mvp.ui.adapter.SelectDialogAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.WorkPositionAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.mvp.IView;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Implements IView only for the loading, message and navigation callbacks at the end of the class.
 */
public class WorkInfoActivity extends BaseActivity<com.jess.arms.mvp.BasePresenter>  implements IView {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_del_address)
    EditText etDelAddress;
    @BindView(R.id.et_year)
    EditText etYear;
    @BindView(R.id.et_position)
    TextView etPosition;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.ll_position)
    LinearLayout ll_position;

    /**
     * Built once in initData and reused for every region pick.
     */
    private BottomDialog addressPicker;
    /**
     * Holds the region names joined by the last pick. save reads tvAddress instead, so a region
     * prefilled from the server also passes validation.
     */
    private String address = "";
    /**
     * The region ids stay 0 until a region is picked or a saved record is loaded, and save sends
     * them as they are.
     */
    private int provinceId; // 省份
    private int cityId; // 城市
    private int districtId; // 县

    private WorkInfo workInfo;
    /**
     * Parsed once from the asset. filterPositions overwrites each entry's realName whenever the
     * level changes.
     */
    private List<WorkPosition> positions;
    private BottomSheetDialog incomeDialog;
    /**
     * onIncomeSelected indexes this array with the adapter row position, and the adapter is built
     * from this same array, so the two always line up.
     */
    private String[] incomeOptions = {"受薪5万以下/年", "受薪5-10万/年", "受薪10万-20万/年", "受薪20万以上/年",
            "自雇10万以下/年", "自雇10万/年-20万/年", "自雇20万-50万/年", "自雇50万以上/年"};
    private SelectDialogAdapter incomeAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 初始化地址选择器
        addressPicker = new BottomDialog(this);
        //设置颜色
        addressPicker.setIndicatorBackgroundColor(R.color.red);
        addressPicker.setTextUnSelectedColor(R.color.text_second);
        addressPicker.setTextSelectedColor(R.color.red);
        //设置字体大小
        addressPicker.setTextSize(14f);

        // The selection callback fills address, the ids and the text view; see onAddressPicked.
        addressPicker.setOnAddressSelectedListener((province, city, district, street) -> onAddressPicked(province, city, district, street));
        addressPicker.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                // The selector's own close control dismisses the surrounding dialog.
                addressPicker.dismiss();
            }
        });
        // 初始化收入弹框
        incomeAdapter = new SelectDialogAdapter(Arrays.asList(incomeOptions));
        // The income sheet is inflated once here and reused on every tap, whereas the position
        // sheet is rebuilt on each open.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        RelativeLayout rlTitle = (RelativeLayout) dialogView.findViewById(R.id.rl_title);
        incomeDialog = new BottomSheetDialog(this);
        incomeDialog.setContentView(dialogView);
        // Tapping the title bar closes the sheet and leaves the income unchanged.
        rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incomeDialog.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.list_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.height_0_5)
                .build());
        recyclerView.setAdapter(incomeAdapter);
        incomeAdapter.setOnItemClickListener((adapter, view, position) -> onIncomeSelected(adapter, view, position));

        // 加载已保存的工作信息和职位数据
        loadWorkInfo();
        // Runs right after loadWorkInfo has only subscribed, so positions is filled before any
        // response arrives. The position picker needs this list for its first open.
        loadWorkPositions();
    }

    /**
     * 地址选择器确定事件
     */
    private void onAddressPicked(Province province, City city,
            County district, Street street) {
        // district can be null. In that case the text has only province and city, and districtId
        // is cleared to 0.
        provinceId = province.id;
        cityId = city.id;
        if (district == null) {
            districtId = 0;
            address = province.name + city.name;
        } else {
            districtId = district.id;
            // Names are joined without separators, e.g. 广东省 + 广州市 + 天河区 gives 广东省广州市天河区.
            address = province.name + city.name + district.name;
        }
        // Both branches end here: the text is updated and the dialog closed.
        tvAddress.setText(address);
        addressPicker.dismiss();
    }

    /**
     * 收入选择器确定事件
     */
    private void onIncomeSelected(BaseQuickAdapter adapter, View view, int position) {
        // position indexes incomeOptions directly, e.g. tapping the third row shows 受薪10万-20万/年.
        // Only this label is kept, and save sends it as the income string.
        tvIncome.setText(incomeOptions[position]);
        incomeDialog.dismiss();
    }

    /**
     * 加载职位
     */
    private void loadWorkPositions() {
        try  {
            AssetManager assetManager = getAssets();
            // AssetManager.open throws IOException if the asset is missing. The catch below only
            // prints the trace, and positions keeps its previous value, which is null on the first
            // call.
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("work_position.txt")));
            try {
                Gson gson = new Gson();
                // The TypeToken keeps the List<WorkPosition> element type for Gson; a raw List
                // type would make Gson parse each entry as a generic map.
                positions = gson.fromJson(bf, new TypeToken<List<WorkPosition>>(){}.getType());
            } finally {
                // The finally block closes the reader, and with it the asset stream, whether or
                // not parsing succeeded.
                bf.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取已保存的用户职位信息
     */
    private void loadWorkInfo() {
        // Fetches the saved record with the activity passed to the loading transformer. Failures
        // go to the app-wide rxErrorHandler instead of onNext.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(CustomerInfoApi.class)
                .getProfessionInfo()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(WorkInfoActivity.this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The raw BaseResponse is handed to a parameter typed
                        // BaseResponse<WorkInfo>, an unchecked conversion, and getData is then
                        // read as WorkInfo.
                        showWorkInfo(baseResponse);
                    }

                    public void showWorkInfo(BaseResponse<WorkInfo> response) {
                        WorkInfo data = response.getData();
                        // With no saved record the form stays empty and the ids stay 0.
                        if (data != null) {
                            etName.setText(data.getCompFullName());
                            etPhone.setText(data.getCompTel());
                            tvAddress.setText(data.getCompAddr());
                            etDelAddress.setText(data.getCompAddrDetl());
                            etYear.setText(data.getWorkYear());
                            etPosition.setText(data.getCompPost());
                            tvIncome.setText(data.getYearIncome());
                            // Storing the ids means a save without a new region pick sends the
                            // region that matches the text shown.
                            provinceId = data.getCompProvId();
                            cityId = data.getCompCityId();
                            districtId = data.getCompDistrictId();
                        }
                    }
                });
    }

    /**
     * positionDialog is rebuilt on every open. positionAdapter lives as long as the activity and
     * carries the current level.
     */
    private BottomSheetDialog positionDialog;
    private WorkPositionAdapter positionAdapter;

    /**
     * 显示职位选择器
     */
    @OnClick(R.id.ll_position)
    public void showPositionChoose() {
        // The first open creates the adapter at level 1. Later opens rebuild the list at the
        // adapter's level, which the dismiss listener has already reset to 1.
        if (positionAdapter == null) {
            filterPositions(1);
        } else {
            int positionLevel = positionAdapter.getPositionLevel();
            filterPositions(positionLevel);
        }
        ViewGroup dialogView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        ((TextView) dialogView.findViewById(R.id.title_text)).setText("请选择职位");
        positionDialog = new BottomSheetDialog(this);
        positionDialog.setContentView(dialogView);


        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.list_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.height_0_5)
                .build());
        // Relies on filterPositions above having created the adapter.
        recyclerView.setAdapter(positionAdapter);
        positionAdapter.setOnItemClickListener((adapter, view, position) -> onPositionSelected(adapter, view, position));
        RelativeLayout rlTitle = (RelativeLayout) dialogView.findViewById(R.id.rl_title);
        rlTitle.setOnClickListener(view -> onPositionTitleClick(view));

        positionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only the level is reset here; the list itself is refiltered on the next open.
                positionAdapter.setPositionLevel(1);
            }
        });
        positionDialog.show();
    }
    /**
     * Holds the name tapped at the previous level: a level-1 name while level 2 is shown, then a
     * level-2 name while level 3 is shown.
     */
    private String selectedLevel1 = "";

    private void onPositionSelected(BaseQuickAdapter adapter, View view, int position) {
        int positionLevel = positionAdapter.getPositionLevel();
        // Trace: tap A at level 1, so selectedLevel1 = A and level 2 lists entries whose
        // post_level1 is A. Tap B, so selectedLevel1 = B and level 3 lists entries whose
        // post_level2 is B. Tap C, and C goes into etPosition.
        if (positionLevel == 3) {
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            // The label is read from the row's tv_name view, not from the adapter data.
            etPosition.setText(tvName.getText());
            // Resetting to level 1 before dismissing leaves the list ready for the next open.
            filterPositions(1);
            positionDialog.dismiss();
        } else {
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            selectedLevel1 = tvName.getText().toString();
            filterPositions(positionLevel + 1);
        }
    }

    private void onPositionTitleClick(View view) {
        // Closing through the title also fires the dismiss listener, which resets the level.
        positionDialog.dismiss();
    }

    public void filterPositions(int positionLevel) {
        // The HashSet drops entries that WorkPosition's equals treats as the same. It has no fixed
        // order, so rows need not follow the asset order.
        Set<WorkPosition> data = new HashSet<>();
        for (WorkPosition position : positions) {
            boolean pos = false;
            switch (positionLevel) {
                case 1:
                    pos = true;
                    // setRealName runs on every entry, matched or not, so each shared entry's
                    // realName reflects the last level filtered.
                    position.setRealName(position.getPost_level1());
                    break;
                case 2:
                    position.setRealName(position.getPost_level2());
                    if (selectedLevel1.equals(position.getPost_level1())) {
                        pos = true;
                    } else {
                        pos = false;
                    }
                    break;
                // Level 3 matches against post_level2 because onPositionSelected stored the tapped
                // level-2 name in selectedLevel1.
                case 3:
                    position.setRealName(position.getPost_level3());
                    if (selectedLevel1.equals(position.getPost_level2())) {
                        pos = true;
                    } else {
                        pos = false;
                    }
                    break;
            }
            // A level outside 1 to 3 matches nothing and yields an empty list.
            if (pos) {
                data.add(position);
            }
        }
        // The adapter is created lazily on the first call and afterwards only receives new data.
        if (positionAdapter == null) {
            positionAdapter = new WorkPositionAdapter(new ArrayList<>(data));
        } else {
            positionAdapter.setData(new ArrayList<>(data));
        }
        // The level is stored on the adapter, where onPositionSelected and the next open read it
        // back.
        positionAdapter.setPositionLevel(positionLevel);
    }

    /**
     * 保存职位信息
     */
    @OnClick(R.id.btn_save)
    public void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // These locals shadow the fields; address here is the text shown, whether it came from a
        // pick or from the server.
        String address = tvAddress.getText().toString().trim();
        String delAddress = etDelAddress.getText().toString().trim();
        String year = etYear.getText().toString().trim();
        String position = etPosition.getText().toString().trim();
        String income = tvIncome.getText().toString().trim();
        // Only region and street address are required. Name, phone, years, position and income may
        // be sent empty.
        if (TextUtils.isEmpty(address)) {
            ArmsUtils.makeText(this, "请选择地区信息");
            return;
        }
        if (TextUtils.isEmpty(delAddress)) {
            ArmsUtils.makeText(this, "请输入街道门牌信息");
            return;
        }
        // The region ids are whatever the last pick or load left, or 0 if neither happened. The
        // customer id comes from the locally stored user info.
        workInfo = new WorkInfo(address, delAddress, phone, name, UserInfoDao.getUserInfo().getCstmId(),
                income, position, year, provinceId, cityId, districtId);
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(CustomerInfoApi.class)
                .addWorkInfo(workInfo)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(WorkInfoActivity.this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        showSaveResult(baseResponse);
                    }

                    public void showSaveResult(BaseResponse<EmptyResult> response) {
                        // Shows the server's message and closes the screen. On failure the error
                        // handler runs instead and the screen stays open.
                        ArmsUtils.makeText(WorkInfoActivity.this, response.getMsg());
                        finish();
                    }
                });
    }

    @OnClick(R.id.ll_address)
    public void onAddress() {
        addressPicker.show();
    }

    @OnClick(R.id.ll_income)
    public void income() {
        incomeDialog.show();
    }

    /**
     * Nothing is set up here, so the activity reaches the API through ArmsUtils itself.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout holding every view bound in WorkInfoActivity_ViewBinding.
        return R.layout.activity_work_info;
    }

    /**
     * The IView callbacks use the app's shared loading dialog and snackbar helpers.
     */
    @Override
    public void showLoading() {
        LoadingDialogHelper.reshow(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on null before any snackbar is shown.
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


}
