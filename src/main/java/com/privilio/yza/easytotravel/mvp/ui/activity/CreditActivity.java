/*
 * Lets the user photograph both sides of a credit card, upload each photo and submit the card's
 * holder name, bank, number and reserved phone. On start it fetches an upload token and any saved
 * card, which fills the form and both image views. Each photo is written to a fixed file per side
 * and comes back through onActivityResult with request code 0 or 1, where it is compressed for
 * display and uploaded. The returned storage key is stored on the shared credit object, and a
 * front-side key also triggers card recognition that fills bank and number. Submitting checks the
 * fields in order before sending credit.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.ImageUtils;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.QiniuUploader;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BankBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.Credit;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditActivity extends BaseActivity implements IView {

    /**
     * Set by takePhoto to 0 for the front side or 1 for the back just before the camera is
     * launched; onActivityResult switches on its own parameter, not on this field.
     */
    public  int requestCode = 0;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn)
    Button btn;
    private boolean isFrontSide=true;
    private String savePath;//照片临时存储路径
    private String frontFileName;//照片名
    private String backFileName;//照片名
    /**
     * Filled asynchronously by loadUploadToken; uploadImage passes whatever value it holds at the
     * moment the upload starts.
     */
    private String uploadToken;//七牛上传的token
    /**
     * Single card record shared by loading, uploading and submitting: loadCreditInfo replaces it
     * with the server copy, uploads set its front and back keys, and submitCredit copies the form
     * text into it before sending.
     */
    private Credit credit=new Credit();

    /**
     * The token and saved-card requests both complete later; savePath is set here and takePhoto
     * and onActivityResult build every file path from it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadUploadToken();
        initPhotoDir();
        loadCreditInfo();
        etName.requestFocus();

    }

    /**
     * Fetches the saved card without the loading dialog; a response that is not successful leaves
     * the form empty and credit as the initial empty object.
     */
    private void loadCreditInfo() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(CustomerInfoApi.class)
                .getCreditCard()
                .compose(RxTransformers.withoutLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this)
                        .rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse value) {
                        showCredit(value);
                    }

                    private void showCredit(BaseResponse<Credit> value) {
                        if (value.isSuccess()) {
                            // Taking the server's object keeps its front and back keys, so a user
                            // who does not retake photos still passes the photo checks in
                            // submitCredit.
                            credit=(Credit)value.getData();
                            etName.setText(credit.getAccountName());
                            tvBank.setText(credit.getBankName());
                            etNo.setText(credit.getBankCardNo());
                            etPhone.setText(credit.getReservedTel());
                            if(!TextUtils.isEmpty(credit.getFront())){
                                // Stored values are keys, not full addresses, so the space base
                                // URL is prepended before Glide loads them.
                                Glide.with(CreditActivity.this).load(HostConfig.getInstance().getSpaceBaseUrl()+credit.getFront()).into(ivFront);
                            }
                            if(!TextUtils.isEmpty(credit.getBack())){
                                Glide.with(CreditActivity.this).load(HostConfig.getInstance().getSpaceBaseUrl()+credit.getBack()).into(ivBack);
                            }

                        }

                    }

                });
    }

    /**
     * Creates the folder under external storage if it is absent and fixes the two file names;
     * uploadImage later compares against the same savePath plus name strings to tell front from
     * back.
     */
    private void initPhotoDir() {
        File destDir = new File(Environment.getExternalStorageDirectory()+"/示例出行/信用卡/");
        if(!destDir.exists())
            destDir.mkdirs();
        savePath=Environment.getExternalStorageDirectory()+"/示例出行/信用卡/";
        frontFileName="font.png";
        backFileName="back.png";

    }

    /**
     * side 0 selects the front file and request code 0, any other value the back file and code 1.
     * From API 24 the camera must be given a content URI, so the file is shared through
     * FileProvider; below that a plain file URI is used. Nothing is launched when no camera
     * activity resolves.
     */
    public  void takePhoto(int side) {
        if (Build.VERSION.SDK_INT >= 24) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                File file=null;
                   if(side==0){
                     file=new File(savePath+frontFileName);
                     requestCode = 0;
                    }else{
                     file=new File(savePath+backFileName);
                       requestCode = 1;
                   }

                // The authority string must match a FileProvider configured for the app, otherwise
                // getUriForFile throws.
                Uri outputFileUri = FileProvider.getUriForFile(this, "com.privilio.yza.easytotravel.provider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                startActivityForResult(intent, requestCode);

            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri outputFileUri=null;
            if(side==0){
                 outputFileUri = Uri.fromFile(new File(savePath, frontFileName));
                 requestCode = 0;
            }else{
                 outputFileUri = Uri.fromFile(new File(savePath, backFileName));
                 requestCode = 1;
            }
            intent.putExtra("orientation", 0);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, requestCode);
            }

                }

    }
    /**
     * Requests the token with the loading dialog shown and stores the response data in uploadToken
     * as it is.
     */
    private void loadUploadToken() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(PaymentCardApi.class)
                .buildQiniuUploadToken()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this)
                        .rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse value) {
                        setUploadToken(value);
                    }

                    private void setUploadToken(BaseResponse<String> value) {
                        uploadToken=(String)value.getData();
                    }

                });
    }
    /**
     * Uploads with a null key and the current token. The side is decided by an exact string match
     * against savePath plus frontFileName, so callers must build the path the same way. A non-OK
     * result, or a response without a key field (the JSONException is caught), leaves credit
     * unchanged.
     */
    public void uploadImage(String imagePath){
        File image=new File(imagePath);
        final boolean front=imagePath.equals(savePath+frontFileName);
       QiniuUploader.getInstance().upload(image, null, uploadToken,          new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if(info.isOK()){
                    String imageKey="";
                    try {
                        imageKey = response.getString("key");
                        // The side is taken from the uploaded file's path when the upload starts.
                        if(front){
                            credit.setFront(imageKey);
                            // Only the front photo is sent to recognition, using the key just
                            // returned.
                            loadBankInfo(imageKey);
                        }else{
                            credit.setBack(imageKey);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, null);
    }
    /**
     * Asks the server to recognise the card in the uploaded image; on success it overwrites the
     * bank and number views, on failure it shows the server message and leaves the typed values.
     */
    public void loadBankInfo(String image){
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(PaymentCardApi.class)
                .ocrBankCard(image,3)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this)
                        .rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse value) {
                        showBankCard(value);
                    }

                    private void showBankCard(BaseResponse<BankBean> value) {
                         if(value.isSuccess()){
                             BankBean bankBean=(BankBean) value.getData();
                             // Only the views change here; submitCredit later copies tvBank and
                             // etNo into credit.
                             tvBank.setText(bankBean.getBankCards().getBank());
                             etNo.setText(bankBean.getBankCards().getNumber());
                         }else{
                             ArmsUtils.makeText(CreditActivity.this,value.getMsg());
                         }


                    }

                });
    }
    /**
     * Checks front key, back key, name, bank, number and phone in that order and stops at the
     * first missing one with a toast, so one prompt shows at a time. Text is trimmed, so
     * whitespace-only input counts as empty. The server message is always shown and the screen
     * closes only on success.
     */
    public void submitCredit() {
        if(TextUtils.isEmpty(credit.getFront())){
            ArmsUtils.makeText(this,"请拍摄信用卡正面");
            return ;
        }
        if(TextUtils.isEmpty(credit.getBack())){
            ArmsUtils.makeText(this,"请拍摄信用卡反面");
            return ;
        }
       String name=etName.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ArmsUtils.makeText(this,"户名不能为空");
            return ;
        }
       String bank=tvBank.getText().toString().trim();
       if(TextUtils.isEmpty(bank)){
           ArmsUtils.makeText(this,"请选择开户银行");
           return ;
       }
       String no=etNo.getText().toString().trim();
       if(TextUtils.isEmpty(no)){
           ArmsUtils.makeText(this,"请输入信用卡号");
           return ;
       }
       String phoneNo=etPhone.getText().toString().trim();
       if(TextUtils.isEmpty(phoneNo)){
           ArmsUtils.makeText(this,"请输入预留手机号码");
           return ;
       }
       credit.setAccountName(name);
       credit.setBankCardNo(no);
       credit.setReservedTel(phoneNo);
       credit.setBankName(bank);
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(PaymentCardApi.class)
                .updateCreditCard(credit)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this)
                        .rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse value) {
                        showSubmitResult(value);
                    }

                    private void showSubmitResult(BaseResponse<String> value) {
                        ArmsUtils.makeText(CreditActivity.this,value.getMsg());
                        if(value.isSuccess()){
                            finish();
                        }
                    }

                });
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.reshow(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }


    /**
     * Any non-OK result, such as a cancelled camera, is ignored and keeps the old preview and key.
     * Codes 0 and 1 come from takePhoto: the captured file is compressed for display, then
     * uploaded. Code 101 comes from bank() and expects data with a bank extra, whose name is
     * stored on credit and shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode!=RESULT_OK){
            return;
        }
        switch (requestCode){
            case 0:String imagePath= savePath+frontFileName;
                Bitmap imageBitmap= ImageUtils.compressImageFile(imagePath);
                ivFront.setImageBitmap(imageBitmap);
                uploadImage(imagePath);
                break;
            case 1:String imagePathBack= savePath+backFileName;
                Bitmap imageBitmapBack= ImageUtils.compressImageFile(imagePathBack);
                ivBack.setImageBitmap(imageBitmapBack);
                uploadImage(imagePathBack);
                break;
            case 101: Bundle bundle = data.getExtras();
                 String bankName=bundle.getString("bank");
                 credit.setBankName(bankName);
                 tvBank.setText(bankName);
                 break;
            default:break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.credit_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Opens the bank picker; its choice returns through onActivityResult as request code 101.
     */
    @OnClick(R.id.layout_bank)
     void bank(){
        Intent intent = new Intent(this, BankActivity.class);
        startActivityForResult(intent,101);
    }
    @OnClick(R.id.font_layout)
    void font(){
        takePhoto(0);
        isFrontSide=true;
    }
    @OnClick(R.id.back_layout)
    void back(){
        takePhoto(1);
        isFrontSide=false;
    }
    @OnClick(R.id.btn)
    void btn(){
        submitCredit();
    }

}
