/*
 * Edits extra customer details: education level, living phone and which address goes on the
 * contract. initData first asks the server whether to show the guarantor row, then builds two
 * bottom-sheet pickers and fills the form from an optional "bean" extra. save checks the form and
 * posts it through CustomerInfoApi.updateExtraInfo, returning RESULT_OK and closing on success.
 * Other rows open the work info, guarantor, credit and upload screens. The credit screen opens
 * only after the storage and camera permissions are granted.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseInfoResult;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.ShowInfoBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.SelectDialogAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Arrays;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CompleteInfoActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {

	@BindView(R.id.tv_education)
	TextView tvEducation;
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.iv_delete)
	ImageView ivDelete;

	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.ll_guarantor)
	View llGuarantor;

	@BindView(R.id.post_address_edit)
	TextView postAddressEdit;

	/**
	 * Labels for the education picker. The picker's row position indexes this array directly in
	 * onEducationSelected, so the array order is also the list order.
	 */
	private String[] educationLevels = {"初中以下", "初中", "中专", "高中", "大专", "本科", "研究生", "研究生以上"};
	/**
	 * save turns 办公地址 into code 1 and 居住地址 into code 2, the same mapping initData uses when it
	 * fills the field from the extra.
	 */
	private String[] postAddressOptions = {"办公地址", "居住地址"};
	private boolean initialized = false;


	private BottomSheetDialog educationDialog;
	private SelectDialogAdapter educationAdapter;

	private BottomSheetDialog postAddressDialog;
	private SelectDialogAdapter postAddressAdapter;

	@Override
	public void b_() {

	}

	@Override
	public void d_() {

	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {

		// The guarantee lookup starts before the views below are set up; its reply only changes
		// llGuarantor's visibility.
		loadShowInfo();
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("保存");

		// RxBinding emits the current text on subscription and then every change, so the delete
		// icon matches the field at once. It updates again when the prefill below sets the phone.
		RxTextView.textChanges(etPhone)
				.subscribe(sequence -> onPhoneChanged(sequence));

		educationAdapter = new SelectDialogAdapter(Arrays.asList(educationLevels));
		// Both pickers inflate the same bottom-select layout, so each looks up its recycler and
		// title inside its own inflated root.
		View eduView = LayoutInflater.from(CompleteInfoActivity.this).inflate(R.layout.dialog_bottom_select, null);
		educationDialog = new BottomSheetDialog(CompleteInfoActivity.this);
		educationDialog.setContentView(eduView);
		RecyclerView dialogRecyclerView = (RecyclerView) eduView.findViewById(R.id.recycler_view);
		dialogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		dialogRecyclerView.addItemDecoration(
				new HorizontalDividerItemDecoration.Builder(this)
						.colorResId(R.color.divider_color)
						.sizeResId(R.dimen.height_0_5)
						.build());
		dialogRecyclerView.setAdapter(educationAdapter);
		// The adapter wraps Arrays.asList over educationLevels, so row position p is
		// educationLevels[p].
		educationAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view1, position) -> onEducationSelected(adapter, view1, position));
		RelativeLayout titleView = (RelativeLayout) eduView.findViewById(R.id.rl_title);
		// Tapping the title row only closes the education sheet and leaves the current choice
		// unchanged.
		titleView.setOnClickListener(view -> onEducationDialogClose(view));


		postAddressAdapter = new SelectDialogAdapter(Arrays.asList(postAddressOptions));

		View postAddressDialogView = LayoutInflater.from(CompleteInfoActivity.this).inflate(R.layout.dialog_bottom_select, null);
		postAddressDialog = new BottomSheetDialog(CompleteInfoActivity.this);
		postAddressDialog.setContentView(postAddressDialogView);
		RecyclerView addressDialogRecyclerView = (RecyclerView) postAddressDialogView.findViewById(R.id.recycler_view);
		addressDialogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		addressDialogRecyclerView.addItemDecoration(
				new HorizontalDividerItemDecoration.Builder(this)
						.colorResId(R.color.divider_color)
						.sizeResId(R.dimen.height_0_5)
						.build());
		addressDialogRecyclerView.setAdapter(postAddressAdapter);
		postAddressAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view1, position) -> onPostAddressSelected(adapter, view1, position));


		// The extra is optional; without it the form starts empty. A contract address code of 2
		// shows 居住地址. Any code other than 1 or 2, including null, leaves the field blank with a
		// hint.
		BaseInfoResult baseInfoResult = (BaseInfoResult) getIntent().getSerializableExtra("bean");
		if (baseInfoResult != null) {
			tvEducation.setText(baseInfoResult.getEducationLevel());
			etPhone.setText(baseInfoResult.getLivingTel());
			if ("1".equals(baseInfoResult.getContractDetailedAddr())) {
				postAddressEdit.setText("办公地址");
			} else if ("2".equals(baseInfoResult.getContractDetailedAddr())) {
				postAddressEdit.setText("居住地址");
			} else {
				postAddressEdit.setHint("请选择合同地址");
			}
		}

	}


	private void onPhoneChanged(CharSequence sequence) throws Exception {
		// Trimming first means whitespace-only input counts as empty and also hides the delete
		// icon.
		final String phoneText = sequence.toString().trim();
		if (TextUtils.isEmpty(phoneText)) {
			ivDelete.setVisibility(View.INVISIBLE);
		} else {
			ivDelete.setVisibility(View.VISIBLE);
		}
	}

	private void onEducationSelected(BaseQuickAdapter adapter, View view1, int position) {
		tvEducation.setText(educationLevels[position]);
		educationDialog.dismiss();
	}

	private void onEducationDialogClose(View view) {
		educationDialog.dismiss();
	}

	private void onPostAddressSelected(BaseQuickAdapter adapter, View view1, int position) {
		postAddressEdit.setText(postAddressOptions[position]);
		postAddressDialog.dismiss();
	}

	@OnClick(2131297257)
	public void save() {
		String liveTel = etPhone.getText().toString().trim();
		String educationLevel = tvEducation.getText().toString().trim();
		String addressName = postAddressEdit.getText().toString().trim();
		String contractDetailedAddr = null;

		if ("办公地址".equals(postAddressEdit.getText().toString().trim())) {
			contractDetailedAddr = "1";
		} else if ("居住地址".equals(postAddressEdit.getText().toString().trim())) {
			contractDetailedAddr = "2";
		} else {
			ArmsUtils.makeText(this, "请选择合同地址");
			return;
		}

		if (TextUtils.isEmpty(educationLevel)) {
			ArmsUtils.makeText(this, "请选择学历");
			return;
		}

		ArmsUtils.obtainAppComponentFromContext(this)
				.repositoryManager()
				.obtainRetrofitService(CustomerInfoApi.class)
				.updateExtraInfo(educationLevel, liveTel, contractDetailedAddr)
				.compose(RxTransformers.withLoading(this))
				.subscribe(new ErrorHandleSubscriber<BaseResponse<EmptyResult>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

					@Override
					public void onNext(BaseResponse<EmptyResult> response) {
						ArmsUtils.makeText(CompleteInfoActivity.this, response.getMsg());
						if (response.isSuccess()) {
							setResult(RESULT_OK);
							finish();
						}
					}
				});

	}

	@OnClick(2131296854)
	public void education() {
		educationDialog.show();
	}

	@OnClick(R.id.post_address)
	public void postAddress() {
		postAddressDialog.show();
	}

	@OnClick(R.id.iv_delete)
	public void delete() {
		// Clearing the field fires the text watcher set in initData, which then hides this icon.
		etPhone.setText("");
	}

	@OnClick(2131296922)
	public void workInfo() {
		startActivity(new Intent(this, WorkInfoActivity.class));
	}

	@OnClick(R.id.ll_guarantor)
	public void guarantor() {
		startActivity(new Intent(this, GuarantorActivity.class));
	}

	@SuppressLint("CheckResult")
	@OnClick(R.id.ll_credit)
	public void credit() {
		RxPermissions permissions = new RxPermissions(this);
		// RxPermissions.request emits one value for the three permissions together: true only when
		// all are granted, and false otherwise, in which case nothing opens.
		permissions.request(
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA)
				.subscribe(granted -> onPermissionResult(granted));
	}

	private void onPermissionResult(Boolean granted) throws Exception {
		if (granted) {
			startActivity(new Intent(this, CreditActivity.class));
		}
	}

	@OnClick(2131296817)
	public void upload() {
		startActivity(new Intent(this, UploadActivity.class));
	}


	@Override
	public void a_(@NonNull String message) {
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

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_complete_info;
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {

	}



	/**
	 * Only a guarantee value of 1 shows the guarantor row; a null payload or any other value hides
	 * it. An unsuccessful response or an error leaves the row as the layout set it.
	 */
	public void loadShowInfo() {
		ArmsUtils.obtainAppComponentFromContext(this)
				.repositoryManager()
				.obtainRetrofitService(CustomerInfoApi.class)
				.getGuaranteeShow()
				.compose(RxTransformers.withLoading(this))
				.subscribe(new ErrorHandleSubscriber<BaseResponse<ShowInfoBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

					@Override
					public void onNext(BaseResponse<ShowInfoBean> response) {
						if (response.isSuccess()) {
							ShowInfoBean bean = response.getData();
							if (bean != null && bean.guarantee == 1) {
								llGuarantor.setVisibility(View.VISIBLE);
							} else {
								llGuarantor.setVisibility(View.GONE);
							}

							b.a.b_2.c(" getCustomerGuaranteeShow " + response
									.getData());
						}
					}

					@Override
					public void onError(Throwable throwable) {
						super.onError(throwable);
					}

				});
	}

}
