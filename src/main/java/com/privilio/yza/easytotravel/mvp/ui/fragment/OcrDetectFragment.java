/*
 * Runs a form where the user captures both sides of an ID card with a scanning activity, uploads
 * each image, and submits a name and ID number through the presenter. On start it asks the
 * presenter for any saved ID record and for an upload token, and fetches the scanner license on a
 * background thread. Tapping an image asks for camera and storage permission, launches the
 * scanner, shows the returned bitmap, uploads its bytes and stores the returned key. A front key
 * also triggers an identity check whose result fills the two text fields. Next submits only when
 * both keys and both fields are present, writing them into the record loaded by showCstmId, so
 * that record must have arrived first.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.QiniuUploader;
import com.privilio.yza.easytotravel.di.component.DaggerOcrDetectFragmentComponent;
import com.privilio.yza.easytotravel.di.module.OcrDetectModule;
import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract;
import com.privilio.yza.easytotravel.mvp.model.entity.CstmIDBean;
import com.privilio.yza.easytotravel.mvp.model.entity.IdentifyBean;
import com.privilio.easytotravel.mvp.presenter.OcrDetectPresenter;
import com.privilio.yza.easytotravel.mvp.ui.listener.OnIndexChangedListener;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class OcrDetectFragment extends BaseFragment<OcrDetectPresenter> implements CstmIdContract.View2 {

    /**
     * Tags the scanner launch so onActivityResult can tell its result from any other activity
     * result.
     */
    private static final int REQUEST_CODE_SCAN = 100;
    /**
     * Sent to the scanner as the "side" extra and read back from its result; any returned side
     * other than SIDE_FRONT is treated as the back.
     */
    private static final int SIDE_FRONT = 0;
    private static final int SIDE_BACK = 1;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    Unbinder unbinder;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Taken from the host Context in onAttach, so the hosting activity must implement
     * OnIndexChangedListener or attaching throws ClassCastException.
     */
    private OnIndexChangedListener listener;
    /**
     * Stays null until showCstmId delivers the saved record; onNext writes into this object rather
     * than building a new one.
     */
    private CstmIDBean idCardBean;
    /**
     * Holds the token delivered by showToken and is passed to every upload; it is null until that
     * callback runs.
     */
    private String license;
    /**
     * Storage keys of the two images, set either by a finished upload or by showCstmId; onNext
     * uses TextUtils.isEmpty, so both null and "" count as not uploaded.
     */
    private String frontPicUrl = "";
    private String backPicUrl = "";

    public static OcrDetectFragment newInstance() {
        OcrDetectFragment fragment = new OcrDetectFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOcrDetectFragmentComponent
                .builder()
                .appComponent(appComponent)
                .ocrDetectModule(new OcrDetectModule(this))
                .build()
                .injectFragment(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for showIdMessage, which tells the host to move on to index 1.
        this.listener = (OnIndexChangedListener) context;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ocr_detect, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The record and the token are requested before the license check starts; each answer
        // comes back later through showCstmId and showToken.
        mPresenter.loadIdCardInfo();
        mPresenter.loadToken();
        initLicense();
    }

    private void initLicense() {
        String uuid = AppUtils.getUuid();
        // The network license fetch runs off the main thread and nothing waits for it, so the user
        // can open the scanner before it finishes.
        new Thread(() -> checkLicense(uuid)).start();
    }

    private void checkLicense(String uuid) {
        Manager manager = new Manager(getContext());
        IDCardQualityLicenseManager idCardQualityLicenseManager = new IDCardQualityLicenseManager(getContext());
        manager.registerLicenseManager(idCardQualityLicenseManager);
        // Fetches a license for this device id, then asks the quality manager to check the cached
        // copy.
        manager.takeLicenseFromNetwork(uuid);
        idCardQualityLicenseManager.checkCachedLicense();
    }

    @OnClick(R.id.iv_front)
    public void detectFront() {
        scanIdCard(SIDE_FRONT);
    }

    @OnClick(R.id.iv_back)
    public void detectBack() {
        scanIdCard(SIDE_BACK);
    }

    public void scanIdCard(int side) {
        // Both permissions are requested in a single call, so the subscriber receives one Boolean
        // that is true only when every permission is granted.
        new RxPermissions(getActivity()).request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    onPermissionResult(side, permission);
                });
    }

    private void onPermissionResult(int side, Boolean permission) throws Exception {
        // On denial nothing happens and no message is shown.
        if (Boolean.TRUE.equals(permission)) {
            startScan(side);
        }
    }

    private void startScan(int side) {
        Intent intent1 = new Intent(getContext(), IDCardScanActivity.class);
        intent1.putExtra("side", side);
        // The scanner reads these extras and echoes "side" back in its result.
        intent1.putExtra("isvertical", false);
        startActivityForResult(intent1, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or any other request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            // If the extra is missing it defaults to 0, so the image is treated as the front.
            int side = data.getIntExtra("side", 0);
            byte[] image = data.getByteArrayExtra("idcardImg");
            // The bitmap is displayed at once, before the upload finishes, so a failed upload
            // still leaves the new picture on screen.
            Bitmap bmp = BitmapFactory.decodeByteArray(image, 0, image.length);
            if (side == SIDE_FRONT) {
                Glide.with(getContext()).load(bmp).into(ivFront);
            } else {
                Glide.with(getContext()).load(bmp).into(ivBack);
            }
            uploadImage(side, image);
        }
    }

    private void uploadImage(int side, byte[] image) {
        // The raw scanned bytes are uploaded rather than the decoded bitmap; the callback's own
        // key argument is replaced by the "key" field read from the JSON response.
        QiniuUploader.getInstance().upload(image, null, license, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // A failed upload is dropped silently, so the previous key (empty, or the one from
                // showCstmId) stays in place.
                if (info.isOK()) {
                    try {
                        key = response.getString("key");
                        if (side == SIDE_FRONT) {
                            frontPicUrl = key;
                            // Only the front image is checked with type 1; the result arrives in
                            // showIdentify.
                            mPresenter.checkIdentity(frontPicUrl, 1);
                        } else {
                            backPicUrl = key;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, null);
    }

    @OnClick(R.id.btn_next)
    public void onNext() {
        // The checks run in order: front image, back image, name, then ID number. The first one
        // that fails shows a toast and stops the submit.
        if (TextUtils.isEmpty(frontPicUrl)) {
            ArmsUtils.makeText(getContext(), "请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(backPicUrl)) {
            ArmsUtils.makeText(getContext(), "请上传身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ArmsUtils.makeText(getContext(), "姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(etId.getText().toString())) {
            ArmsUtils.makeText(getContext(), "身份证号不能为空");
            return;
        }
        // The existing record is updated in place, so its other fields (such as type) go to the
        // presenter unchanged.
        idCardBean.setIdcardBackPic(backPicUrl);
        idCardBean.setIdcardFrontPic(frontPicUrl);
        idCardBean.setIdcardNum(etId.getText().toString());
        idCardBean.setName(etName.getText().toString());
        mPresenter.submitIdCardInfo(idCardBean);
    }

    @Override
    public void showCstmId(CstmIDBean idbean) {
        this.idCardBean = idbean;
        etName.setText(idbean.getName());
        etId.setText(idbean.getIdcardNum());
        // Server keys overwrite any keys from earlier uploads, so onNext accepts a saved record
        // without a new scan.
        frontPicUrl = idbean.getIdcardFrontPic();
        backPicUrl = idbean.getIdcardBackPic();
        // The image URL is the space base URL followed by the stored key; the fallback and error
        // images show the blank card sides.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                ImageConfigImpl.builder().isCrossFade(true).placeholder(R.drawable.ic_placeholder_list)
                        .fallback(R.drawable.identify_font).errorPic(R.drawable.identify_font)
                        .url(HostConfig.getInstance().getSpaceBaseUrl() + idbean.getIdcardFrontPic()).imageView(ivFront).build());
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                ImageConfigImpl.builder().isCrossFade(true).placeholder(R.drawable.ic_placeholder_list)
                        .fallback(R.drawable.identify_back).errorPic(R.drawable.identify_back)
                        .url(HostConfig.getInstance().getSpaceBaseUrl() + idbean.getIdcardBackPic()).imageView(ivBack).build());
        // Only the type "update" unlocks the form; any other type shows the saved data read-only.
        if (idbean.getType().equals("update")) {
            setInputEnabled(true);
        } else {
            setInputEnabled(false);
        }
    }

    /**
     * Disabling the image views also blocks their scan click handlers.
     */
    private void setInputEnabled(boolean enabled) {
        ivFront.setEnabled(enabled);
        ivBack.setEnabled(enabled);
        etName.setEnabled(enabled);
        etId.setEnabled(enabled);
    }

    @Override
    public void showToken(String token) {
        this.license = token;
    }

    @Override
    public void showIdentify(IdentifyBean idbean) {
        // Overwrites anything the user has already typed with the values recognised from the front
        // image.
        etName.setText(idbean.getCards().getName());
        etId.setText(idbean.getCards().getIdCardNumber());

    }

    @Override
    public void showIdMessage(String message) {
        // Moves the host to index 1, then posts the message as a String event on the default
        // EventBus.
        listener.onIndexChanged(1);
        EventBus.getDefault().post(message);
    }

    @Override
    public void b_() {
        // Shows the shared loading dialog over the host activity; d_ dismisses it.
        LoadingDialogHelper.getInstance().show(getActivity());
    }

    @Override
    public void d_() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void a_(@NonNull String message) {
        // A null message throws before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void e_() {

    }

}
