/*
 * Shows and edits the customer's profile (avatar, nickname and sex) and links to the other profile
 * screens. initData builds a bottom-sheet sex picker, then starts loadUserInfo and
 * fetchUploadToken, which finish in any order. loadUserInfo fills baseInfo and the views, and the
 * picker's save step needs that baseInfo because it resends the nickname. An avatar change runs
 * from onAvatar through the picker result in onActivityResult to uploadAvatar, which needs
 * uploadToken, and then to saveAvatarUrl, which stores the uploaded key on the server. Successful
 * edits post a UserUpdateEvent on the default EventBus.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.GlideImageLoader2;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.ImageUtils;
import com.privilio.yza.easytotravel.app.utils.ImageUtils2;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.QiniuUploader;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseInfoResult;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.event.UserUpdateEvent;
import com.privilio.yza.easytotravel.mvp.ui.adapter.SelectDialogAdapter;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhuge.analysis.stat.ZhugeSDK;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 个人信息页面
 */
public class PersonActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {

    /**
     * Click target for toAuthBqs, which opens AuthActivity.
     */
    @BindView(R.id.ll_auth_bqs)
    LinearLayout llAuthBqs;
    /**
     * Request codes matched in onActivityResult; onAvatar passes the literal 1 to the picker,
     * which is the same value as REQUEST_CODE_AVATAR.
     */
    private final int REQUEST_CODE_AVATAR = 1;
    private final int REQUEST_CODE_NAME = 100;
    private final int REQUEST_CODE_RELOAD = 101;

    /**
     * Created in initData; onAvatar and onUploadCard use it before they open screens that need
     * storage and camera access.
     */
    private RxPermissions rxPermissions;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_certification_status)
    TextView tvCerStatus;
    @BindView(R.id.ll_certification)
    LinearLayout lltCer;

    /**
     * Labels shown in the sex picker, in this order; the click handler maps the first label to
     * code 1 and any other to code 2.
     */
    private String[] sexOptions = {"男", "女"};
    /**
     * Sex code sent with updateCustomerInfo, either 1 or 2, set by loadUserInfo or the picker; it
     * stays 0 until one of them runs.
     */
    private int sex;
    /**
     * Last profile returned by loadUserInfo; null until a successful response, and the picker
     * skips saving while it is null.
     */
    private BaseInfoResult baseInfo;
    /**
     * Token from fetchUploadToken, passed to uploadAvatar; null until that request has returned.
     */
    private String uploadToken;
    private SelectDialogAdapter sexAdapter;
    /**
     * The picker sheet and its adapter are built once in initData and reused on every ll_sex
     * click.
     */
    private BottomSheetDialog sexDialog;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.person_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(this);

        // Inflated with no parent because setContentView on the bottom sheet attaches it.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
        sexDialog = new BottomSheetDialog(this);
        sexDialog.setContentView(view);
        RecyclerView recyclerView=view.findViewById(R.id.rv_select);
        RecyclerView.ItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.height_0_5).build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sexAdapter=new SelectDialogAdapter(Arrays.asList(sexOptions));
        recyclerView.setAdapter(sexAdapter);
        // Tapping the sheet's title row only closes the sheet; see onTitleClick.
        view.findViewById(R.id.rl_title).setOnClickListener(view1 -> onTitleClick(view1));
        sexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps by label, not by index: tapping position 0 gives code 1 and tapping
                // position 1 gives code 2.
                if (sexOptions[position].equals("男")) {
                    sex = 1;
                } else {
                    sex = 2;
                }

                //保存性别
                sexDialog.dismiss();
                // The update resends baseInfo's nickname together with the new sex, so nothing is
                // saved before loadUserInfo has filled baseInfo; the local sex field is already
                // changed by then.
                if (baseInfo == null) return;

                // Runs without a loading dialog; failures are handed to the app component's
                // rxErrorHandler through ErrorHandleSubscriber.
                ArmsUtils.obtainAppComponentFromContext(PersonActivity.this)
                        .repositoryManager()
                        .obtainRetrofitService(CustomerInfoApi.class)
                        .updateCustomerInfo(baseInfo.getNickName(), sex)
                        .compose(RxTransformers.withoutLoading(PersonActivity.this))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(PersonActivity.this).rxErrorHandler()) {
                            @Override
                            public void onNext(BaseResponse<String> resp) {
                                if (resp.isSuccess()) {
                                    // The label changes only after the server accepts the update.
                                    // It uses the tapped position captured by the listener:
                                    // tapping position 1 sends sex 2 and then shows sexOptions[1].
                                    tvSex.setText(sexOptions[position]);
                                    EventBus.getDefault().post(new UserUpdateEvent());
                                } else {
                                    ArmsUtils.makeText(PersonActivity.this, resp.getMsg());
                                }

                            }
                        });

            }
        });

        // Both requests start at once. The token is needed only later, when an avatar has been
        // picked.
        loadUserInfo();
        fetchUploadToken();
    }


    /**
     * Requests an upload token from the payment-card API and keeps whatever data the response
     * carries; there is no loading dialog, and errors go to rxErrorHandler.
     */
    private void fetchUploadToken() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(PaymentCardApi.class)
                .buildQiniuUploadToken()
                .compose(RxTransformers.withoutLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> resp) {
                        uploadToken = resp.getData();
                    }
                });
    }

    /**
     * Requests both storage permissions and the camera permission together. RxPermissions emits
     * true only when all three are granted, and only then does the Matisse picker open for a
     * single JPEG or PNG. In-picker capture is enabled, and the named FileProvider authority is
     * used for the captured file. The result comes back in onActivityResult with request code 1.
     */
    @OnClick(R.id.ll_avatar)
    public void onAvatar() {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(grant -> {
                    if (grant) {
                        Matisse.from(this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.privilio.yza.easytotravel.provider"))
                                .maxSelectable(1)
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.photo_item_width))
                                .restrictOrientation(-1)
                                .thumbnailScale(0.8f)
                                .imageEngine(new GlideImageLoader2())
                                .forResult(1);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Each case below relies on the data that the returning
        // screen puts in the intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only refetches the profile.
                case REQUEST_CODE_RELOAD:
                    loadUserInfo();
                    break;
                case REQUEST_CODE_NAME:
                    // Shows the returned nickname at once, then reloads the profile so that
                    // baseInfo carries the new name for later sex updates.
                    String name = data.getStringExtra("name");
                    tvName.setText(name);
                    loadUserInfo();
                    EventBus.getDefault().post(new UserUpdateEvent());
                    break;
                case REQUEST_CODE_AVATAR:
                    // maxSelectable(1) in onAvatar means the first URI is the chosen image.
                    List<Uri> uriList = Matisse.obtainResult(data);
                    Uri uri = uriList.get(0);
                    // Shows the local image immediately; the server copy is loaded only on a later
                    // loadUserInfo.
                    ivAvatar.setImageURI(uri);
                    //upload image to qiniu sever

                    String path = ImageUtils.copyUriToCacheFile(this, getContentResolver(), uri);
                    Bitmap origin = BitmapFactory.decodeFile(path);
                    ImageUtils2.compressBitmap(origin, 50);
                    // Uploads the cache-file copy of the content URI, because the uploader takes a
                    // File rather than a URI.
                    uploadAvatar(path);
                    break;
            }
        }
    }

    /**
     * Fetches the profile with a loading dialog. On a successful response it replaces baseInfo
     * before the session check, so baseInfo is updated even when the views are not.
     */
    private void loadUserInfo() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(CustomerInfoApi.class)
                .getCustomerInfo()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseInfoResult>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<BaseInfoResult> resp) {
                        if (resp.isSuccess()) {
                            baseInfo = resp.getData();
                            // Nothing is drawn when no session is active or the data is null.
                            if (!SessionHelper.isSessionActive() || baseInfo == null) {
                                return;
                            }

                            // The stored picture value is relative: a non-empty value such as
                            // a.jpg is loaded from the HostConfig space base URL followed by
                            // a.jpg.
                            String avatarUrl = baseInfo.getCstmPic();

                            if (!TextUtils.isEmpty(avatarUrl)) {
                                Glide.with(PersonActivity.this)
                                        .load(HostConfig.getInstance().getSpaceBaseUrl() + baseInfo.getCstmPic())
                                        .into(ivAvatar);
                            }
                            //loading user info
                            tvName.setText(baseInfo.getNickName());

                            //性别
                            if (baseInfo.getSex() == 1) {
                                // Only codes 1 and 2 are handled; any other value leaves both the
                                // label and sex as they were.
                                tvSex.setText("男");
                                sex = 1;
                            } else if (baseInfo.getSex() == 2) {
                                tvSex.setText("女");
                                sex = 2;
                            }

                        }
                    }

                });

    }

    /**
     * Uploads with the token fetched at startup. The returned key is saved only when info.isOK() is
     * true.
     */
    public void uploadAvatar(String path) {
        // The completion callback reads the stored key from the response JSON rather than from its
        // key argument.
        QiniuUploader.getInstance().upload(new File(path), null, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        String qiniurl = response.getString("key");
                        saveAvatarUrl(qiniurl);
                    } catch (JSONException e) {
                        // If the response has no key field, the error is only printed: the server
                        // keeps the old avatar while the local preview shows the new one.
                        e.printStackTrace();
                    }
                }
            }
        }, null);
    }

    /**
     * Saves the uploaded key as the head picture. On success it shows the server's message and
     * posts UserUpdateEvent; an unsuccessful response produces no feedback here.
     */
    private void saveAvatarUrl(String url) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CustomerInfoApi.class)
                .updateHeadPic(url)
                .compose(RxTransformers.withoutLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> resp) {
                        if (resp.isSuccess()) {
                            ArmsUtils.makeText(PersonActivity.this, resp.getMsg());
                            EventBus.getDefault().post(new UserUpdateEvent());
                        }
                    }
                });
    }

    @OnClick(R.id.ll_accessory)
    public void upload() {
        Intent intent = new Intent(this, UploadActivity.class);
        startActivity(intent);
    }

    /**
     * Passes the shown nickname, trimmed. The new name comes back under the same "name" extra with
     * REQUEST_CODE_NAME.
     */
    @OnClick(R.id.ll_name)
    public void onName() {
        Intent intent = new Intent(this, NicknameActivity.class);
        intent.putExtra("name", tvName.getText().toString().trim());
        startActivityForResult(intent, REQUEST_CODE_NAME);
    }

    @OnClick(R.id.ll_sex)
    public void sex() {
        sexDialog.show();
    }


    //基本信息
    @OnClick(R.id.ll_base_info)
    public void onBaseInfo() {
        // Logs an analytics event before opening the screen.
        ZhugeSDK.getInstance().track(this, "点击个人信息-基本信息");
        Intent intent = new Intent(this, BaseInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Uses the same three permissions as onAvatar. The tracking call and the upload screen both
     * run only when every permission is granted.
     */
    @OnClick(R.id.ll_upload_card)
    public void onUploadCard() {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(grant -> {
                    if (grant) {
                        ZhugeSDK.getInstance().track(this, "点击个人信息-上传证件");
                        startActivity(new Intent(this, UploadCertificateActivity.class));
                    }
                });
    }

    @OnClick(R.id.ll_set_password)
    public void password() {
        startActivity(new Intent(this, ModifyPasswordActivity.class));
    }

    /**
     * b_ and d_ show and hide the loading dialog through LoadingDialogHelper.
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
     * A null message fails in checkNotNull before any snackbar is shown.
     */
    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Used by toAuthBqs. A null intent fails in checkNotNull before ArmsUtils.startActivity is
     * called.
     */
    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {
        finish();
    }


    /**
     * Left empty: there is no injected presenter, and every API is obtained directly from the app
     * component's repository manager.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void onTitleClick(View view) {
        sexDialog.dismiss();
    }

    /**
     * Goes through a, so the intent is null-checked and then started by ArmsUtils.startActivity.
     */
    @OnClick(R.id.ll_auth_bqs)
    public void toAuthBqs() {
        a(new Intent(this, AuthActivity.class));

    }


}
