/*
 * Shows a paged list of footprint entries in a list adapter and opens a detail screen when an
 * entry is tapped. requestFootTracks drives paging through pageNum: a refresh restarts from page 1
 * and replaces the list, a load-more appends, and the counter advances only while the server
 * reports another page. Each outcome tells the view which adapter call to make. initAdapter must
 * run first, because the callbacks use the adapter.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.FootTrackContract;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.FootTrackBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.SupplierSchemeActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FootTrackAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 足迹
 * <p>
 * ================================================
 */
@ActivityScope
public class FootTrackPresenter extends BasePresenter<FootTrackContract.Model, FootTrackContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    private FootTrackAdapter adapter;
    private List<FootTrackBean.ListBean> footTrackList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; a refresh resets it, and it grows by one after each
     * page whose response says another page exists.
     */
    private int pageNum = 1;


    @Inject
    public FootTrackPresenter(FootTrackContract.Model model, FootTrackContract.View view) {
        super(model, view);
    }

    public void initAdapter() {
        if (this.adapter == null) {
            adapter = new FootTrackAdapter(imageLoader,footTrackList);
            // The cast selects BaseQuickAdapter's OnItemClickListener for the lambda, which simply
            // forwards to onItemClick.
            adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onItemClick(adapter, view, position));
            mRootView.setFootTrackAdapter(adapter);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FootTrackBean.ListBean item = (FootTrackBean.ListBean) adapter.getData().get(position);
        // An entry with a detail id opens the scheme screen with that id parsed as an integer, so
        // a non-numeric id throws NumberFormatException. An entry without one falls back to the
        // vehicle detail screen, keyed by its model id.
        if (!TextUtils.isEmpty(item.getVehicleModelDetlId())) {
            SupplierSchemeActivity.startWithModel(application,119, Integer.valueOf(item.getVehicleModelDetlId()),item.getTopPictureUrl());
        } else {
            VehicleDetailActivity.start(application,String.valueOf(item.getModelId()));
        }
    }

    public void requestFootTracks(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        // Pages hold 10 entries. RetryWithDelay(3, 2) resubscribes up to three times, two seconds
        // apart, before an error reaches the subscriber.
        mModel.getFootTracks(UserInfoDao.getUserInfo().getCstmId(), pageNum,10)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<FootTrackBean> response) {
                        // This runs for every response, successful or not, before the result is
                        // examined.
                        mRootView.addFootTrackAdapter(adapter);
                        if (response.isSuccess()) {
                            if (isRefresh) {
                                adapter.setNewData(response.getData().getList());
                                if (response.getData().getList().size() == 0) {
                                    mRootView.showEmpty();
                                } else {
                                    mRootView.showContent();
                                }
                            } else {
                                // A load-more appends without touching the empty or content state
                                // set by the last refresh.
                                adapter.addData((Collection) response.getData().getList());
                            }
                            // Example: a refresh at page 1 with hasNextPage true sets pageNum to
                            // 2, so the next load-more asks for page 2. When a page reports no
                            // next page, pageNum stays where it is and removeFootTrackAdapter is
                            // called instead.
                            if (response.getData().isHasNextPage()) {
                                pageNum++;
                            } else {
                                mRootView.removeFootTrackAdapter(adapter);
                            }
                        }else{
                            // An unsuccessful response takes the same removeFootTrackAdapter path
                            // as the last page and leaves pageNum unchanged.
                            mRootView.removeFootTrackAdapter(adapter);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.updateFootTrackAdapter(adapter);
                        // Only a failed refresh switches to the error state; a failed load-more
                        // leaves the current list on screen.
                        if (isRefresh) {
                            mRootView.showError();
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
}
