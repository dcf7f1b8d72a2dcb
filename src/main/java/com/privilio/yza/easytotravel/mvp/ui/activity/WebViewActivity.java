/*
 * Hosts an H5 page in a WebView, opened through start or startForResult with an H5Bean that
 * supplies the URL, title, share flag and picture path. initData reads the bean, builds the share
 * sheet and loads the page. The page then drives the activity through the JavascriptBridge exposed
 * as window.Android, which can close the screen, open vehicle details or the main screen, demand a
 * login, show messages and start a payment. Sharing first asks for storage permission, then hands
 * the page URL to the share SDK, whose results come back through onActivityResult. Every finish
 * reports RESULT_OK to the caller.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.pay.helper.PayCallback;
import com.privilio.yza.easytotravel.app.pay.helper.PayUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.UserApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.UserInfo;
import com.privilio.yza.easytotravel.mvp.model.event.EmptyEvent;
import com.privilio.yza.easytotravel.mvp.ui.widget.CommonInformDialog;
import com.privilio.yza.easytotravel.mvp.ui.widget.SingleButtonInformDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import b.a.b;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 本app的h5界面
 */
public class WebViewActivity extends BaseActivity<IPresenter> implements IView {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    /**
     * picUrl is a path that doShare appends to HostConfig's space base URL to form the share
     * thumbnail.
     */
    private String picUrl;
    /**
     * url is the loaded page address and also the base to which needLogin appends the user query;
     * title, when empty, is replaced by the page's own title.
     */
    private String url, title, content;
    /**
     * Stays false when no bean is passed, which leaves the share icon in its layout state.
     */
    private boolean shareEnabled;
    /**
     * Built once in initData and shown again on every share() call.
     */
    private BottomSheetDialog shareDialog;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Shared by all showMassage calls: created by the first one and reused afterwards. The
     * pay-success dialog also checks it before finishing.
     */
    private SingleButtonInformDialog informDialog;
    /**
     * Set to false once needLogin has reloaded the page with the user query, so that reload
     * happens at most once per activity instance.
     */
    private boolean canLoadUrl = true;


    /**
     * The bean travels as the "bean" extra that initData reads back, so it must be Serializable.
     */
    public static void start(Context context, H5Bean h5Bean) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("bean", h5Bean);
        ArmsUtils.startActivity(intent);
    }

    /**
     * The caller's onActivityResult always receives RESULT_OK, because finish() is overridden to
     * set it.
     */
    public static void startForResult(Activity activity, H5Bean h5Bean, int requestCode) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("bean", h5Bean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without the extra this is null, and every field below stays null with shareEnabled
        // false.
        H5Bean h5Bean = (H5Bean) getIntent().getSerializableExtra("bean");
        if (h5Bean != null) {
            shareEnabled = h5Bean.getShare();
            url = h5Bean.getUrl();
            title = h5Bean.getTitle();
            content = h5Bean.getContent();
            picUrl = h5Bean.getPicUrl();
        }
        // When the title is empty, onPageFinished later fills the toolbar from the page's own
        // title.
        setTitle(this.title);

        if (shareEnabled) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.share);
        }

        // This only builds the bottom sheet; share() shows it.
        showShareDialog();
        setupWebView(this.url);

    }

    private void setupWebView(String url) {
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Skips the toolbar update when the page finishes after the activity has begun
                // closing.
                if (isFinishing()) {
                    return;
                }
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(WebViewActivity.this.title)) { //如果title为空，就取h5自带的title
                    tvTitle.setText(view.getTitle()); //webView标题
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // Page scripts reach the bridge's @JavascriptInterface methods as window.Android.<method>;
        // this needs JavaScript, which is enabled below.
        webView.addJavascriptInterface(new JavascriptBridge(), "Android"); //向js暴露JavascriptBridge
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true); //适应手机屏幕
        settings.setLoadWithOverviewMode(true); //适应手机屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //适应手机屏幕
        settings.setSupportZoom(true); //是否支持用户可以缩放
        settings.setBuiltInZoomControls(true); //是否出现手势放大缩小
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        settings.setDomStorageEnabled(true); //是否支持 domStorage api
        settings.setJavaScriptEnabled(true); //是否支持 javaScript
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
            // instead of blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(view);
        // Each platform button starts a share for its platform and closes the sheet; the cancel
        // button only closes it.
        view.findViewById(R.id.ll_weixin).setOnClickListener(v -> onWeixinShare(v));
        view.findViewById(R.id.ll_wxcircle).setOnClickListener(v -> onWeixinCircleShare(v));
        view.findViewById(R.id.ll_qq).setOnClickListener(v -> onQqShare(v));
        view.findViewById(R.id.ll_sina).setOnClickListener(v -> onSinaShare(v));
        view.findViewById(R.id.ll_cancel).setOnClickListener(v -> onShareCancel(v));
    }

    private void onWeixinShare(View view) {
        shareWithPermission(SHARE_MEDIA.WEIXIN);
        shareDialog.dismiss();
    }

    private void onWeixinCircleShare(View view) {
        shareWithPermission(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareDialog.dismiss();
    }

    private void onQqShare(View view) {
        shareWithPermission(SHARE_MEDIA.QQ);
        shareDialog.dismiss();
    }

    private void onSinaShare(View view) {
        shareWithPermission(SHARE_MEDIA.SINA);
        shareDialog.dismiss();
    }

    private void onShareCancel(View view) {
        shareDialog.dismiss();
    }

    /**
     * Requests both storage permissions. RxPermissions emits a single boolean that is true only
     * when all of them are granted, and doShare acts only on true.
     */
    private void shareWithPermission(SHARE_MEDIA platform) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> doShare(platform, granted));
    }

    private void doShare(SHARE_MEDIA platform, Boolean granted) throws Exception {
        if (granted) {
            // Shares the page URL from the bean, not the URL with the query that needLogin may
            // have added.
            UMWeb web = new UMWeb(url);
            web.setThumb(new UMImage(this, HostConfig.getInstance().getSpaceBaseUrl() + picUrl));  //缩略图
            web.setDescription((String) null);//描述
            // Falls back to the toolbar text, which onPageFinished may have set from the page
            // title.
            web.setTitle(TextUtils.isEmpty(title) ? tvTitle.getText().toString() : title);//标题
            new ShareAction(this)
                    .setPlatform(platform)
                    .withMedia(web)
                    .setCallback(shareListener).share();
        }
    }


    /**
     * Reports each share outcome with a toast; onError also logs the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(WebViewActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WebViewActivity.this, platform + "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", String.valueOf(t.getMessage()));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WebViewActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share SDK can finish the callbacks of platforms it launched
        // through another app; without this, shareListener may not hear about those shares.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        b.c("onActivityResult requestCode "+requestCode);
    }

    /**
     * Bound to tv_right. Once storage permission is granted the prebuilt share sheet appears; if
     * it is denied, nothing happens.
     */
    @SuppressLint("CheckResult")
    @OnClick(R.id.tv_right)
    public void share() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object isGranted) throws Exception {
                        doShareIfGranted((Boolean) isGranted);
                    }

                    public void doShareIfGranted(Boolean isGranted) throws Exception {
                        if (isGranted) {
                            shareDialog.show();
                        }
                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Every exit through finish, including the bridge's close, killMyself and the login and pay
     * flows, sets RESULT_OK first.
     */
    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    public class JavascriptBridge {
        /**
         * Expects a JSON object with an "action" string, and only "99" does anything: it posts an
         * EmptyResult and opens MainActivity. Malformed JSON or a missing action throws
         * JSONException, which is caught and printed, so the call is ignored.
         */
        @JavascriptInterface
        public void passValueCommon(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String action = jsonObject.getString("action");
                if (action.equals("99")) {
                    EventBus.getDefault().post(new EmptyResult());
                    ArmsUtils.startActivity(new Intent(WebViewActivity.this, MainActivity.class));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void close() {
            // Sets the result, then posts an EmptyEvent under the "h5_finish_result" tag for
            // tagged subscribers, then closes.
            WebViewActivity.this.setResult(RESULT_OK);
            EventBus.getDefault().post(new EmptyEvent(), "h5_finish_result");
            finish();
        }

        @JavascriptInterface
        public void navCarDetail(String cmId) {
            // cmId is passed unchanged as the "cmId" extra to VehicleDetailActivity.
            Intent intent = new Intent(WebViewActivity.this, VehicleDetailActivity.class);
            intent.putExtra("cmId", cmId);
            ArmsUtils.startActivity(intent);
        }

        /**
         * Shows noticeMsg in a confirm dialog on the UI thread. Only the right button calls
         * requestPay with name and tel, and both buttons dismiss the dialog.
         */
        @JavascriptInterface
        public void appPay(String name, String tel, String noticeMsg) {
            b.c("appPay name " + name +
                    "tel " + tel +
                    "noticeMsg " + noticeMsg);
            runOnUiThread(() -> {
            CommonInformDialog informDialog = new CommonInformDialog(WebViewActivity.this, noticeMsg, "说明", "取消", "确定");
            informDialog.setOnButtonClickListener(new CommonInformDialog.OnButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    requestPay(name, tel);
                    informDialog.dismiss();
                }

                @Override
                public void onLeftButtonClick() {
                    informDialog.dismiss();
                }
            });
            informDialog.show();
            });
        }

        /**
         * needLogin(false) does nothing. With no active session, a dialog leads to LoginActivity
         * and closes this screen. With a session whose name and tel are both empty, a toast is
         * shown and the screen closes. Otherwise the page is reloaded once with the user query.
         */
        @JavascriptInterface
        public void needLogin(boolean needLogin) {
            b.c("needLogin " + needLogin);
            if (needLogin) {
                if (!SessionHelper.isSessionActive()) { //没登录的
                    String content = WebViewActivity.this.getString(R.string.notice_promotion_card_tip);
                    runOnUiThread(() -> {
                    SingleButtonInformDialog informDialog = new SingleButtonInformDialog(WebViewActivity.this, "登录说明", content);
                    informDialog.setOnButtonClickListener(new SingleButtonInformDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmButtonClick() {
                            Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                            startActivity(intent);
                            informDialog.dismiss();
                            finish();
                        }
                    });
                    informDialog.show();
                    });
                } else { //已经登录
                    UserInfo userInfo = UserInfoDao.getUserInfo();
                    // The login is rejected only when both values are empty, so a user with only a
                    // tel still passes.
                    if (TextUtils.isEmpty(userInfo.getName()) && TextUtils.isEmpty(userInfo.getTel())) {
                        ArmsUtils.makeText(WebViewActivity.this, "请登录后使用");
                        finish();
                    } else if (canLoadUrl) {
                        String urlStr = null;
                        try {
                            urlStr = String.format("?username=%s&telphone=%s",
                                    URLEncoder.encode(userInfo.getName() == null ? "" : userInfo.getName(),
                                            "UTF-8"), userInfo.getTel());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Copied into an effectively final local so the Runnable can capture it.
                        String finalUrlStr = urlStr;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {  // JavascriptInterface 回调不在 UI 线程，WebView 需在 UI 线程操作
                                String fullUrl = WebViewActivity.this.url + finalUrlStr;
                                b.c("urlStr " + fullUrl);
                                webView.loadUrl(fullUrl);
                                // Cleared only after the reload is posted, so a needLogin(true)
                                // call from the reloaded page does not reload it again.
                                canLoadUrl = false;
                            }
                        });
                    }
                }
            }
        }

        @JavascriptInterface
        public void showMassage(String massage) {
            b.c("massage " + massage);
            // On the UI thread, the first message creates the dialog, and later messages set new
            // text and title on the same instance before showing it again.
            runOnUiThread(() -> {
            if (informDialog == null) {
                informDialog = new SingleButtonInformDialog(WebViewActivity.this, massage);
                informDialog.setOnButtonClickListener(new SingleButtonInformDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmButtonClick() {
                        informDialog.dismiss();
                    }
                });

            } else {
                informDialog.setMassage(massage, "确定", "提示");
                informDialog.dismiss();
            }
            informDialog.show();
            });
        }
    }

    /**
     * 请求支付
     */
    private void requestPay(String name, String telphone) {
        // The API service comes from the app component's repository manager rather than through a
        // presenter.
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager();
        UserApi userApi = repositoryManager.obtainRetrofitService(UserApi.class);
        // The arguments go in the order tel, then name.
        Observable<BaseResponse<String>> pay = userApi.getActivityPay(telphone, name);
        // The request is retried up to three times with a delay between attempts before an error
        // reaches onError.
        pay.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        b.c(" stringBaseResponse" + stringBaseResponse.getData());
                        // On success the response data is handed to PayUtils.pay, whose callback
                        // reports success or failure; otherwise the server's message is shown.
                        if (stringBaseResponse.isSuccess()) {
                            PayUtils.pay(WebViewActivity.this, stringBaseResponse.getData(), new PayCallback() {
                                @Override
                                public void onPaySuccess(int payType) {
                                    SingleButtonInformDialog dialog = new SingleButtonInformDialog(WebViewActivity.this, "提示", "支付成功！\n请到优惠券中查看，谢谢！");
                                    dialog.setOnButtonClickListener(new SingleButtonInformDialog.OnButtonClickListener() {
                                        @Override
                                        public void onConfirmButtonClick() {
                                            // killMyself finishes with RESULT_OK; the branch below
                                            // runs only if showMassage has created its dialog.
                                            killMyself();
                                            if (informDialog != null) {
                                                informDialog.dismiss();
                                                WebViewActivity.this.finish();
                                            }
                                        }
                                    });
                                    dialog.show();
                                }

                                @Override
                                public void onPayFailure(int payType) {
                                    ArmsUtils.makeText(WebViewActivity.this, "支付失败!");
                                }
                            });
                        } else {
                            ArmsUtils.makeText(WebViewActivity.this, stringBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber, which passes the error to the app's
                        // RxErrorHandler.
                        super.onError(t);
                    }

                });
    }
}
