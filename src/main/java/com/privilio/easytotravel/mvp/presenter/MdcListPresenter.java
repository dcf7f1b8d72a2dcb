/*
 * Loads a paged list of MdcBean items ten at a time into one MdcAdapter that the presenter builds
 * and owns. initAdapter must run before loadMdcList, because the response handler writes straight
 * into adapter. A refresh restarts from page 1 and replaces the data, while load-more appends to
 * it. currentPage advances only after a full page arrives. Item clicks open the item's share URL,
 * title and head image in WebViewActivity.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.MdcListContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.MdcBean;
import com.privilio.yza.easytotravel.mvp.model.entity.MdcListBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.MdcAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MdcListPresenter extends BasePresenter<MdcListContract.Model, MdcListContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    private MdcAdapter adapter;
    /**
     * The 1-based page number sent with the next request. A refresh resets it to 1, and it goes up
     * by one after each full page.
     */
    private int currentPage = 1;
    /**
     * Handed to the adapter as its initial data in initAdapter.
     */
    private List<MdcBean> mdcList = new ArrayList<>();

    @Inject
    public MdcListPresenter(MdcListContract.Model model, MdcListContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 分页加载列表，每页10条
     */
    public void loadMdcList(int type, boolean refresh) {
        if (refresh) {
            currentPage = 1;
        }
        // The page size of 10 here must match the size check below, which decides whether more
        // pages exist.
        mModel.fetchMdcList(type, 10,currentPage)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MdcListBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MdcListBean> response) {
                        if (response.isSuccess()){
                            List<MdcBean> list = response.getData().getList();
                            if (refresh) {
                                // On refresh the fetched page replaces the data (setNewData).
                                // An empty first page shows the empty view.
                                adapter.setNewData(list);
                                if (list.isEmpty()) {
                                    mRootView.showEmptyList();
                                }else{
                                    mRootView.loadMoreList();
                                }
                            } else {
                                // Load-more appends the page (addData) instead of replacing the
                                // data as refresh does.
                                adapter.addData((Collection<MdcBean>) list);
                            }
                            // Fewer than 10 items means the last page was reached. Example: page 1
                            // returns 10 items, so currentPage becomes 2; page 2 returns 4 items,
                            // so load-more ends and currentPage stays 2. An empty refresh also
                            // ends load-more here.
                            if (list.size() < 10) {
                                adapter.loadMoreEnd();
                            } else {
                                currentPage++;
                                adapter.loadMoreComplete();
                            }
                        }else{
                            // A failed response leaves currentPage and the adapter data unchanged
                            // and only calls refreshList on the view.
                            mRootView.refreshList();
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 初始化列表及点击事件
     */
    public void initAdapter(int type) {
        // The adapter and click listener are built only once. Later calls, even with a different
        // type, keep the first layout.
        if (adapter == null){
            // A type of 1 selects the talk item layout; any other value selects the select layout.
            int layoutRes = type == 1 ?
                    R.layout.item_mdc_talk : R.layout.item_mdc_select;
            adapter = new MdcAdapter(layoutRes,mdcList);
           mRootView.setupList(adapter);
           adapter.setOnItemClickListener((quickAdapter, view, position) -> {
               // The clicked item is looked up by position in adapter.getData() and opened in
               // WebViewActivity using the application context.
               MdcBean bean = adapter.getData().get(position);
               H5Bean h5Bean = new H5Bean(true,bean.getTitle(),"",bean.getShareUrl(), bean.getHeadImg());
               WebViewActivity.start(application,h5Bean);
           });
        }
    }
}
