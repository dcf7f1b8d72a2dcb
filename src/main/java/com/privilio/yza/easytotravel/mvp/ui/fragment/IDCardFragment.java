/*
 * Runs an ID card capture step that works in four stages. It loads a saved identity record through
 * the presenter. After camera and storage permission it scans the front and back with a scanner
 * activity, uploads each scan to Qiniu, and asks the presenter to recognize the uploaded image so
 * the text fields get filled. upload requires both image keys and all nine fields, then copies
 * them into the Identify from showIdentify, submits it, and on success tells the host activity to
 * select index 1. The image keys and the identify record are shared between the scan callbacks,
 * showIdentify and upload, so identify has to arrive before a submit.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.QiniuUploader;
import com.privilio.yza.easytotravel.di.component.IDCardComponent;
import com.privilio.yza.easytotravel.di.module.IDCardModule;
import com.privilio.yza.easytotravel.mvp.contract.IdentifyContract;
import com.privilio.yza.easytotravel.mvp.model.entity.Identify;
import com.privilio.yza.easytotravel.mvp.model.entity.IdentifyBean;
import com.privilio.easytotravel.mvp.presenter.IDCardPresenter;
import com.privilio.yza.easytotravel.mvp.ui.activity.UploadCertificateActivity;
import com.privilio.yza.easytotravel.mvp.ui.listener.OnIndexSelectedListener;
import com.privilio.yza.easytotravel.mvp.ui.widget.WaterBitmapTransformation;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.json.JSONException;
import org.json.JSONObject;

public class IDCardFragment extends BaseFragment<IDCardPresenter> implements IdentifyContract.IdentifyView {

    /**
     * Lets onActivityResult recognize the result of the scan started in launchScanActivity.
     */
    private static final int REQUEST_CODE_SCAN = 100;
    /**
     * Sent as the scanner's "side" extra and read back from its result; any value other than
     * SIDE_FRONT is handled as the back.
     */
    private static final int SIDE_FRONT = 0;
    private static final int SIDE_BACK = 1;
    Unbinder unbinder;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_nation)
    EditText etNation;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.et_validate)
    EditText etValidate;
    @BindView(R.id.et_sign)
    EditText etSign;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_address2)
    EditText etAddress2;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.info_content_ll)
    LinearLayout infoContentLl;
    private OnIndexSelectedListener callback;
    /**
     * Storage keys of the front and back images. They are set from a saved record in showIdentify
     * or from an upload response, and upload refuses to submit while either one is empty.
     */
    private String frontImageKey;
    private String backImageKey;
    /**
     * Record delivered by showIdentify; upload writes the form into this same object and submits
     * it.
     */
    private Identify identify;
    /**
     * Read from the "code" argument and passed to the uploader with every scanned image.
     */
    private String code;

    public static IDCardFragment newInstance() {
        IDCardFragment fragment = new IDCardFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module holding this view, then injects this fragment's
        // fields, including mPresenter.
        IDCardComponent.builder()
                .appComponent(appComponent)
                .idCardModule(new IDCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to UploadCertificateActivity; any other host throws
        // ClassCastException on attach.
        callback = (UploadCertificateActivity) context;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_idcard, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The fragment needs an arguments Bundle with a "code" entry, and newInstance does not set
        // one, so whoever creates the fragment has to.
        code = arguments.getString("code");/* 获取参数  */
        mPresenter.requestIdCardInfo();

        startLicenseCheck();
        // Passes false so the info container's views are disabled; the fields get their values
        // from recognition or the saved record instead of being typed.
        AppUtils.setViewEnabledRecursive(infoContentLl,false);
    }

    private void startLicenseCheck() {
        final String uuid = AppUtils.getUuid();
        // Fetching the license makes a network request, so it runs on a new thread instead of
        // blocking the UI thread during initData.
        new Thread(() -> activateLicense(uuid)).start();
    }

    private void activateLicense(final String uuid) {
        Manager manager = new Manager(getContext());
        IDCardQualityLicenseManager idcardLicenseManager = new IDCardQualityLicenseManager(getContext());
        // The quality license manager is registered before takeLicenseFromNetwork so the request
        // covers it; checkCachedLicense then runs after the fetch on the same thread.
        manager.registerLicenseManager(idcardLicenseManager);
        //调用接口在线获取授权
        manager.takeLicenseFromNetwork(uuid);
        idcardLicenseManager.checkCachedLicense();
    }


    @OnClick(R.id.iv_front)
    public void detectFront() {
        requestPermissionsAndScan(SIDE_FRONT);
    }

    @OnClick(R.id.iv_back)
    public void detectBack() {
        requestPermissionsAndScan(SIDE_BACK);
    }

    @OnClick(R.id.btn_upload)
    public void upload() {
        // The photo checks come before the field checks, so a missing image is reported first.
        if (TextUtils.isEmpty(frontImageKey)) {
            ArmsUtils.makeText(getContext(), "请上传身份证正面照片");
            return;
        }

        if (TextUtils.isEmpty(backImageKey)) {
            ArmsUtils.makeText(getContext(), "请上传身份证反面照片");
            return;
        }

        String name = etName.getText().toString().trim();
        String nation = etNation.getText().toString().trim();
        String age = etAge.getText().toString().trim();
        String sex = etSex.getText().toString().trim();
        String no = etNo.getText().toString().trim();
        String validate = etValidate.getText().toString().trim();
        String sign = etSign.getText().toString().trim();
        String address1 = etAddress.getText().toString().trim();
        String address2 = etAddress2.getText().toString().trim();

        // Any field that is empty after trimming, for example a name made only of spaces, blocks
        // submission. The prompt asks for a clearer retake because the fields come from
        // recognizing the photos.
        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(nation)
                || TextUtils.isEmpty(age)
                || TextUtils.isEmpty(sex)
                || TextUtils.isEmpty(no)
                || TextUtils.isEmpty(validate)
                || TextUtils.isEmpty(sign)
                || TextUtils.isEmpty(address1)
                || TextUtils.isEmpty(address2)) {
            Toast.makeText(getActivity(), "请重拍清晰的照片", Toast.LENGTH_LONG).show();
            return;
        }

        // nation goes to race, sign to issuer and the second address to city, the same mapping
        // showIdentify uses to fill the fields.
        identify.setFront(frontImageKey);
        identify.setBack(backImageKey);
        identify.setName(name);
        identify.setRace(nation);
        identify.setAge(age);
        identify.setGender(sex);
        identify.setIdcard(no);
        identify.setValidDate(validate);
        identify.setIssuedBy(sign);
        identify.setAddress(address1);
        identify.setCity(address2);
        // A successful submit comes back through onSubmitSuccess.
        mPresenter.submitIdentify(identify);
    }

    /**
     * 申请相机和存储权限后启动身份证扫描Activity
     *
     * @param windowFlag 身份证正反面标志，0 为正面，1 为反面
     */
    public void requestPermissionsAndScan(final int windowFlag) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The subscriber receives one Boolean, which is true only if both permissions are granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> onPermissionResult(windowFlag, granted));
    }

    private void onPermissionResult(int windowFlag, Boolean granted) throws Exception {
        // Boolean.TRUE.equals treats null as a denial; a denial starts no scan and shows no
        // message.
        if (Boolean.TRUE.equals(granted)) {
            launchScanActivity(windowFlag);
        }
    }

    private void launchScanActivity(int windowFlag) {
        Intent intent = new Intent(getContext(), IDCardScanActivity.class);
        // 0 为正面，1 为反面
        intent.putExtra("side", windowFlag);
        intent.putExtra("isvertical", false);
        this.startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, and cancelled scans, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            // 获取身份证的正反面标志
            int sideType = data.getIntExtra("side", 0);

            byte[] portrait = data.getByteArrayExtra("idcardImg");
            // The bitmap is only for the preview; the raw bytes are what gets uploaded.
            Bitmap idCardImage = BitmapFactory.decodeByteArray(portrait, 0, portrait.length);
            // Uses the same transformation as showIdentify, so scanned and saved images are
            // displayed the same way.
            RequestOptions requestOptions = new RequestOptions()
                    .optionalTransform(new WaterBitmapTransformation(getContext()));

            if (sideType == SIDE_FRONT) {
                Glide.with(getContext())
                        .load(idCardImage)
                        .apply(requestOptions)
                        .into(ivFront);
            } else {
                Glide.with(getContext())
                        .load(idCardImage)
                        .apply(requestOptions)
                        .into(ivBack);
            }
            // The preview is queued before the upload finishes, so the image appears before its
            // key exists; upload stays blocked until the handler stores the key.
            uploadScannedImage(sideType, portrait);
        }
    }

    private void uploadScannedImage(final int side, byte[] imgData) {
        // The key argument is null, so the handler takes the stored key from the response's "key"
        // field.
        QiniuUploader.getInstance().upload(
                imgData,
                null,
                code,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // A failed upload leaves this side's key unchanged, so a previously
                        // uploaded key, or the saved record's key, still satisfies upload.
                        if (info.isOK()) {
                            try {
                                String key1 = response.getString("key");
                                if (side == SIDE_FRONT) {
                                    frontImageKey = key1;
                                } else {
                                    backImageKey = key1;
                                }
                                // Asks the presenter to recognize the image just stored; the
                                // result comes back through showIdentifyBean.
                                mPresenter.requestIdentifyBean(key1,1);
                            } catch (JSONException e) {
                                // A response without "key" is only logged, and the side's key
                                // keeps its earlier value.
                                e.printStackTrace();
                            }
                        }
                    }
                },
                null
        );
    }

    @Override
    public void b_() {
        // Shows the shared loading dialog; d_ dismisses the same instance.
        LoadingDialogHelper.getInstance().show(getContext());
    }

    @Override
    public void d_() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void a_(@NonNull String s) {
        Preconditions.checkNotNull(s);
        ArmsUtils.snackbarText(s);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onSubmitSuccess() {
        // Tells the host activity to select index 1.
        callback.onIndexSelected(1);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void e_() {

    }

    /**
     * Loads both saved images by appending each stored key to the space base URL, then copies the
     * record into the fields so the user can submit it without rescanning.
     */
    @Override
    public void showIdentify(Identify identify) {
        this.identify = identify;

        RequestOptions requestOptions = new RequestOptions()
                .optionalTransform(new WaterBitmapTransformation(getContext()));
        Glide
                .with(getContext())
                .load(HostConfig.getInstance().getSpaceBaseUrl() + identify.getFront())
                .apply(requestOptions)
                .into(ivFront);

        Glide
                .with(getContext())
                .load(HostConfig.getInstance().getSpaceBaseUrl() + identify.getBack())
                .apply(requestOptions)
                .into(ivBack);

        // Saved keys count as uploaded images, so upload passes its photo checks without a new
        // scan.
        frontImageKey = identify.getFront();
        backImageKey = identify.getBack();
        etName.setText(identify.getName());
        etSex.setText(identify.getGender());
        etAge.setText(identify.getAge());
        etNation.setText(identify.getRace());
        etNo.setText(identify.getIdcard());
        etValidate.setText(identify.getValidDate());
        etSign.setText(identify.getIssuedBy());
        etAddress.setText(identify.getAddress());
        etAddress2.setText(identify.getCity());
    }

    @Override
    public void showIdentifyBean(IdentifyBean identifyBean) {

        IdentifyBean.CardsBean cards = identifyBean.getCards();

        // A "front" result fills the personal fields, and any other side fills only validity and
        // issuer. Each scan therefore updates just the fields its side carries and keeps the
        // others.
        if (cards.getSide().equals("front")) {
            etName.setText(cards.getName());
            etSex.setText(cards.getGender());
            etAge.setText(cards.getAge());
            etNation.setText(cards.getRace());
            etNo.setText(cards.getIdCardNumber());
            etAddress.setText(cards.getAddress());
            etAddress2.setText(cards.getCity());
        } else {
            etValidate.setText(cards.getValidDate());
            etSign.setText(cards.getIssuedBy());
        }
    }
}
