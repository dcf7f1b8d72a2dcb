/*
 * Shows the signed-in user's shared-car page in a WebView. Whenever the fragment becomes visible
 * with an active session, it fetches a URL from CarServiceApi and loads it; without a session it
 * opens the login screen. A LoadSir LoadService wrapping the WebView switches among content,
 * empty, error and loading layouts. The empty layout's button asks the server whether a new share
 * may be added and opens AddShowActivity with the returned bean. setupLoadService has to run in
 * initData before visibility can trigger a load, because setUserVisibleHint ignores calls while
 * loadService is still null.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.CarServiceApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ShowCarBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddShowActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.LoginActivity;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 我的晒车
 */
public class MyShowFragment extends BaseFragment implements com.jess.arms.mvp.c_2 {

    /**
     * Filled by the generated binding; it is also the view that LoadSir wraps with its status
     * layouts.
     */
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Stays null until initData, and setUserVisibleHint uses that null to skip loading before the
     * views exist.
     */
    private LoadService loadService;

    public static MyShowFragment newInstance() {
        Bundle args = new Bundle();
        MyShowFragment fragment = new MyShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_show, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come before the visibility check below, since loadShowData and setUserVisibleHint
        // both use loadService.
        setupLoadService();
        // A visibility hint that arrived before initData found loadService null and did nothing,
        // so it is replayed here to start the first load for a page that is already showing.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    /**
     * Requests the page URL and maps the result onto the status layouts: a successful empty string
     * shows the empty layout, a successful non-empty string shows the content and loads it, and
     * any unsuccessful response shows the error layout.
     */
    private void loadShowData(){
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()
                .obtainRetrofitService(CarServiceApi.class)
                .getMyShows()
                .compose(RxTransformers.<BaseResponse<String>>withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            if (TextUtils.isEmpty(response.getData())) {
                                loadService.showCallback(EmptyCallback.class);
                            } else {
                                loadService.showSuccess();
                                loadWebPage(response.getData());
                            }
                        } else {
                            loadService.showCallback(ErrorCallback.class);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared rxErrorHandler handles the throwable first, then the error
                        // layout offers a retry.
                        super.onError(t);
                        loadService.showCallback(ErrorCallback.class);
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to visible, so the page is requested again each time the user
        // returns to it.
        if (isVisibleToUser && loadService != null) {
            if (SessionHelper.isSessionActive()) {
                loadShowData();
            } else {
                // Clears any status layout before opening login, so the page is not left stuck on
                // loading or error behind the login screen.
                loadService.showSuccess();
                LoginActivity.start(getContext());
            }
        }
    }

    /**
     * Each call installs fresh clients and reapplies the settings to the same WebView.
     */
    private void loadWebPage(String url) {
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        //支持javascript
        WebSettings settings = webView.getSettings();
        // Wide viewport with overview mode scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from Lollipop (API 21), so older devices keep their
        // default mixed-content handling.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * These view-interface callbacks are empty, so calls to them have no effect on this screen.
     */
    @Override
    public void setData(@Nullable Object message) {

    }

    @Override
    public void a(@NonNull Intent intent) {

    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    @Override
    public void a_(@NonNull String message) {

    }

    @Override
    public void e_() {

    }


    //设置错误和空布局
    private void setupLoadService() {
        // Wraps the WebView so the empty, error and loading layouts take its place when shown.
        loadService = LoadSirHelper.register(webView);
        loadService.setCallBack(EmptyCallback.class, (context, view) -> showEmptyView(context,view));
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // The error layout's button restarts the request and switches to the loading
                // layout; the subscriber's result then replaces it.
                View viewBtn = view.findViewById(R.id.btn_ok);
                viewBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadShowData();
                        loadService.showCallback(LoadingCallback.class);
                    }
                });
            }

        });
    }

    /**
     * Rewrites the empty layout's text and button so the button starts the add-share flow instead
     * of retrying.
     */
    private void showEmptyView(Context context, View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv_empty);
        textView.setText("您还没有晒单");
        Button btn = (Button)view.findViewById(R.id.btn_ok);
        btn.setText("我要晒单");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestShowCar();
            }
        });
    }

    /**
     * Asks the server whether a new share may be added, without the loading wrapper. A successful
     * response with data opens AddShowActivity, a successful response with null data does nothing,
     * and a failed response shows its message. A network error goes only to the shared
     * rxErrorHandler, leaving the empty layout in place.
     */
    private void requestShowCar(){
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()
                .obtainRetrofitService(CarServiceApi.class)
                .isAddShowAllowed()
                .compose(RxTransformers.<BaseResponse<ShowCarBean>>withoutLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShowCarBean>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<ShowCarBean> showCarBeanBaseResponse) {
                        if(showCarBeanBaseResponse.isSuccess()){
                            if(showCarBeanBaseResponse.getData()!=null){
                                ShowCarBean showCarBean = showCarBeanBaseResponse.getData();
                                Intent intent = new Intent(getContext(),AddShowActivity.class);
                                // AddShowActivity has to read the bean back under the same "bean"
                                // key.
                                intent.putExtra("bean",showCarBean);
                                ArmsUtils.startActivity(intent);
                            }
                        }else{
                            ArmsUtils.makeText(getContext(),showCarBeanBaseResponse.getMsg());
                        }
                    }
                });
    }
}
