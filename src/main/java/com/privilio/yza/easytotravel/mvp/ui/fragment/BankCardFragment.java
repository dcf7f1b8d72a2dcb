/*
 * Collects and submits the user's bank card details. On start it fills the form from the card
 * already bound to the account. The user can then pick a bank in BankActivity, or photograph the
 * card's front and back into two fixed files. Each photo is shown, then uploaded to Qiniu with the
 * token from the "code" argument, and the front's key feeds an OCR call that fills in the bank and
 * card number. Submission needs an snNo from a prior SMS verification request. The shared bank
 * object, bankCode and snNo carry state between these steps, and success tells the host activity
 * to move to index 3.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.privilio.easytotravel.mvp.presenter.BankCardPresenter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.ImageUtils;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.QiniuUploader;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.RouteContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.Bank;
import com.privilio.yza.easytotravel.mvp.model.entity.BankBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BankNum;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.VerifyBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.BankActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.UploadCertificateActivity;
import com.privilio.yza.easytotravel.mvp.ui.listener.OnIndexSelectedListener;
import com.privilio.yza.easytotravel.mvp.ui.widget.WaterBitmapTransformation;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the form logic, the view callbacks at the end show or hide the shared loading dialog,
 * show snackbar text or start activities for whatever drives this view.
 */
public class BankCardFragment extends BaseFragment<BankCardPresenter>
    implements RouteContract.RouteView {
  @BindView(R.id.btn_upload)
  Button btnUpload;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_font)
  ImageView ivFont;
  Unbinder unbinder;
  @BindView(R.id.layout_back)
  RelativeLayout layoutBack;
  @BindView(R.id.layout_bank)
  RelativeLayout layoutBank;
  @BindView(R.id.layout_front)
  RelativeLayout layoutFront;
  @BindView(R.id.tv_bank)
  TextView tvBank;
  @BindView(R.id.tv_identify)
  TextView tvIdentify;
  /**
   * Set from the loaded card, the BankActivity result or the OCR result, whichever came last.
   * requestVerifyCode requires it and submitBankCard sends it.
   */
  private String bankCode;
  /**
   * These three are set only in initCacheDir, and openCamera and onActivityResult rebuild the same
   * paths from them, so each new shot of a side overwrites that side's previous file.
   */
  private String frontFileName;
  private String backFileName;
  private String savePath;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_banknum)
  EditText etBanknum;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.et_identify)
  EditText etIdentify;
  @BindView(R.id.et_id_no)
  EditText etIdNo;
  /**
   * The host activity, cast in onAttach; a successful submit calls onIndexSelected(3) on it.
   */
  private OnIndexSelectedListener indexListener;
  public static BankCardFragment newInstance() {
    return new BankCardFragment();
  }

  public int requestCode = 0;          //拍照(0 正面, 1 背面)或选择银行(2)的请求码
  /**
   * Reused as the request body for updateBankCard: loadBankInfo replaces it, uploadImage sets the
   * photo keys on it, and submitBankCard copies the form fields into it.
   */
  private Bank bank = new Bank();

  /**
   * Which side was last sent to the camera; uploadImage reads it when the upload starts to decide
   * whether the returned key is the front or the back.
   */
  private boolean isFrontSide = true;
  /**
   * Serial returned by the SMS verification request; submitBankCard refuses to send without it.
   */
  private String snNo;
  /**
   * Request body for sendThirdPayVerify, refilled from the form on each verify request.
   */
  private BankNum bankNum = new BankNum();
  /**
   * Qiniu upload token read from the fragment arguments and passed to every photo upload.
   */
  private String uploadToken;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The cast throws ClassCastException if the fragment is attached to any other activity.
    indexListener = (UploadCertificateActivity) context;
  }

  @Override public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.bankcard_fragment_layout, container, false);
  }

  /**
   * Nothing is injected here; each network call gets its Retrofit service straight from the app
   * component.
   */
  @Override public void setupFragmentComponent(@NonNull AppComponent appComponent) {
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    // Reads the "code" argument as the upload token; getArguments() must return a bundle here.
    uploadToken = getArguments().getString("code");

    // Must run before any camera launch, since openCamera and onActivityResult build their file
    // paths from the fields it sets.
    initCacheDir();
    loadBankInfo();


  }

  private void loadBankInfo() {
    // Fetches the bound card without a loading dialog; errors go to the app's rxErrorHandler and
    // leave the form empty.
    ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()
        .obtainRetrofitService(CustomerInfoApi.class).getBindBankCard()
        .compose(RxTransformers.withoutLoading(this))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<Bank>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {

          @Override public void onNext(BaseResponse<Bank> response) {
            onBankInfo(response);
          }

          void onBankInfo(BaseResponse<Bank> response) {
            if (response.isSuccess()) {
              // Keeping the returned object means a later submit still carries the stored front
              // and back keys unless a new upload replaces them.
              bank = response.getData();

              etName.setText(bank.getName());
              etIdNo.setText(bank.getIdNo());
              tvBank.setText(bank.getBankName());
              etBanknum.setText(bank.getBankCardNo());
              etPhone.setText(bank.getMobile());
              bankCode = bank.getBankCode();

              // The same watermark transform is used for both stored images here and for fresh
              // photos in onActivityResult.
              RequestOptions options = new RequestOptions()
                  .optionalTransform(new WaterBitmapTransformation(getContext()));
              // An empty key skips the load, so the image view keeps whatever the layout shows.
              if (!TextUtils.isEmpty(bank.getFront())) {
                Glide.with(getContext())
                    .load(HostConfig.getInstance().getSpaceBaseUrl() + bank.getFront())
                    .apply(options)
                    .into(ivFont);
              }

              if (!TextUtils.isEmpty(bank.getBack())) {
                Glide.with(getContext())
                    .load(HostConfig.getInstance().getSpaceBaseUrl() + bank.getBack())
                    .apply(options)
                    .into(ivBack);
              }
            }
          }
        });
  }

  @OnClick(R.id.layout_bank)
  void bank() {
    Intent intent = new Intent(getActivity(), BankActivity.class);
    // Code 2 tells onActivityResult that the result comes from the bank picker, not the camera.
    requestCode = 2;
    startActivityForResult(intent, requestCode);
  }

  @OnClick(R.id.layout_front)
  void font() {
    openCamera(0);
    // Set after the launch but read only when the upload starts, which is after the photo
    // returns.
    isFrontSide = true;
  }

  @OnClick(R.id.layout_back)
  void back() {
    openCamera(1);
    isFrontSide = false;
  }

  @OnClick(R.id.tv_identify)
  void identify() {
    requestVerifyCode();
  }

  @OnClick(R.id.btn_upload)
  void upload1() {
    try {
      JSONObject bankJson = new JSONObject();
      bankJson.putOpt("上传位置", "银行卡");
      ZhugeSDK.getInstance().track(getActivity(), "点击个人信息-上传证件-上传", bankJson);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    submitBankCard();
  }

  /**
   * Checks name, ID number, card number, bankCode and phone in that order. The first empty one
   * shows a toast and stops the request. The bank label itself is not checked here, only bankCode.
   */
  public void requestVerifyCode() {

    String name = etName.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      ArmsUtils.makeText(getContext(), "姓名不能为空");
      return;
    }

    String identify = etIdNo.getText().toString().trim();
    if (TextUtils.isEmpty(identify)) {
      ArmsUtils.makeText(getContext(), "身份证号不能为空");
      return;
    }

    String banknum = etBanknum.getText().toString().trim();
    if (TextUtils.isEmpty(banknum)) {
      ArmsUtils.makeText(getContext(), "银行卡号不能为空");
      return;
    }

    if (TextUtils.isEmpty(bankCode)) {
      ArmsUtils.makeText(getContext(), "银行代码为空，前选择发卡银行");
      return;
    }

    String phone = etPhone.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      ArmsUtils.makeText(getContext(), "手机号不能为空");
      return;
    }

    bankNum.setName(name);
    bankNum.setIdNo(identify);
    bankNum.setMobile(phone);
    bankNum.setBankCardNo(banknum);
    bankNum.setBankCode(bankCode);

    // Shows the loading dialog while the request runs.
    ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager()
        .obtainRetrofitService(PaymentCardApi.class).sendThirdPayVerify(bankNum)

        .compose(RxTransformers.withLoading(this))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<VerifyBean>>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {

          @Override public void onNext(BaseResponse<VerifyBean> response) {
            onVerifyCode(response);
          }

          void onVerifyCode(BaseResponse<VerifyBean> response) {
            // The server message is shown whether or not the request succeeded.
            ArmsUtils.makeText(getContext(), response.getMsg());
            if (response.isSuccess() && response.getData() != null) {
              // A later successful request replaces the serial, so only the newest SMS code
              // matches it.
              snNo = response.getData().getSnNo();
            }
          }
        });
  }

  /**
   * Validates the same fields as requestVerifyCode, plus the bank label text, the SMS code and
   * snNo. For example, if the user types a code without tapping the verify button first, snNo is
   * still null and a toast stops the submit.
   */
  public void submitBankCard() {
    String name = etName.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      ArmsUtils.makeText(getContext(), "姓名不能为空");
      return;
    }

    String identify = etIdNo.getText().toString().trim();
    if (TextUtils.isEmpty(identify)) {
      ArmsUtils.makeText(getContext(), "身份证号不能为空");
      return;
    }

    String bankName = tvBank.getText().toString().trim();
    if (TextUtils.isEmpty(bankName)) {
      ArmsUtils.makeText(getContext(), "开户银行不能为空");
      return;
    }

    String banknum = etBanknum.getText().toString().trim();
    if (TextUtils.isEmpty(banknum)) {
      ArmsUtils.makeText(getContext(), "银行卡号不能为空");
      return;
    }

    String phone = etPhone.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      ArmsUtils.makeText(getContext(), "手机号不能为空");
      return;
    }

    String verifyCode = etIdentify.getText().toString().trim();
    if (TextUtils.isEmpty(verifyCode)) {
      ArmsUtils.makeText(getContext(), "验证码不能为空");
      return;
    }

    if (TextUtils.isEmpty(snNo)) {
      ArmsUtils.makeText(getContext(), "sn码不能为空，请确认短信验证码发送成功");
      return;
    }

    // The form values go onto the same bank object that already holds the front and back keys, so
    // the photos are sent with the card data.
    bank.setName(name);
    bank.setIdNo(identify);
    bank.setBankName(bankName);
    bank.setBankCardNo(banknum);
    bank.setBankCode(bankCode);
    bank.setMobile(phone);
    bank.setMsgVerifyCode(verifyCode);
    bank.setOrderSn(snNo);



    ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()
        .obtainRetrofitService(PaymentCardApi.class).updateBankCard(bank)

        .compose(RxTransformers.withLoading(this))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {

          @Override public void onNext(BaseResponse<Object> response) {
            onSubmitResult(response);
          }

          void onSubmitResult(BaseResponse<Object> response) {
            ArmsUtils.makeText(getContext(), response.getMsg());
            if (response.isSuccess()) {
              // Only success advances the host; on failure the form stays as it is for another
              // try.
              indexListener.onIndexSelected(3);
            }
          }
        });
  }

  /**
   * 初始化缓存路径
   */
  private void initCacheDir() {
    // Creates the folder under external storage before the camera writes into it.
    File target = new File(Environment.getExternalStorageDirectory() + "/秒台车/银行卡/");
    if (!target.exists()) {
      target.mkdirs();
    }
    // The trailing slash lets file names be appended directly, as in savePath + "font.png".
    savePath = Environment.getExternalStorageDirectory() + "/秒台车/银行卡/";
    frontFileName = "font.png";
    backFileName = "back.png";
  }

  public void openCamera(int i) {

    if (Build.VERSION.SDK_INT >= 24) {

      Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

      if (openCameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
        File file;
        if (i == 0) {
          file = new File(savePath + frontFileName);
          requestCode = 0;
        } else {
          file = new File(savePath + backFileName);
          requestCode = 1;
        }


        Uri uri = FileProvider.getUriForFile(getActivity(), "com.privilio.yza.easytotravel.provider", file);

        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // 启动activity，在onActivityResult回调中处理获取到的大图片
        startActivityForResult(openCameraIntent, requestCode);
      }
    } else {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      Uri imageUri;
      if (i == 0) {
        imageUri = Uri.fromFile(new File(savePath, frontFileName));//传递路径
        requestCode = 0;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
      } else {
        imageUri = Uri.fromFile(new File(savePath, backFileName));//传递路径
        requestCode = 1;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
      }

      // Extra orientation hint passed to the camera app on the older branch only.
      intent.putExtra("orientation", 0);
      startActivityForResult(intent, requestCode);

    }
  }

  /**
   * Uploads the photo at path with no explicit key. On success it reads the stored key from the
   * response JSON: a front key is saved as bank.front and sent on to OCR, and a back key is only
   * saved as bank.back.
   */
  public void uploadImage(final String path) {
    // Copied into a final local so the callback uses the side in force when the upload started,
    // even if another photo changes the field before the upload completes.
    final boolean frontSide = isFrontSide;
    QiniuUploader.getInstance()
        .uploadFile(new File(path), null, uploadToken, new UpCompletionHandler() {
          @Override
          public void complete(String key, ResponseInfo info, JSONObject response) {


            if (info.isOK()) {
              try {
                String qiniuKey = response.getString("key");

                if (frontSide) {
                  bank.setFront(qiniuKey);

                  queryBankByNumber(qiniuKey);
                } else {

                  bank.setBack(qiniuKey);
                }
              } catch (JSONException e) {
                // A response without "key" is only logged, so that side's key on bank stays
                // unchanged.
                e.printStackTrace();
              }
            } else {
              // A failed upload leaves the photo on screen but does not update bank, so the old
              // key, if any, is what gets submitted.
              ArmsUtils.makeText(getContext(), "图片上传失败，请重新拍照");
            }
          }
        }, null);
  }

  /**
   * Despite its name, this sends the uploaded front-image key to the OCR endpoint. On success it
   * overwrites the bank label, card number and bankCode with the recognised values, replacing any
   * manual bank choice.
   */
  public void queryBankByNumber(String path) {

    ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager()
        .obtainRetrofitService(PaymentCardApi.class)
        .ocrBankCard(path, 3)

        .compose(RxTransformers.withLoading(this))
        .subscribe(new ErrorHandleSubscriber<BaseResponse<BankBean>>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {

          @Override public void onNext(BaseResponse<BankBean> response) {
            onBankQueried(response);
          }

          void onBankQueried(BaseResponse<BankBean> response) {
            ArmsUtils.makeText(getContext(), response.getMsg());
            if (response.isSuccess()) {
              BankBean bankBean = response.getData();
              tvBank.setText(bankBean.getBankCards().getBank());
              etBanknum.setText(bankBean.getBankCards().getNumber());
              bankCode = bankBean.getBankCards().getBankCode();
            }

          }
        });
  }

  /**
   * Shows the shared loading dialog.
   */
  @Override
  public void b_() {

    LoadingDialogHelper.getInstance().show(getContext());
  }

  /**
   * Dismisses the shared loading dialog.
   */
  @Override
  public void d_() {

    LoadingDialogHelper.getInstance().dismiss();
  }

  /**
   * Shows the message as a snackbar after a null check.
   */
  @Override public void a_(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  /**
   * Starts the given intent through ArmsUtils after a null check.
   */
  @Override public void a(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override public void e_() {

  }

  /**
   * Only RESULT_OK is handled, so a cancelled camera or picker leaves the images and fields
   * untouched. Codes 0 and 1 show the fresh photo and upload it, and code 2 takes the bank
   * picker's result.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);
    switch (resultCode) {
      case Activity.RESULT_OK:

        RequestOptions options = new RequestOptions()
            .optionalTransform(new WaterBitmapTransformation(getContext()));
        // requestCode is the 0, 1 or 2 passed at launch; unlike the fields, it survives a
        // recreated fragment.
        isFrontSide = requestCode == 0;
        switch (requestCode) {
          case 0: {    //拍照结束后

            String imgPath = savePath + frontFileName;
            // The compressed bitmap is only for display; the upload sends the original file at
            // imgPath.
            Bitmap bitmap =  ImageUtils.compressImageFile(imgPath);
            Glide.with(getContext()).load(bitmap).apply(options).into(ivFont);
            uploadImage(imgPath);

            break;
          }
          case 1: {    //拍照结束后
            String imgPath = savePath + backFileName;
            Bitmap bitmap =  ImageUtils.compressImageFile(imgPath);
            Glide.with(getContext()).load(bitmap).apply(options).into(ivBack);
            uploadImage(imgPath);

            break;

          }

          case 2:
            // The picker returns the bank's display name under "bank" and its code under "code".
            String bank = data.getExtras().getString("bank");
            bankCode = data.getExtras().getString("code");
            tvBank.setText(bank);
            break;

          default:
            break;
        }

        break;
      default:

        break;
    }
  }


  /**
   * Not used by this fragment; incoming data is ignored.
   */
  @Override public void setData(@Nullable Object data) {

  }

}
