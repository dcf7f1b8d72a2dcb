/*
 * Runs an identity-card form in which the user photographs the front and back of a card. Each
 * photo is uploaded with a code taken from the fragment arguments, and the returned key is sent
 * for recognition. The recognised fields go into the text fields and into one shared Identify
 * object. Text watchers copy every edit, typed or set in code, into that same object, so it is
 * what gets submitted. At start the fragment also loads any saved identity and fills the form and
 * both previews. Submitting needs both image keys and all nine fields; on success it moves the
 * host activity to step 1.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.bumptech.glide.Glide;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.EditTextHelper;
import com.privilio.yza.easytotravel.app.utils.RxLifecycleUtils;
import com.privilio.yza.easytotravel.mvp.contract.IdentifyContract;
import com.privilio.yza.easytotravel.mvp.model.api.service.IdentifyApi;
import com.privilio.yza.easytotravel.mvp.model.api.service.IdentifyInfoApi;
import com.privilio.yza.easytotravel.mvp.model.local.cache.IdentityCache;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.Identify;
import com.privilio.yza.easytotravel.mvp.model.entity.IdentifyBean;
import com.privilio.yza.easytotravel.mvp.ui.callback.UploadStepController;
import com.privilio.yza.easytotravel.mvp.ui.activity.UploadCertificateActivity;
import com.privilio.yza.easytotravel.mvp.ui.utils.BitmapLoader;
import com.privilio.yza.easytotravel.mvp.ui.utils.CardFieldFormatter;
import com.privilio.yza.easytotravel.mvp.ui.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.mvp.ui.utils.QiniuUploader;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the contract view, but the dialog and message methods only forward to shared helpers;
 * the real work runs through the camera, upload, recognition and submit chain below.
 */
public class IdentifyFragment extends BaseFragment implements IdentifyContract.View2{

    @BindView(R.id.layout_front)
    RelativeLayout layoutFront;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.et_name)
    EditText etName;  //姓名
    @BindView(R.id.et_nation)
    EditText etNation;    //民族
    @BindView(R.id.et_age)
    EditText etAge;   //年龄
    @BindView(R.id.et_sex)
    EditText etSex;    //性别
    @BindView(R.id.et_identify)
    EditText etIdentify;
    @BindView(R.id.et_deadline)
    EditText etDeadline;  //有效时间
    @BindView(R.id.et_sign)
    EditText etSign;    //签发机关
    @BindView(R.id.et_address)
    EditText etAddress; //地址
    @BindView(R.id.et_regist)
    EditText etRegist;   //户籍
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.iv_font)
    ImageView ivFont;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Assigned in onAttach from the hosting activity and used only after a successful submit to
     * advance to the next step.
     */
    private UploadStepController uploadStepController;

    /**
     * Holds 0 for the front and 1 for the back, and is also the request code passed to the camera,
     * so onActivityResult knows which side came back.
     */
    public int pendingSide = 0; //正在上传的身份证照片
    /**
     * Ends with a slash, so it is joined to the file names by plain string concatenation, e.g.
     * imageDir + "back.png".
     */
    private String imageDir;    //身份证照片目录
    private String fontFileName;
    private String backFileName;
    /**
     * Read from the "code" argument in initData and passed unchanged to every photo upload.
     */
    private String uploadCode;

    /**
     * Starts empty so the watchers and recognition can write into it before any load. A successful
     * saved-identity load replaces it whole. Its front and back fields hold the uploaded image
     * keys that submitIdentify checks.
     */
    private Identify identify = new Identify();    //身份证实体

    /**
     * Sets no arguments, yet initData reads "code" from getArguments(), so the caller must attach
     * a Bundle holding "code" before the fragment starts; with none, getArguments() returns null.
     */
    public static IdentifyFragment newInstance() {
        IdentifyFragment fragment = new IdentifyFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an UploadCertificateActivity, or the cast throws ClassCastException.
        // The method reference makes each goToStep call run onIndexSelected on that activity.
        uploadStepController = ((UploadCertificateActivity) context)::onIndexSelected;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.identify_fragment_layout, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order matters: the upload code and image directory must exist before any photo is
        // taken. The watchers must be attached before the asynchronous load can answer, or loaded
        // text would never reach identify. etAge, etDeadline and etAddress get no input filter.
        uploadCode=getArguments().getString("code");
        initImageDirectory();
        addTextWatchers();
        loadIdentifyInfo();
        EditTextHelper.applyInputFilter(etIdentify);
        EditTextHelper.applyInputFilter(etName);
        EditTextHelper.applyInputFilter(etNation);
        EditTextHelper.applyInputFilter(etSex);
        EditTextHelper.applyInputFilter(etSign);
        EditTextHelper.applyInputFilter(etRegist);
    }

    /**
     * 判断是否已经上传过身份证
     */
    private void loadIdentifyInfo() {
        // Asks the server for a saved identity. Only a successful response changes anything; a
        // failure leaves the empty form and goes to the shared error handler.
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(IdentifyInfoApi.class)
                .getIdentify()
                .compose(RxLifecycleUtils.applyLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<Object>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        fillIdentify((BaseResponse<Identify>)o);
                    }

                    public void fillIdentify(BaseResponse<Identify> response){
                        if(response.isSuccess()){
                            // identify is replaced before the setText calls because each setText
                            // fires a watcher that writes into the current identify. In the other
                            // order, the values would be copied into the old object and then
                            // thrown away.
                            identify=response.getData();
                            etName.setText(identify.getName());
                            etNation.setText(identify.getRace());
                            etAge.setText(identify.getAge());
                            etSex.setText(identify.getGender());
                            etIdentify.setText(identify.getIdcard());
                            etDeadline.setText(identify.getValidDate());
                            etSign.setText(identify.getIssuedBy());
                            etAddress.setText(identify.getAddress());
                            etRegist.setText(identify.getCity());
                            // The preview is drawn only for a non-empty key, loaded from a fixed
                            // base address plus the key. The key itself stays in identify, so
                            // submitting again without new photos still passes the image check.
                            if(!TextUtils.isEmpty(identify.getFront())){
                                Glide.with(getContext())
                                        .load("https://images.example/"+identify.getFront())
                                        .into(ivFont);
                            }
                            if(!TextUtils.isEmpty(identify.getBack())){
                                Glide.with(getContext())
                                        .load("https://images.example/"+identify.getBack())
                                        .into(ivBack);
                            }
                        }
                    }
                });
    }


    /**
     * Each watcher copies the whole text into one setter after every change, including changes
     * made by setText. The field names differ from the setters: nation to race, sex to gender,
     * identify to idcard, deadline to validDate, sign to issuedBy, regist to city.
     */
    private void addTextWatchers(){
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                identify.setName(s.toString());
            }
        });
        etNation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                identify.setRace(s.toString());
            }
        });
        etAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                identify.setAge(s.toString());
            }
        });
        etSex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                identify.setGender(s.toString());
            }
        });
        etIdentify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                identify.setIdcard(s.toString());
            }
        });
        etDeadline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                identify.setValidDate(s.toString());
            }
        });
        etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                identify.setIssuedBy(s.toString());
            }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                identify.setAddress(s.toString());
            }
        });
        etRegist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                identify.setCity(s.toString());
            }
        });
    }



    /**
     * Creates the folder under the external storage root if it is absent; the result of mkdirs is
     * ignored. The file names are fixed, so each new photo of a side overwrites the previous one.
     */
    private void initImageDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory() + "/DemoApp/身份证/");
        if (!dir.exists())
            dir.mkdirs();
        imageDir = Environment.getExternalStorageDirectory() + "/DemoApp/身份证/";
        fontFileName = "font.png";
        backFileName = "back.png";
    }

    //身份证人像面
    @OnClick(R.id.layout_front)
    public void front(){
        // Side 0 selects the front file and request code 0.
        takePhoto(0);
    }

    //身份证国徽面
    @OnClick(R.id.layout_back)
    public void back(){
        // Any side other than 0 selects the back file and request code 1.
        takePhoto(1);
    }

    @OnClick(R.id.btn_upload)
    void upload1(){
        // Records an analytics event with the upload location. A JSONException is only printed,
        // and submission still runs.
        try{
            JSONObject obj=new JSONObject();
            obj.putOpt("上传位置", "身份证");
            ZhugeSDK.getInstance().track(getActivity(),"点击个人信息-上传证件-上传",obj);
        }catch(JSONException e){
            e.printStackTrace();
        }
        submitIdentify();
    }

    //上传身份证信息
    public void submitIdentify() {
        // Checks the keys only for null. They are set by a successful recognition or by the
        // saved-identity load, so a recognition error leaves them unset and blocks submission.
        if(identify.getFront()==null||identify.getBack()==null){
            Toast.makeText(getActivity(), "身份证图片不完整", Toast.LENGTH_SHORT).show();
            return;
        }
        // Validates the visible text rather than identify, using isFilled. One empty field, or one
        // holding the literal text "null", stops the submit with a toast.
        if(!isFilled(etName.getText().toString())||!isFilled(etNation.getText().toString())
                ||!isFilled(etAge.getText().toString())||!isFilled(etSex.getText().toString())
                ||!isFilled(etIdentify.getText().toString())||!isFilled(etDeadline.getText()
                .toString())||!isFilled(etSign.getText().toString())||!isFilled(etAddress.getText()
                .toString())||!isFilled(etRegist.getText().toString())){
            Toast.makeText(getActivity(), "身份证信息填写不完整", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends identify as it stands; the watchers and the recognition setters have kept it in
        // step with the fields.
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(IdentifyApi.class)
                .uploadIdentify(identify)
                .compose(RxLifecycleUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<Object>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {
                               @Override
                               public void onNext(Object o) {
                                   fillIdentify((BaseResponse<String>) o);
                               }
                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                                   // After the shared handler has run, a failure message is also
                                   // shown.
                                   ArmsUtils.makeText(getContext(), "上传失败");
                               }

                               public void fillIdentify(BaseResponse<String> response) {
                                   // The server message is shown for both outcomes. Only on
                                   // success does the host move to step 1 and the entered name go
                                   // into the local cache.
                                   ArmsUtils.makeText(getContext(), response.getMsg());
                                   if(response.isSuccess()){
                                       uploadStepController.goToStep(1);
                                       IdentityCache.saveName(etName.getText().toString());
                                   }
                               }
                           }
                );
    }

    public void takePhoto(int side) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                File image;
                if (side == 0) {//正面
                    image = new File(imageDir + fontFileName);
                    pendingSide = 0;
                } else {
                    image = new File(imageDir + backFileName);//反面
                    pendingSide = 1;
                }
                Uri uri = FileProvider.getUriForFile(getActivity(), "com.privilio.yza.easytotravel.provider", image);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, pendingSide);//跳转到拍照页面 ,把拍照的结果返回
            }
        } else {//7.0以下
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri;
            if (side == 0) {//正面
                imageUri = Uri.fromFile(new File(imageDir, fontFileName));
                pendingSide = 0;
            } else {
                imageUri = Uri.fromFile(new File(imageDir, backFileName));
                pendingSide = 1;
            }
            // The "orientation" extra is added only in this older-version branch.
            intent.putExtra("orientation", 0);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, pendingSide);//跳转到拍照页面 ,把拍照的结果返回
        }
    }

    public void uploadImage(String path) {
        // uploadCode comes from the fragment arguments. Only when info.isOK() is true is the returned
        // key sent for recognition. Otherwise the callback does nothing, and a missing "key" is
        // only printed.
        QiniuUploader.getInstance().upload(new File(path), null, uploadCode, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    try {
                        // The key read from the response body, not the key parameter of complete,
                        // is what goes to recognition. It is later stored as the front or back
                        // key.
                        String resultUrl = res.getString("key");
                        recognizeCard(resultUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, null);
    }

    //调用接口获取返回值解析身份证
    public void recognizeCard(String url){
        // Sends the uploaded key for recognition. The answer's side decides which half of the form
        // it fills.
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(IdentifyApi.class)
                .recognizeCard(url,1)
                .compose(RxLifecycleUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<Object>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {
                               @Override
                               public void onNext(Object o) {
                                   fillIdentify((BaseResponse<IdentifyBean>) o);
                               }

                               public void fillIdentify(BaseResponse<IdentifyBean> response) {
                                   if(response.isSuccess()){
                                       // For "front", seven fields and the front key are written.
                                       // Any other side is treated as the back and writes only the
                                       // valid date, the issuing authority and the back key. Each
                                       // value is formatted once for the text field and again for
                                       // identify; the setText has already set the same value
                                       // through its watcher.
                                       if(response.getData().getCards().getSide().equals("front")){
                                           etName.setText(CardFieldFormatter.format(response.getData().getCards()
                                                   .getName()));
                                           etNation.setText(CardFieldFormatter.format(response.getData().getCards()
                                                   .getRace()));
                                           etAge.setText(CardFieldFormatter.format(response.getData().getCards()
                                                   .getAge()));
                                           etSex.setText(CardFieldFormatter.format(response.getData().getCards()
                                                   .getGender()));
                                           etIdentify.setText(CardFieldFormatter.format(response.getData().getCards()
                                                   .getIdCardNumber()));
                                           etAddress.setText(CardFieldFormatter.format(response.getData().getCards()
                                                   .getAddress()));
                                           etRegist.setText(CardFieldFormatter.format(response.getData().getCards()
                                                   .getCity()));
                                           identify.setAddress(CardFieldFormatter.format(response.getData().getCards()
                                                   .getAddress()));
                                           identify.setAge(CardFieldFormatter.format(response.getData().getCards()
                                                   .getAge()));
                                           identify.setCity(CardFieldFormatter.format(response.getData().getCards()
                                                   .getCity()));
                                           identify.setGender(CardFieldFormatter.format(response.getData().getCards()
                                                   .getGender()));
                                           identify.setIdcard(CardFieldFormatter.format(response.getData().getCards()
                                                   .getIdCardNumber()));
                                           identify.setName(CardFieldFormatter.format(response.getData().getCards()
                                                   .getName()));
                                           identify.setRace(CardFieldFormatter.format(response.getData().getCards()
                                                   .getRace()));
                                           identify.setFront(url);
                                       }else{
                                           etDeadline.setText(CardFieldFormatter.format(response.getData().getCards()
                                                   .getValidDate()));
                                           etSign.setText(CardFieldFormatter.format(response.getData().getCards()
                                                   .getIssuedBy()));
                                           identify.setIssuedBy(CardFieldFormatter.format(response.getData().getCards()
                                                   .getIssuedBy()));
                                           identify.setValidDate(CardFieldFormatter.format(response.getData().getCards()
                                                   .getValidDate()));
                                           identify.setBack(url);
                                       }
                                   }else{
                                       // On a failed recognition, the preview already shows the
                                       // photo but no key is stored for that side, so submission
                                       // stays blocked until a retake succeeds.
                                       Toast.makeText(getActivity(),"识别错误",Toast.LENGTH_SHORT).show();
                                   }
                               }
                           }
                );
    }


    /**
     * Whitespace counts as filled: "" gives false, "null" gives false, " " gives true.
     */
    public boolean isFilled(String string){
        if("".equals(string)||"null".equals(string)){
            return false;
        }
        return true;
    }

    @Override
    public void c_() {
        // Shows the shared loading dialog over the host activity; i_ below dismisses it.
        LoadingDialogHelper.show(getActivity());
    }

    @Override
    public void i_() {
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * A null message throws from checkNotNull before anything is shown; otherwise it appears as a
     * snackbar.
     */
    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        // A null intent throws from checkNotNull; otherwise the intent is started through
        // ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void j_() {

    }

    /**
     * Left empty, so no dependency injection happens for this fragment; its services come from the
     * app component on each call.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture returns here and leaves the previous preview and key
        // untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Branches on requestCode, which takePhoto sets to the side being captured. Any value
        // other than 0 or 1 does nothing.
        switch (requestCode) {
            case 0:
                // Reads back the file the camera wrote, shows it as the preview and starts the
                // upload. The result then flows through uploadImage to recognizeCard.
                String fontPath = imageDir + fontFileName;
                Bitmap bt = BitmapLoader.load(fontPath);
                ivFont.setImageBitmap(bt);
                uploadImage(fontPath);
                break;
            case 1:
                String backPath = imageDir + backFileName;
                Bitmap backBitmap = BitmapLoader.load(backPath);
                ivBack.setImageBitmap(backBitmap);
                uploadImage(backPath);
                break;
        }

    }

}
