/*
 * Shows the customer's uploaded attachment pictures in a two-column grid and lets the user add
 * another one. On start it requests an upload token, loads the existing list and builds a bottom
 * sheet of seven attachment types, which the right title button opens. The chosen type becomes the
 * numeric code passed to the image picker as its request code, so onActivityResult gets it back.
 * It then copies the single picked image to a cache file, uploads it with the stored token and
 * submits the returned key with that code. A successful submission reloads the list, which
 * refreshes the grid.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.ImageUtils;
import com.privilio.yza.easytotravel.app.utils.QiniuUploader;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.UploadPictureBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.SelectDialogAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.UploadPictureAdapter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.FullViewImageFragment;
import com.privilio.yza.easytotravel.mvp.ui.widget.BothSidesAlignItemDecoration;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the screen flow, it implements the view callbacks: b_ reshows and d_ dismisses the
 * shared loading dialog, a_ shows a snackbar, a starts an activity and e_ finishes this one.
 */
public class UploadActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {
  @BindView(R.id.iv_apply) ImageView ivApply;
  @BindView(R.id.iv_credit) ImageView ivCredit;
  @BindView(R.id.iv_bank) ImageView ivBank;
  @BindView(R.id.iv_phone) ImageView ivPhone;
  @BindView(R.id.iv_family) ImageView ivFamily;
  @BindView(R.id.iv_other) ImageView ivOther;
  @BindView(R.id.upload_recycler) RecyclerView uploadRecycler;
  @BindView(R.id.tv_right) TextView tvRight;

  /**
   * Attachment type codes. Each is both a picker request code and the type sent to addAttachment,
   * so they must stay distinct.
   */
  public static final int TYPE_CREDIT_REPORT = 4;
  public static final int TYPE_BANK_STATEMENT = 5;
  public static final int TYPE_CALL_RECORD = 6;
  public static final int TYPE_COMPANY_DATA = 9;
  public static final int TYPE_BUSINESS_LICENSE = 10;
  public static final int TYPE_CREDIT_CARD = 11;
  public static final int TYPE_OTHER = 13;
  @BindView(R.id.ll_content_state) LinearLayout llContentState;
  private BottomSheetDialog typeDialog;
  private SelectDialogAdapter typeAdapter;
  /**
   * Dialog labels in display order. selectType matches these exact strings, so editing a label
   * here means editing its switch case too; each of the seven currently has a case.
   */
  private String[] typeNames = { "\u4fe1\u7528\u5361", "\u5de5\u5546\u8bc1\u4ef6", "\u516c\u53f8\u8d44\u6599", "\u901a\u8bdd\u8be6\u5355", "\u94f6\u884c\u6d41\u6c34", "\u5f81\u4fe1", "\u5176\u5b83" };
  /**
   * Filled in the background by fetchUploadToken; uploadFile reads whatever value it holds at
   * upload time.
   */
  private String uploadToken;
  private UploadPictureAdapter pictureAdapter;
  /**
   * The latest list given to showPictures; picture taps map grid positions to entries in it.
   */
  private ArrayList<UploadPictureBean> pictures;
  private FullViewImageFragment fullViewFragment;

  /**
   * The token request is issued first and nothing here waits for it. setupTypeDialog must run
   * before any tap on tv_right, because toUploadAttachment calls typeDialog.show() directly.
   */
  @Override public void initData(@Nullable Bundle savedInstanceState) {
    fetchUploadToken();
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setTextColor(getResources().getColor(R.color.text_blue));
    tvRight.setText("\u6dfb\u52a0");
    loadUploadList();
    setupTypeDialog();
  }

  /**
   * Builds the type sheet once. It holds a divided list of typeNames whose taps go to
   * onTypeSelected, a title row that closes the sheet when tapped, and a fixed hint in the title.
   */
  private void setupTypeDialog() {
    typeAdapter = new SelectDialogAdapter(Arrays.asList(typeNames));
    View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select, null);
    typeDialog = new BottomSheetDialog(this);
    typeDialog.setContentView(contentView);

    RecyclerView recyclerView = contentView.findViewById(R.id.type_recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color)
            .sizeResId(R.dimen.height_0_5)
            .build());
    recyclerView.setAdapter(typeAdapter);
    typeAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, position) -> {
      onTypeSelected(baseQuickAdapter, view, position);
    });

    RelativeLayout rlTitle = contentView.findViewById(R.id.rl_title);
    rlTitle.setOnClickListener(v -> dismissDialog(v));

    TextView tvTitle = contentView.findViewById(R.id.title_text);
    tvTitle.setText("\u5982\u679c\u6ca1\u6709\u60a8\u8981\u7684\u7c7b\u578b\uff0c\u5219\u9009\u62e9\u201c\u5176\u5b83\u201d");
  }

  /**
   * Looks the label up by adapter position, so the adapter's list must keep typeNames' order. The
   * sheet is dismissed after selectType has started the permission request.
   */
  private void onTypeSelected(BaseQuickAdapter adapter, View view,
      int position) {
    selectType(typeNames[position]);
    typeDialog.dismiss();
  }

  private void dismissDialog(View v) {
    typeDialog.dismiss();
  }

  /**
   * The first call creates the two-column vertical grid, its spacing decoration and the adapter.
   * Later calls only swap the data, so one decoration stays in place instead of another being
   * stacked on every reload. The click listener is set again each time so it uses the newest list.
   */
  public void showPictures(ArrayList<UploadPictureBean> pictures) {
    this.pictures = pictures;
    if (pictureAdapter == null) {
      GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
      gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      uploadRecycler.setLayoutManager(gridLayoutManager);
      pictureAdapter = new UploadPictureAdapter(R.layout.upload_picture_item, this.pictures);
      uploadRecycler.addItemDecoration(
          new BothSidesAlignItemDecoration(2, AppUtils.spToPx(UploadActivity.this, 22)));
      uploadRecycler.setAdapter(pictureAdapter);
    } else {
      pictureAdapter.setNewData(pictures);
    }
    pictureAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
      onPictureClick(pictures, adapter, view, position);
    });
  }

  /**
   * Collects every picture's file URL in list order and opens the preview at the tapped position.
   * For example, tapping the third of five cells sends five URLs with current_index 2.
   */
  private void onPictureClick(ArrayList pictures, BaseQuickAdapter adapter,
      View view, int position) {
    ArrayList<String> arrayList = new ArrayList<>();
    ArrayList<UploadPictureBean> beans = pictures;
    for (UploadPictureBean pictureBean : beans) {
      arrayList.add(pictureBean.getFileUrl());
    }
    Intent intent = new Intent(UploadActivity.this, PhotoPreviewActivity.class);
    intent.putExtra("urls", arrayList);
    intent.putExtra("current_index", position);
    startActivity(intent);
  }

  /**
   * Fetches all uploaded pictures. Success with a non-empty list fills the grid and hides the
   * empty-state layout; success with null or empty data shows the empty state instead. A
   * non-success response finishes the activity and toasts the server message. It runs at start and
   * after each successful submitPicture.
   */
  private void loadUploadList() {
    ArmsUtils.obtainAppComponentFromContext(this)
        .repositoryManager()
        .obtainRetrofitService(CustomerInfoApi.class)
        .getAllUploadPictures()
        .compose(RxTransformers.withoutLoading(this))
        .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
          @Override public void onNext(Object o) {
            handleResponse(((BaseResponse) o));
          }

          public void handleResponse(BaseResponse<ArrayList<UploadPictureBean>> response) {
            if (response.isSuccess()) {
              ArrayList<UploadPictureBean> data = response.getData();
              if (data != null && !data.isEmpty()) {
                showPictures(response.getData());
                uploadRecycler.setVisibility(View.VISIBLE);
                llContentState.setVisibility(View.GONE);
              } else {
                llContentState.setVisibility(View.VISIBLE);
                uploadRecycler.setVisibility(View.GONE);
              }
            } else {
              UploadActivity.this.e_();
              ArmsUtils.makeText(UploadActivity.this, response.getMsg());
            }
          }
        });
  }

  @Override public void b_() {
    com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper.reshow(this);
  }

  @Override public void d_() {
    com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper.dismissLoading();
  }

  @Override public void a_(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override public void a(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override public void e_() {
    finish();
  }

  @OnClick(R.id.tv_right) public void toUploadAttachment() {
    typeDialog.show();
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.upload_layout;
  }

  /**
   * Maps a label back to its type code by exact string match. For example, tapping position 3
   * passes typeNames[3], which matches the TYPE_CALL_RECORD case, so 6 goes on to the permission
   * check. Only a string outside typeNames would leave -1.
   */
  public void selectType(String type) {
    // The chosen type becomes the picker's request code and is later submitted with the picture.
    int requestType = -1;
    switch (type) {
      case "\u4fe1\u7528\u5361":
        requestType = TYPE_CREDIT_CARD;
        break;
      case "\u901a\u8bdd\u8be6\u5355":
        requestType = TYPE_CALL_RECORD;
        break;
      case "\u516c\u53f8\u8d44\u6599":
        requestType = TYPE_COMPANY_DATA;
        break;
      case "\u5de5\u5546\u8bc1\u4ef6":
        requestType = TYPE_BUSINESS_LICENSE;
        break;
      case "\u5f81\u4fe1":
        requestType = TYPE_CREDIT_REPORT;
        break;
      case "\u94f6\u884c\u6d41\u6c34":
        requestType = TYPE_BANK_STATEMENT;
        break;
      case "\u5176\u5b83":
        requestType = TYPE_OTHER;
        break;
      default:
        break;
    }

    checkPermissionAndPick(requestType);
  }

  /**
   * RxPermissions emits one combined boolean, true only when all three permissions are granted,
   * and it goes to openPicker with the type code.
   */
  public void checkPermissionAndPick(int type) {
    RxPermissions permissions = new RxPermissions(this);
    permissions.request("android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
        .subscribe(granted -> openPicker(type, granted));
  }

  /**
   * Does nothing when permission is denied. Otherwise it opens the picker for one JPEG or PNG,
   * with camera capture saved through the app's file provider; forResult(type) makes the type code
   * come back as requestCode.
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
          .imageEngine(new com.privilio.yza.easytotravel.app.utils.GlideImageLoader2())
          .forResult(type);
    }
  }

  /**
   * Only RESULT_OK is handled, so cancelling the picker leaves the screen unchanged. The loading
   * dialog opens before the file copy and is closed either on a failed copy or in the upload
   * callback. Taking index 0 is enough because maxSelectable is 1.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      b_();
      List<Uri> uris = Matisse.obtainResult(data);
      Uri uri = uris.get(0);
      String filePath = ImageUtils.copyUriToCacheFile(this, getContentResolver(), uri);
      if (filePath != null) {
        uploadFile(filePath, requestCode);
      } else {
        d_();
        ArmsUtils.makeText(this, "\u83b7\u53d6\u56fe\u7247\u5931\u8d25");
      }
    }
  }

  /**
   * Uploads with no explicit key, so the stored key is read from the response. The loading dialog
   * closes on every completion. Only an OK response whose JSON holds a key string goes on to
   * submitPicture; a failed upload or a JSONException stops without a message.
   */
  public void uploadFile(String filePath, final int type) {
    QiniuUploader.getInstance()
        .upload(new File(filePath), null, uploadToken, new UpCompletionHandler() {
          @Override public void complete(String key, ResponseInfo info, JSONObject response) {
            UploadActivity.this.d_();
            if (info.isOK()) {
              try {
                String uploadKey = response.getString("key");
                submitPicture(type, uploadKey);
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          }
        }, null);
  }

  /**
   * Registers the uploaded key as an attachment of the given type. On success the list reloads so
   * the new picture appears; the server message is toasted in both cases.
   */
  private void submitPicture(int type, String key) {
    ArmsUtils.obtainAppComponentFromContext(this)
        .repositoryManager()
        .obtainRetrofitService(CustomerInfoApi.class)
        .addAttachment(type, key)
        .compose(RxTransformers.withoutLoading(this))
        .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
          @Override public void onNext(Object o) {
            handleResponse(((BaseResponse<String>) o));
          }

          public void handleResponse(BaseResponse<String> response) {
            if (response.isSuccess()) {
              loadUploadList();
            }
            ArmsUtils.makeText(UploadActivity.this, response.getMsg());
          }
        });
  }

  /**
   * Keeps the response's data as the token for later uploads. An error routed to the error handler
   * leaves uploadToken as it was.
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
}
