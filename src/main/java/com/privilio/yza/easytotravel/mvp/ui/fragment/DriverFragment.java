/*
 * Shows a driver's licence step: it loads the saved licence details and images, lets the user
 * photograph the front and back, uploads each photo and fills the text fields from a recognition
 * call. Photos are written to fixed files on external storage, and onActivityResult previews the
 * captured file and passes its path to uploadImage. uploadImage sends the file to Qiniu, stores
 * the returned key as the front or back image in driveBean, then calls loadRecognizedInfo.
 * submitDriveInfo needs both image keys and all five fields before it posts driveBean and passes
 * index 2 to the host's onIndexSelected. driveBean is the state every one of these steps reads or
 * writes.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.privilio.yza.easytotravel.app.utils.ImageUtils;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.QiniuUploader;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.ProfileContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.DriverBean;
import com.privilio.yza.easytotravel.mvp.model.request.DriveBean;
import com.privilio.easytotravel.mvp.presenter.DriverPresenter;
import com.privilio.yza.easytotravel.mvp.ui.activity.UploadCertificateActivity;
import com.privilio.yza.easytotravel.mvp.ui.listener.OnIndexSelectedListener;
import com.privilio.yza.easytotravel.mvp.ui.widget.WaterBitmapTransformation;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverFragment extends BaseFragment<DriverPresenter> implements ProfileContract.ProfileView {
    Unbinder unbinder;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.iv_font)
    ImageView ivFont;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_drive)
    EditText etDrive;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.et_num)
    EditText etNum;
    /**
     * Set in onAttach by casting the context, so any host other than UploadCertificateActivity
     * throws ClassCastException.
     */
    private OnIndexSelectedListener uploadStepController;

    private String storageDir;
    private String frontFileName;
    private String backFileName;
    /**
     * Read from the "code" argument in initData and passed to every Qiniu upload.
     */
    private String uploadCode;
    // 0 为正面，1 为反面，同时作为拍照的 requestCode
    public int currentSide = 0;
    @BindView(R.id.layout_front)
    RelativeLayout layoutFront;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.info_content_ll)
    View infoContentLl;

    public static DriverFragment newInstance() {
        return new DriverFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        uploadStepController = (UploadCertificateActivity) context;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable 
                                   ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.driver_fragment_layout, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The caller must set the arguments before this runs, because newInstance sets none.
        uploadCode = getArguments().getString("code");
        initStoragePaths();
        // The load is asynchronous, so initData returns before driveBean is replaced.
        loadDriveInfo();
        AppUtils.setViewEnabledRecursive(infoContentLl, false);
    }

    /**
     * Starts empty and is replaced as a whole when the saved licence loads. Uploads and
     * recognition write into whichever instance is current, and submit sends that instance.
     */
    private DriveBean driveBean = new DriveBean();

    private void loadDriveInfo() {
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(CustomerInfoApi.class)
                .getDriverLicense()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DriveBean>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<DriveBean> response) {
                        handleDriveResponse(response);
                    }

                    public void handleDriveResponse(BaseResponse<DriveBean> response) {
                        // On failure nothing changes, so driveBean keeps its empty image keys and
                        // submit will ask for both photos.
                        if (response.isSuccess()) {
                            driveBean = response.getData();
                            etName.setText(driveBean.getDriverName());
                            etDrive.setText(driveBean.getDriverLicenseNo());
                            etType.setText(driveBean.getAllowVehicleModel());
                            etDate.setText(driveBean.getDriverEffectiveDate());
                            etNum.setText(driveBean.getDriverArchivesNo());
                            // Both previews use WaterBitmapTransformation. optionalTransform skips
                            // it for resource types it cannot transform rather than failing.
                            RequestOptions options = new RequestOptions()
                                    .optionalTransform(new WaterBitmapTransformation(getContext()));
                            // Saved images are relative keys, turned into URLs by prefixing the
                            // space base URL. An empty key leaves the current image view as it is.
                            if (!TextUtils.isEmpty(driveBean.getFront()))
                                Glide.with(getContext())
                                        .load(HostConfig.getInstance().getSpaceBaseUrl() + driveBean.getFront())
                                        .apply(options)
                                        .into(ivFont);
                            if (!TextUtils.isEmpty(driveBean.getBack()))
                                Glide.with(getContext())
                                        .load(HostConfig.getInstance().getSpaceBaseUrl() + driveBean.getBack())
                                        .apply(options)
                                        .into(ivBack);
                        }
                    }
                });
    }


    /**
     * Tells uploadImage which side a result belongs to. The click handlers set it, and
     * onActivityResult overwrites it from the request code.
     */
    private boolean isFrontSide = true;


    /**
     * Each side has one fixed file in this folder, so a new capture overwrites the previous photo
     * of the same side.
     */
    private void initStoragePaths() {
        File file = new File(Environment.getExternalStorageDirectory() + "/秒台车/驾驶证/");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Ends with a slash, so takePhoto and onActivityResult append file names to it directly.
        storageDir = Environment.getExternalStorageDirectory() + "/秒台车/驾驶证/";
        frontFileName = "font.png";
        backFileName = "back.png";
    }

    @OnClick(R.id.layout_front)
    void font() {
        // startActivityForResult returns at once and the result comes later, so setting
        // isFrontSide after takePhoto still happens before the result is handled.
        takePhoto(0);
        isFrontSide = true;
    }

    @OnClick(R.id.layout_back)
    void back() {
        takePhoto(1);
        isFrontSide = false;
    }

    @OnClick(R.id.btn_upload)
    void upload1() {
        // A failure to build the analytics payload is only logged, and the submit still runs.
        try {
            JSONObject json = new JSONObject();
            json.putOpt("上传位置", "驾驶证");
            ZhugeSDK.getInstance().track(getActivity(), "点击个人信息-上传证件-上传", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        submitDriveInfo();
    }

    public void submitDriveInfo() {
        // Image keys are checked before the text fields, front before back, so a missing photo is
        // reported first.
        if (TextUtils.isEmpty(driveBean.getFront())) {
            ArmsUtils.makeText(getContext(), "请上传驾驶证正面图片");
            return;
        }
        if (TextUtils.isEmpty(driveBean.getBack())) {
            ArmsUtils.makeText(getContext(), "请上传驾驶证反面图片");
            return;
        }
        String name = etName.getText().toString().trim();
        String drive = etDrive.getText().toString().trim();
        String type = etType.getText().toString().trim();
        String date = etDate.getText().toString().trim();
        String num = etNum.getText().toString().trim();
        // Any one field left blank after trimming blocks the submit and shows the retake prompt.
        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(drive)
                || TextUtils.isEmpty(type)
                || TextUtils.isEmpty(date)
                || TextUtils.isEmpty(num)) {
            Toast.makeText(getActivity(), "请重拍清晰的照片", Toast.LENGTH_LONG).show();
            return;
        }
        // The trimmed field values overwrite what the saved record or recognition put in
        // driveBean, including the archive number set during recognition.
        driveBean.setAllowVehicleModel(type);
        driveBean.setDriverArchivesNo(num);
        driveBean.setDriverEffectiveDate(date);
        driveBean.setDriverLicenseNo(drive);
        driveBean.setDriverName(name);
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(PaymentCardApi.class)
                .updateDriverLicense(driveBean)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        handleSubmitResponse(response);
                    }

                    public void handleSubmitResponse(BaseResponse<String> response) {
                        ArmsUtils.makeText(getContext(), response.getMsg());
                        // The server message is shown on success and on failure, but only success
                        // advances the host to index 2.
                        if (response.isSuccess()) {
                            uploadStepController.onIndexSelected(2);
                        }
                    }
                });
    }


    /**
     * 调用系统相机
     *
     * @param side 正面或反面
     */
    public void takePhoto(int side) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                File photoFile = null;
                if (side == 0) {
                    photoFile = new File(storageDir + frontFileName);
                    currentSide = 0;
                } else {
                    photoFile = new File(storageDir + backFileName);
                    currentSide = 1;
                }
                Uri photoUri = FileProvider.getUriForFile(getActivity(), "com.privilio.yza.easytotravel.provider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The camera writes the full-size image to photoUri, so onActivityResult reads the
                // file and not the returned intent.
                startActivityForResult(cameraIntent, currentSide);
            }
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            Uri uri;
            if (side == 0) {
                uri = Uri.fromFile(new File(storageDir, frontFileName));
                currentSide = 0;
            } else {
                uri = Uri.fromFile(new File(storageDir, backFileName));
                currentSide = 1;
            }

            cameraIntent.putExtra("orientation", 0);
            //指定拍照后图片的创建地址
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            //启动Activity专属的回调请求值（requestCode），待回调后调用
            startActivityForResult(cameraIntent, currentSide);
        }

    }

    public void uploadImage(String picPath) {
        // Copied to a final local before the asynchronous upload, so a later tap on the other side
        // cannot change which key this result fills.
        final boolean front = isFrontSide;
        QiniuUploader.getInstance().upload(new File(picPath), null, uploadCode, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject value) {
                if (info.isOK()) {
                    // 上传成功
                    try {
                        // The key from the response body is what gets stored and sent to
                        // recognition. If the key is missing, a JSONException is thrown and the
                        // failure toast is shown.
                        String url = value.getString("key");
                        if (front) {
                            driveBean.setFront(url);
                        } else {
                            driveBean.setBack(url);
                        }
                        //识别图片
                        loadRecognizedInfo(url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ArmsUtils.makeText(getContext(), "图片上传失败，请重试");
                    }
                } else {
                    ArmsUtils.makeText(getContext(), "图片上传失败，请重试");
                }
            }
        }, null);

    }

    /**
     * 图片上传后
     * 执行识别照片
     *
     * @param url 上传后的图片 key
     */
    public void loadRecognizedInfo(String url) {
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(PaymentCardApi.class)
                .ocrDriverLicense(url, 2)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DriverBean>>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<DriverBean> response) {
                        handleRecognizeResponse(response);
                    }

                    public void handleRecognizeResponse(BaseResponse<DriverBean> response) {
                        if (response.isSuccess()) {
                            DriverBean data = response.getData();
                            // A result with a second part is treated as the back side and fills
                            // only the archive number, which is also written to driveBean.
                            // Otherwise the main part fills the other four fields, which reach
                            // driveBean only when submit copies them.
                            if (data.getSecond() != null) {
                                etNum.setText(data.getSecond().getFileNumber());
                                driveBean.setDriverArchivesNo(data.getSecond().getFileNumber());
                            } else {
                                etName.setText(data.getMain().getName());
                                etDrive.setText(data.getMain().getLicenseNumber());
                                etType.setText(data.getMain().getClassX());
                                etDate.setText(data.getMain().getValidDate());
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns here, leaving the previous preview, key and isFrontSide
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        RequestOptions options = new RequestOptions()
                .optionalTransform(new WaterBitmapTransformation(getContext()));
        // requestCode is the 0 or 1 that takePhoto passed; unlike the fields, it survives a
        // recreated fragment.
        isFrontSide = requestCode == 0;
        // Request codes other than 0 and 1 match no case and do nothing further.
        switch (requestCode) {
            case 0:
                String url = storageDir + frontFileName;
                // The compressed bitmap is used only for the preview; uploadImage is given the
                // path of the original file.
                Bitmap bitmap = ImageUtils.compressImageFile(url);
                Glide.with(getContext())
                        .load(bitmap)
                        .apply(options)
                        .into(ivFont);
                uploadImage(url);
                break;
            case 1:
                String url2 = storageDir + backFileName;
                Bitmap bitmap2 = ImageUtils.compressImageFile(url2);
                Glide.with(getContext()).load(bitmap2).apply(options).into(ivBack);
                uploadImage(url2);
                break;
        }
    }

    /**
     * 显示loading
     */
    @Override
    public void b_() {
        LoadingDialogHelper.getInstance().show(getContext());
    }

    /**
     * 隐藏loading
     */
    @Override
    public void d_() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void a_(@NonNull String message) {
        // checkNotNull rejects a null message before it reaches the snackbar.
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

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Does nothing, so no component injects this fragment. The network calls above get their
     * services directly from the app component instead.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }


}
