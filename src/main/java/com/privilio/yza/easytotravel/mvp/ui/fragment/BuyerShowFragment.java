/*
 * Shows a paged, refreshable list of buyer shows with a banner above it, both filled from a single
 * backend call. requestData asks for page pageIndex with 10 items. A refresh resets to page 1 and
 * replaces the list, while a load-more appends to it. Each page's hasNextPage flag either advances
 * pageIndex or ends load-more. A LoadSir wrapper around the refresh layout switches between the
 * list and the empty and error views, and the error view's button retries a refresh. Banner taps,
 * list taps and the show button each lead to another screen.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.CarServiceApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BannerBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.BuyerShowResult;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.ShowCarBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddShowActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.LoginActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.BuyerShowAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.privilio.yza.easytotravel.mvp.ui.loader.BannerImageLoader;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.youth.banner.Banner;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BuyerShowFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, com.jess.arms.mvp.c_2 {


    @BindView(R.id.rv_show)
    RecyclerView rvShow;
    @BindView(R.id.btn_show)
    Button btnShow;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * One-based page to request next. For example, a refresh loads page 1 with hasNextPage true,
     * so pageIndex becomes 2 and the next load-more asks for page 2.
     */
    private int pageIndex = 1;
    private BuyerShowAdapter adapter;

    public BuyerShowFragment() {
    }

    public static BuyerShowFragment newInstance() {
        BuyerShowFragment fragment = new BuyerShowFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buyer_show, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rvShow.setNestedScrollingEnabled(false);
        rvShow.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShow.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.height_0_5)
                .build());

        // The adapter starts empty and owns the list data. Later requests either replace it
        // (setNewData) or append to it (addData).
        adapter = new BuyerShowAdapter(new ArrayList<>());
        rvShow.setAdapter(adapter);
        // Tying load-more to rvShow makes the adapter call onLoadMoreRequested when the end of the
        // list is reached.
        adapter.setOnLoadMoreListener(this, rvShow);

        requestData(true);

        mRefresh.setColorSchemeResources(R.color.red, R.color.light_blue);
        mRefresh.setOnRefreshListener(this);
        // Shows the spinner for the first load. It is turned off later by the response handling.
        mRefresh.setRefreshing(true);
        initLoadSir();


        // This class implements both adapter listener interfaces; it is registered here for item clicks.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);

    }

    private LoadService loadService;
    /**
     * Wraps mRefresh in a LoadSir service so its content can be swapped for state views. The empty
     * and error views are customised whenever they are shown.
     */
    private void initLoadSir() {
        loadService = LoadSirHelper.register(mRefresh);
        loadService.setCallBack(EmptyCallback.class,(context, view) -> showEmptyView(context, view));
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // Retry from the error view turns the spinner on, requests page 1 again and shows
                // the loading view until the response switches state.
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRefresh.setRefreshing(true);
                        requestData(true);
                        loadService.showCallback(LoadingCallback.class);
                    }
                });
            }
        });
    }

    /**
     * Gives the empty view a fixed text and hides its btn_ok, so this view offers no retry action.
     */
    private static void showEmptyView(Context context, View view) {
        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无数据");
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        btnOk.setVisibility(View.GONE);
    }


    /**
     * Shared by refresh and load-more; isRefresh decides whether the page replaces the list or
     * extends it. The request is built from the app component's Retrofit service, and errors go to
     * the app's RxErrorHandler.
     */
    private void requestData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()
                .obtainRetrofitService(CarServiceApi.class)
                .getBuyerShows(pageIndex, 10)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BuyerShowResult>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<BuyerShowResult> response) {
                        if (response.isSuccess()) {
                            if (isRefresh) {
                                // An empty first page switches to the empty view without calling
                                // setNewData. The adapter's earlier items stay underneath.
                                if (response.getData().getAppShowVOPageInfo().getList().size() == 0) {
                                    loadService.showCallback(EmptyCallback.class);
                                }else {
                                    adapter.setNewData(response.getData().getAppShowVOPageInfo().getList());
                                    mRefresh.setRefreshing(false);
                                    loadService.showSuccess();
                                }
                            } else  {
                                // Load-more appends the page (addData); the refresh branch above
                                // replaces the data.
                                adapter.addData((Collection) response.getData().getAppShowVOPageInfo().getList());
                                // Ends the current load-more so the adapter can request the next
                                // page when the end is reached again.
                                adapter.loadMoreComplete();
                            }
                            // Runs for both refresh and load-more. pageIndex only moves forward
                            // when the server reports a further page.
                            if (response.getData().getAppShowVOPageInfo().isHasNextPage()) {
                                pageIndex++;
                            } else {
                                // Stops further load-more requests, since the server reported no
                                // page after this one.
                                adapter.loadMoreEnd();
                            }
                            // The banner is rebuilt from every successful response, load-more
                            // pages included.
                            setupBanner(response.getData().getAppAdvertVOS());
                        } else {
                            mRefresh.setRefreshing(false);
                            // A failed refresh replaces the screen with the error view. A failed
                            // load-more only marks the list footer as failed and keeps the items
                            // already loaded.
                            if (isRefresh) {
                                loadService.showCallback(ErrorCallback.class);
                            } else {
                                adapter.loadMoreFail();
                            }
                            ArmsUtils.makeText(getContext(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The app's error handler reports the failure first. The error view is
                        // then shown whether the request was a refresh or a load-more.
                        super.onError(t);
                        loadService.showCallback(ErrorCallback.class);
                    }
                });

    }

    private void setupBanner(List<BannerBean> list) {
        // Each call reconfigures the banner from scratch with 3000 ms between slides. The click
        // handler captures this response's list, so positions match the images set here.
        banner.setImageLoader(new BannerImageLoader(true));
        banner.setDelayTime(3000);
        banner.setOnBannerListener(position -> onBannerClick(list, position));
        banner.setImages(list);
        banner.start();
    }

    private void onBannerClick(List list, int position) {
        BannerBean bannerBean = (BannerBean) list.get(position);
        // Content type 1 opens the URL in the web view only when it is non-empty. Type 2 opens the
        // vehicle detail screen with the car model id under cmId. Any other type does nothing.
        if (bannerBean.getContentType() == 1) {
            if (!TextUtils.isEmpty(bannerBean.getUrl())) {
                H5Bean h5Bean = new H5Bean(false, bannerBean.getTitle(), "", bannerBean.getUrl(), "");
                WebViewActivity.start(getContext(), h5Bean);
            }
        } else if (bannerBean.getContentType() == 2) {
            Intent intent = new Intent(getContext(), VehicleDetailActivity.class);
            intent.putExtra("cmId", bannerBean.getCarmodelId());
            ArmsUtils.startActivity(intent);
        }
    }

    @OnClick(R.id.btn_show)
    public void goShow() {
        // Adding a show needs a session; otherwise the login screen opens.
        if (SessionHelper.isSessionActive()) {
            openAddShow();
        } else {
            LoginActivity.start(getContext());
        }

    }

    @Override
    public void a(@NonNull Intent intent) {

    }

    /**
     * No injection happens here. This fragment has no presenter and builds its requests directly
     * from the app component.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void a_(@NonNull String message) {

    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    @Override
    public void e_() {

    }

    @Override
    public void onRefresh() {
        requestData(true);
    }


    /**
     * Appends the next page and turns off the pull-to-refresh spinner right away, since a
     * load-more does not use it.
     */
    @Override
    public void onLoadMoreRequested() {
        requestData(false);
        mRefresh.setRefreshing(false);
    }

    /**
     * Asks the server whether a show may be added. A success with data opens AddShowActivity with
     * the returned ShowCarBean under bean. A success with null data does nothing, and a failure
     * shows the server's message.
     */
    private void openAddShow() {
        ArmsUtils.obtainAppComponentFromContext(getContext())
                .repositoryManager()
                .obtainRetrofitService(CarServiceApi.class)
                .isAddShowAllowed()
                .compose(RxTransformers.withoutLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShowCarBean>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<ShowCarBean> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                ShowCarBean bean = response.getData();

                                Intent intent = new Intent(getContext(), AddShowActivity.class);
                                intent.putExtra("bean", bean);
                                ArmsUtils.startActivity(intent);
                            }
                        } else {
                            ArmsUtils.makeText(getContext(), response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the adapter field rather than the listener's parameter. Its share
        // URL and top picture URL go into the H5Bean together with a fixed title and text.
        BuyerShowResult.AppShowVOPageInfoBean.ListBean dataBean = (BuyerShowResult.AppShowVOPageInfoBean.ListBean)  this.adapter.getData().get(position);
        String shareUrl = dataBean.getShareUrl();
        H5Bean h5Bean = new H5Bean(true, "买家秀", "嗨，我在这里轻松入手了一辆好车，快来看看吧!", shareUrl, dataBean.getTopPictureUrl());
        WebViewActivity.start(getContext(), h5Bean);

    }
}
