/*
 * Edits the five car photo slots of an UploadPicBean received in the "bean" extra and returns the
 * edited bean as the activity result when the title button is tapped. Each slot tap records that
 * slot's image view and starts a permission check and a single-image picker, using the slot's type
 * code as request code. The picked image is previewed locally and uploaded to Qiniu with the token
 * fetched at start. Its returned key is then displayed and written to the matching bean field. A
 * banner of five bundled drawables runs alongside the slots.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.GlideImageLoader2;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.ImageUtils;
import com.privilio.yza.easytotravel.app.utils.ImageUtils2;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.QiniuUploader;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.UploadPicBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadCarPicActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {
  @BindView(R.id.iv_accessories) ImageView ivAccessories;
  @BindView(R.id.iv_center) ImageView ivCenter;
  @BindView(R.id.iv_offside) ImageView ivOffside;
  @BindView(R.id.iv_positive) ImageView ivPositive;
  @BindView(R.id.iv_trail) ImageView ivTrail;
  @BindView(R.id.banner) MZBannerView bannerView;
  @BindView(R.id.tv_right) TextView tvRight;
  /**
   * Slot codes. Each is a picker request code and decides which bean setter receives the uploaded
   * key.
   */
  public static final int POSITIVE_TYPE = 1;
  public static final int OFFSIDE_TYPE = 2;
  public static final int TRAIL_TYPE = 3;
  public static final int CENTER_TYPE = 4;
  public static final int ACCESSORIES_TYPE = 5;
  private RxPermissions permissions;
  /**
   * Slot chosen by the latest tap. Both the local preview and the uploaded image are drawn into
   * whatever view it holds when they arrive.
   */
  private ImageView currentImageView;
  private String uploadToken;
  /**
   * Starts as an empty bean but is replaced in initData by the caller's extra. It holds storage
   * keys, not full URLs.
   */
  private UploadPicBean picBean = new UploadPicBean();
  private List<Integer> bannerImages = new ArrayList<>();

  /**
   * The caller must pass the bean under "bean", since the five getters below read it directly.
   * permissions is created here, before any slot can be tapped, because checkPermissionAndPick
   * uses the field.
   */
  @Override public void initData(@Nullable Bundle savedInstanceState) {
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setText("保存");
    fetchUploadToken();
    initBannerData();
    permissions = new RxPermissions(this);
    picBean = (UploadPicBean) getIntent().getSerializableExtra("bean");
    loadImage(picBean.getAccessoriesImage(), ivAccessories);
    loadImage(picBean.getCenterImage(), ivCenter);
    loadImage(picBean.getOffsideImage(), ivOffside);
    loadImage(picBean.getPositiveImage(), ivPositive);
    loadImage(picBean.getTrailImage(), ivTrail);
  }

  /**
   * Registers the five drawables as banner pages; the supplier builds a new BannerHolder whenever
   * the banner needs a page view.
   */
  private void initBannerData() {
    bannerImages.add(R.drawable.ic_car_one);
    bannerImages.add(R.drawable.ic_car_two);
    bannerImages.add(R.drawable.ic_car_three);
    bannerImages.add(R.drawable.ic_car_four);
    bannerImages.add(R.drawable.ic_car_five);
    bannerView.setPages(bannerImages, () -> new BannerHolder());
  }

  /**
   * Stored values are keys relative to the space base URL, so the host is prefixed here: key k
   * loads getSpaceBaseUrl() + k. Null or empty keys leave the view's current image in place.
   */
  public void loadImage(String url, ImageView imageView) {
    if (!TextUtils.isEmpty(url)) {
      Glide.with(this).load(HostConfig.getInstance().getSpaceBaseUrl() + url).into(imageView);
    }
  }

  /**
   * The slot view is recorded after the pick is requested. That is still in time, because the
   * picker's result only arrives later in onActivityResult.
   */
  @OnClick(R.id.iv_positive) public void onPositive() {
    checkPermissionAndPick(POSITIVE_TYPE);
    currentImageView = ivPositive;
  }

  @OnClick(R.id.iv_offside) public void onOffSide() {
    checkPermissionAndPick(OFFSIDE_TYPE);
    currentImageView = ivOffside;
  }

  @OnClick(R.id.iv_trail) public void onTrail() {
    checkPermissionAndPick(TRAIL_TYPE);
    currentImageView = ivTrail;
  }

  @OnClick(R.id.iv_center) public void onCenter() {
    checkPermissionAndPick(CENTER_TYPE);
    currentImageView = ivCenter;
  }

  @OnClick(R.id.iv_accessories) public void onAccessories() {
    checkPermissionAndPick(ACCESSORIES_TYPE);
    currentImageView = ivAccessories;
  }

  /**
   * Returns the bean with every key it holds, both ones uploaded here and unchanged ones from the
   * caller.
   */
  @OnClick(R.id.tv_right) public void onSave() {
    Intent intent = new Intent();
    intent.putExtra("bean", picBean);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  /**
   * One combined boolean, true only when all three permissions are granted, decides whether the
   * picker opens.
   */
  public void checkPermissionAndPick(int type) {
    permissions.request("android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
        .subscribe(granted -> openPicker(type, granted));
  }

  /**
   * Opens the picker for one JPEG or PNG, with camera capture through the app's file provider; the
   * slot code comes back as requestCode.
   */
  private void openPicker(int type, Boolean granted) throws Exception {
    if (granted) {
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
          .forResult(type);
    }
  }

  /**
   * Handles only RESULT_OK. The picked URI is shown in the current slot at once as a local
   * preview, and the cached copy of the file is what gets uploaded; requestCode still carries the
   * slot type.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      List<Uri> uris = Matisse.obtainResult(data);
      Uri uri = uris.get(0);
      String filePath = ImageUtils.copyUriToCacheFile(this, getContentResolver(), uri);
      Bitmap bitmap = BitmapFactory.decodeFile(filePath);
      ImageUtils2.compressBitmap(bitmap, 50);
      currentImageView.setImageURI(uri);
      uploadFile(requestCode, filePath);
    }
  }

  /**
   * Keeps the response's data as the upload token; uploadFile reads it whenever a pick completes.
   */
  private void fetchUploadToken() {
    ArmsUtils.obtainAppComponentFromContext(this)
        .repositoryManager()
        .obtainRetrofitService(PaymentCardApi.class)
        .buildQiniuUploadToken()
        .compose(RxTransformers.withoutLoading(this))
        .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
          @Override public void onNext(Object o) {
            handleResponse(((BaseResponse) o));
          }

          public void handleResponse(BaseResponse<String> response) {
            uploadToken = response.getData();
          }
        });
  }

  /**
   * Shows a loading dialog that every completion closes. On success the key is drawn into the
   * current slot and stored in the bean field for the type; for example, type 3 from onTrail calls
   * setTrailImage(key). A type outside 1 to 5 stores nothing, and a failed upload only shows a
   * toast.
   */
  public void uploadFile(final int type, String filePath) {
    LoadingDialogHelper.getInstance().show(this);
    QiniuUploader.getInstance()
        .upload(new File(filePath), null, uploadToken, new UpCompletionHandler() {
          @Override public void complete(String key, ResponseInfo info, JSONObject response) {
            LoadingDialogHelper.getInstance().dismiss();
            if (info.isOK()) {
              try {
                String uploadKey = response.getString("key");
                loadImage(uploadKey, currentImageView);
                switch (type) {
                  case POSITIVE_TYPE:
                    picBean.setPositiveImage(uploadKey);
                    break;
                  case OFFSIDE_TYPE:
                    picBean.setOffsideImage(uploadKey);
                    break;
                  case TRAIL_TYPE:
                    picBean.setTrailImage(uploadKey);
                    break;
                  case CENTER_TYPE:
                    picBean.setCenterImage(uploadKey);
                    break;
                  case ACCESSORIES_TYPE:
                    picBean.setAccessoriesImage(uploadKey);
                    break;
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            } else {
              ArmsUtils.makeText(UploadCarPicActivity.this, "上传失败");
            }
          }
        }, null);
  }

  /**
   * Banner page holder: createView inflates one page and keeps its ImageView, then onBind sets
   * that page's drawable id on it.
   */
  public static class BannerHolder implements MZViewHolder<Integer> {
    private ImageView imageView;

    @Override public View createView(Context context) {
      View view = LayoutInflater.from(context).inflate(R.layout.item_promote_banner, null);
      imageView = (ImageView) view.findViewById(R.id.iv_banner);
      return view;
    }

    @Override public void onBind(Context context, int position, Integer data) {
      imageView.setImageResource(data);
    }
  }

  /**
   * The view callbacks are left empty here; uploadFile drives the loading dialog through
   * LoadingDialogHelper directly.
   */
  @Override public void a_(@NonNull String message) {
  }

  @Override public void b_() {
  }

  @Override public void d_() {
  }

  @Override public void e_() {
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_upload_car_pic;
  }

  @Override public void a(@NonNull Intent intent) {
  }

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
  }
}
