/*
 * Lets the current user publish a buyer show for the car passed in the "bean" extra: a city, a
 * tag, a main title and one to three modules, each with a title, a text and an image. initData
 * fills the car header, requests a Qiniu upload token and preselects the first hot tag. The city
 * arrives through an event-bus subscriber and a picked tag through onActivityResult. Each image is
 * picked with Matisse after a permission request, previewed, copied to a cache file and uploaded,
 * and the upload callback stores the returned key in pictureUrl1..3. show() validates the form,
 * fills the shared request object, posts it and finishes the activity on success.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.GlideImageLoader2;
import com.privilio.yza.easytotravel.app.utils.ImageUtils;
import com.privilio.yza.easytotravel.app.utils.QiniuUploader;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.CarServiceApi;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CityEntity;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.ShowCarBean;
import com.privilio.yza.easytotravel.mvp.model.entity.ShowTag;
import com.privilio.yza.easytotravel.mvp.model.request.BuyerShowReq;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 描述：发布买家秀（城市、标签、标题及最多三个图文模块）
 */
public class AddShowActivity extends BaseActivity implements IView {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_guide_price)
    TextView tvGuidePrice;
    @BindView(R.id.tv_first_pay)
    TextView tvFirstPay;
    @BindView(R.id.tv_month_pay)
    TextView tvMonthPay;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.et_main_title)
    EditText etMainTitle;
    @BindView(R.id.et_title1)
    EditText etTitle1;
    @BindView(R.id.et_content1)
    EditText etContent1;
    @BindView(R.id.et_title2)
    EditText etTitle2;
    @BindView(R.id.et_content2)
    EditText etContent2;
    @BindView(R.id.et_title3)
    EditText etTitle3;
    @BindView(R.id.et_content3)
    EditText etContent3;
    @BindView(R.id.iv_car1)
    ImageView ivCar1;
    @BindView(R.id.iv_car2)
    ImageView ivCar2;
    @BindView(R.id.iv_car3)
    ImageView ivCar3;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;

    /**
     * Car the show is about, read once in initData. Its brand, series and model ids and names go
     * into every request built by show().
     */
    private ShowCarBean showCar;

    /**
     * Set only by onCity and sent in the request, while the validation in show() checks tvCity's
     * text instead. These stay 0 and null until a city event arrives.
     */
    private int cityId, provinceId;
    private String city, province;
    /**
     * Qiniu token stored by fetchUploadToken and passed as is by every uploadImage call. It is
     * null until the token response arrives.
     */
    private String uploadToken;

    /**
     * Request codes that onActivityResult and uploadImage compare against to tell the tag slot and
     * the three image slots apart, so the four values must stay distinct.
     */
    private int tagRequestCode = 1;
    private int image1RequestCode = 2;
    private int image2RequestCode = 3;
    private int image3RequestCode = 4;

    //七牛图片
    private String pictureUrl1, pictureUrl2, pictureUrl3;

    /**
     * One request object is kept for the activity's lifetime. show() overwrites both of its parts
     * on every submit, so an earlier rejected attempt leaves nothing stale in it.
     */
    private BuyerShowReq request = new BuyerShowReq();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_show;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initData(@Nullable Bundle savedInstanceState) {
        // The caller must put a ShowCarBean under "bean", because the following lines dereference
        // it without a check.
        showCar = (ShowCarBean) getIntent().getSerializableExtra("bean");
        tvName.setText(showCar.getBrandName());
        tvType.setText(showCar.getModelName());
        // Prices are shown with a 万 suffix, so a guide price of 12.5 reads 指导价：12.5万.
        tvGuidePrice.setText(String.format("指导价：%s万", showCar.getGuidePrice()));
        tvFirstPay.setText(String.format("首付：%s万", showCar.getFirstPay()));
        tvMonthPay.setText(String.format("月供：%s万", showCar.getMonthPay()));
        fetchUploadToken();
        // RxBinding emits the current text on subscribe, so each counter is set right away (0/25
        // and 0/250 for empty fields) and then refreshed on every edit.
        RxTextView.textChanges(etMainTitle).subscribe(charSequence -> updateTitleNum(charSequence));
        RxTextView.textChanges(etContent1).subscribe(charSequence -> updateNum1(charSequence));
        RxTextView.textChanges(etContent2).subscribe(charSequence -> updateNum2(charSequence));
        RxTextView.textChanges(etContent3).subscribe(charSequence -> updateNum3(charSequence));
        // Preselects the first hot tag so the tag field is filled without a visit to
        // ShowTagActivity. An empty list or an unsuccessful response leaves the field blank, and
        // show() then asks for a tag.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CarServiceApi.class)
                .getHotTags(18)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShowTag>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<ShowTag>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if (listBaseResponse.getData().size() > 0) {
                                tvTag.setText(listBaseResponse.getData().get(0).getContent());
                            }
                        }
                    }
                });
    }

    /**
     * Counts characters after trimming, so leading and trailing spaces are not counted: "  ab "
     * shows 2/25. The 25 is only label text; nothing here limits the input.
     */
    private void updateTitleNum(CharSequence charSequence) throws Exception {
        String s = String.valueOf(charSequence.toString().trim().length());
        tvTitleNum.setText(String.format("%s/25", s));
    }

    /**
     * Same trimmed count as updateTitleNum, shown against 250 for module one's content.
     */
    private void updateNum1(CharSequence charSequence) throws Exception {
        String s = String.valueOf(charSequence.toString().trim().length());
        tvNum1.setText(String.format("%s/250", s));
    }

    /**
     * Same trimmed count, shown for module two's content.
     */
    private void updateNum2(CharSequence charSequence) throws Exception {
        String s = String.valueOf(charSequence.toString().trim().length());
        tvNum2.setText(String.format("%s/250", s));
    }

    /**
     * Same trimmed count, shown for module three's content.
     */
    private void updateNum3(CharSequence charSequence) throws Exception {
        String s = String.valueOf(charSequence.toString().trim().length());
        tvNum3.setText(String.format("%s/250", s));
    }

    /**
     * Checks city, tag, main title, and then module one's title, text and image, in that order.
     * The first missing value gets a toast and ends the method. The method then builds the request
     * from the car, the user info, the city fields and the modules, and posts it.
     */
    @SuppressLint("CheckResult")
    @OnClick(R.id.btn_show)
    public void show() {
        // This local shadows the city field. It only checks that a city name is displayed; the
        // request takes this.city, which onCity sets.
        String city = tvCity.getText().toString().trim();
        String tag = tvTag.getText().toString().trim();
        String mainTitle = etMainTitle.getText().toString().trim();
        String title1 = etTitle1.getText().toString().trim();
        String content1 = etContent1.getText().toString().trim();
        String title2 = etTitle2.getText().toString().trim();
        String content2 = etContent2.getText().toString().trim();
        String title3 = etTitle3.getText().toString().trim();
        String content3 = etContent3.getText().toString().trim();

        if (TextUtils.isEmpty(city)) {
            ArmsUtils.makeText(this, "请选择城市");
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            ArmsUtils.makeText(this, "请选择标签");
            return;
        }
        if (TextUtils.isEmpty(mainTitle)) {
            ArmsUtils.makeText(this, "请输入标题");
            return;
        }

        if (TextUtils.isEmpty(title1)) {
            ArmsUtils.makeText(this, "请输入模块一标题");
            return;
        }
        if (TextUtils.isEmpty(content1)) {
            ArmsUtils.makeText(this, "请输入模块一内容");
            return;
        }
        // pictureUrl1 is set only after an upload completes. An image that is previewed but whose
        // upload has not finished, or has failed, still counts as missing.
        if(TextUtils.isEmpty(pictureUrl1)){
            ArmsUtils.makeText(this, "请添加模块一图片");
            return;
        }

        BuyerShowReq.AppShowVOBean appShowVO = new BuyerShowReq.AppShowVOBean();
        // The customer id and the publisher phone both come from the stored user info, which is
        // read once for each.
        appShowVO.setCstmId(UserInfoDao.getUserInfo().getCstmId());
        appShowVO.setBrandId(showCar.getBrandId());
        appShowVO.setBrandName(showCar.getBrandName());
        appShowVO.setCarmodelId(showCar.getModelId());
        appShowVO.setCarmodelName(showCar.getModelName());
        appShowVO.setTagContents(tag);
        appShowVO.setCity(this.city);
        appShowVO.setCityId(cityId);
        appShowVO.setProvinceId(provinceId);
        appShowVO.setProvince(province);
        appShowVO.setPublisher(UserInfoDao.getUserInfo().getTel());
        appShowVO.setSeriesId(showCar.getSeriesId());
        appShowVO.setSeriesName(showCar.getSeriesName());
        appShowVO.setTitle(mainTitle);
        request.setAppShowVO(appShowVO);

        //模块
        List<BuyerShowReq.AppShowModelVOSBean> list = new ArrayList<>();
        // Module one is always included, with sort 1, because all three of its fields were checked
        // above.
        BuyerShowReq.AppShowModelVOSBean bean1 = new BuyerShowReq.AppShowModelVOSBean();
        bean1.setName(title1);
        bean1.setContent(content1);
        bean1.setSort(1);
        bean1.setPictureUrl(pictureUrl1);
        list.add(bean1);
        BuyerShowReq.AppShowModelVOSBean bean2 = new BuyerShowReq.AppShowModelVOSBean();
        bean2.setName(title2);
        bean2.setContent(content2);
        bean2.setSort(2);
        bean2.setPictureUrl(pictureUrl2);
        // Module two is optional but all-or-nothing: if any of its title, text or image is set,
        // all three must be set. For example, a title with empty text shows 模块二内容不能为空 and nothing
        // is sent.
        if (!TextUtils.isEmpty(bean2.getContent())
                || !TextUtils.isEmpty(bean2.getName())
                || !TextUtils.isEmpty(bean2.getPictureUrl())) {
            if(TextUtils.isEmpty(bean2.getName())){
                ArmsUtils.makeText(this, "模块二标题不能为空");
                return;
            }
            if(TextUtils.isEmpty(bean2.getContent())){
                ArmsUtils.makeText(this, "模块二内容不能为空");
                return;
            }
            if(TextUtils.isEmpty(bean2.getPictureUrl())){
                ArmsUtils.makeText(this, "模块二图片不能为空");
                return;
            }
            list.add(bean2);
        }
        BuyerShowReq.AppShowModelVOSBean bean3 = new BuyerShowReq.AppShowModelVOSBean();
        bean3.setName(title3);
        bean3.setContent(content3);
        bean3.setSort(3);
        bean3.setPictureUrl(pictureUrl3);
        // Module three follows the same rule on its own, so it can be sent without module two. The
        // list then holds sorts 1 and 3.
        if (!TextUtils.isEmpty(bean3.getContent())
                || !TextUtils.isEmpty(bean3.getName())
                || !TextUtils.isEmpty(bean3.getPictureUrl())) {
            if(TextUtils.isEmpty(bean3.getName())){
                ArmsUtils.makeText(this, "模块三标题不能为空");
                return;
            }
            if(TextUtils.isEmpty(bean3.getContent())){
                ArmsUtils.makeText(this, "模块三内容不能为空");
                return;
            }
            if(TextUtils.isEmpty(bean3.getPictureUrl())){
                ArmsUtils.makeText(this, "模块三图片不能为空");
                return;
            }
            list.add(bean3);
        }

        request.setAppShowModelVOS(list);

        // The server message is shown on any response. The screen closes only when isSuccess is
        // true; otherwise the form stays filled for another try.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CarServiceApi.class)
                .addBuyerShow(request)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EmptyResult>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<EmptyResult> emptyResultBaseResponse) {
                        ArmsUtils.makeText(AddShowActivity.this, emptyResultBaseResponse.getMsg());
                        if (emptyResultBaseResponse.isSuccess()) {
                            finish();
                        }
                    }
                });
    }

    @OnClick(R.id.ll_city)
    public void chooseCity() {
        // The chosen city comes back to onCity through the event bus rather than as a result, so a
        // plain start is enough. A "show" flag is passed along to CityLocateActivity.
        Intent intent = new Intent(this, CityLocateActivity.class);
        intent.putExtra("show", true);
        ArmsUtils.startActivity(intent);
    }

    @OnClick(R.id.ll_tag)
    public void onTag() {
        Intent intent = new Intent(this, ShowTagActivity.class);
        // onActivityResult handles the answer by reading its "tag" extra.
        startActivityForResult(intent, tagRequestCode);
    }

    /**
     * Receives CityEntity events from the event bus. It updates both the visible city text and the
     * fields that go into the request.
     */
    @Subscriber
    public void onCity(CityEntity city) {
        tvCity.setText(city.getCityName());
        cityId = city.getCityId();
        provinceId = city.getProvinceId();
        this.city = city.getCityName();
        this.province = city.getProvinceName();
    }



    /**
     * The three image slots share pickImage and differ only by request code.
     */
    @OnClick(R.id.iv_car1)
    public void image1() {
        pickImage(image1RequestCode);

    }

    @OnClick(R.id.iv_car2)
    public void image2() {
        pickImage(image2RequestCode);
    }

    @OnClick(R.id.iv_car3)
    public void image3() {
        pickImage(image3RequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or tag screen is ignored, and data is read only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == tagRequestCode) {
                String tag = data.getStringExtra("tag");
                tvTag.setText(tag);
            }
            if (requestCode == image1RequestCode) {
                // pickImage sets maxSelectable(1), so the first item is the only one. The preview
                // appears at once, while the upload finishes later on its own.
                Uri uri = Matisse.obtainResult(data).get(0);
                ivCar1.setImageURI(uri);
                // The picked content URI is copied to a cache file because the uploader takes a
                // File path.
                String localPath = ImageUtils.copyUriToCacheFile(this, getContentResolver(), uri);
                uploadImage(localPath, image1RequestCode);
            }
            if (requestCode == image2RequestCode) {
                Uri uri = Matisse.obtainResult(data).get(0);
                ivCar2.setImageURI(uri);
                String localPath = ImageUtils.copyUriToCacheFile(this, getContentResolver(), uri);
                uploadImage(localPath, image2RequestCode);
            }
            if (requestCode == image3RequestCode) {
                Uri uri = Matisse.obtainResult(data).get(0);
                ivCar3.setImageURI(uri);
                String localPath = ImageUtils.copyUriToCacheFile(this, getContentResolver(), uri);
                uploadImage(localPath, image3RequestCode);
            }
        }
    }

    /**
     * These IView callbacks are left empty. No component is injected, and the network calls in
     * this class get their services straight from the app component.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Uploads with no explicit key and no options. On success, the "key" field of the response
     * JSON overwrites the pictureUrl of the slot named by requestCode. A failed upload or a
     * missing "key" leaves that slot's previous value, so a re-picked image that fails to upload
     * keeps the earlier key.
     */
    public void uploadImage(String localPath, final int requestCode) {
        QiniuUploader.getInstance().put(new File(localPath), null, uploadToken, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        String qiniuKey = response.getString("key");
                        if (requestCode == image1RequestCode) {
                            pictureUrl1 = qiniuKey;
                        }
                        if (requestCode == image2RequestCode) {
                            pictureUrl2 = qiniuKey;
                        }
                        if (requestCode == image3RequestCode) {
                            pictureUrl3 = qiniuKey;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, null);
    }

    /**
     * RxPermissions emits true only when all three permissions are granted. Any denial means the
     * picker is not opened and the user gets no message.
     */
    @SuppressLint("CheckResult")
    public void pickImage(final int requestCode) {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // Allows JPEG or PNG and one item, with a camera option that saves through
                        // the given FileProvider authority. The result returns to onActivityResult
                        // under requestCode.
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
                                .forResult(requestCode);
                    }
                });
    }


    @SuppressLint("CheckResult")
    private void fetchUploadToken() {
        // Stores getData into uploadToken without checking isSuccess.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(PaymentCardApi.class)
                .buildQiniuUploadToken()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        uploadToken = stringBaseResponse.getData();
                    }
                });
    }

}
