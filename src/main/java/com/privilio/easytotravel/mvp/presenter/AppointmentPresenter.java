/*
 * Pages through the current user's appointments, ten per request, into an AppointmentAdapter, and
 * lets the user expand or collapse a row by tapping it. initAdapter must run first: it builds the
 * adapter over appointList and registers the click handler. loadAppointments reads the user id
 * from UserInfoDao and requests page pageNum. On success it either replaces the data (refresh) or
 * appends it (load more), and advances pageNum only when the server reports another page. The
 * view's add, remove and update adapter calls are made from the response and error handlers.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.AppointContract;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.AppointResult;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.ui.adapter.AppointmentAdapter;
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

@ActivityScope
public class AppointmentPresenter extends BasePresenter<AppointContract.AppointModel, AppointContract.AppointView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Built once in initAdapter over appointList; after that setNewData and addData change what it
     * shows.
     */
    private AppointmentAdapter appointAdapter;  //预约列表
    private List<AppointResult.AppointBean> appointList = new ArrayList<>();

    /**
     * Next page to request, starting at 1; reset on refresh and incremented only after a
     * successful page that has a successor.
     */
    private int pageNum = 1;

    @Inject
    public AppointmentPresenter(AppointContract.AppointModel model, AppointContract.AppointView rootView) {
        super(model, rootView);
    }

    /**
     * 适配器初始化
     */
    public void initAdapter() {
        if (appointAdapter == null) {
            appointAdapter = new AppointmentAdapter(mImageLoader, appointList);
            mRootView.setAppointAdapter(appointAdapter);
            // Registered as an item click, so tapping anywhere on a row toggles its expanded
            // state.
            appointAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onItemChildClick(adapter, view, position));
        }
    }

    /**
     * item中点击事件，切换展开状态
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the bean from the adapter's current data at the tapped position, flips its expand
        // flag and redraws only that row.
        AppointResult.AppointBean appointBean = (AppointResult.AppointBean)adapter.getData().get(position);
        appointBean.setExpand(!appointBean.isExpand());
        appointAdapter.notifyItemChanged(position);
    }

    /**
     * 加载预约列表
     *
     * @param isRefresh 是否是刷新
     */
    public void loadAppointments(final boolean isRefresh) {
        // A refresh always restarts at page 1, whatever was loaded before.
        if (isRefresh) {
            pageNum = 1;
        }
        int cstmId = UserInfoDao.getUserInfo().getCstmId();
        // Example: a refresh fetches page 1; if hasNextPage is true, pageNum becomes 2, so the
        // next loadAppointments(false) fetches page 2 and appends it. When a page reports no
        // successor, pageNum stays put and removeAppointAdapter is called. RetryWithDelay
        // re-subscribes up to three times, two seconds apart, before an error reaches the
        // subscriber.
        mModel.getAppointResult(cstmId, pageNum, 10)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object baseBean) {
                        handleResponse((BaseResponse) baseBean);
                    }

                    public void handleResponse(BaseResponse<AppointResult> baseResponse) {
                        // addAppointAdapter is called for every response, successful or not,
                        // before the branches below run.
                        mRootView.addAppointAdapter(appointAdapter);

                        if (baseResponse.isSuccess()) {
                            if (isRefresh) {
                                appointAdapter.setNewData(baseResponse.getData().getList());
                                // Only a refresh chooses between the empty and success states;
                                // appended pages leave the state view unchanged.
                                if (baseResponse.getData().getList().size() == 0) {
                                    mRootView.showEmpty();
                                } else {
                                    mRootView.showSuccess();
                                }
                            } else {
                                appointAdapter.addData((Collection) baseResponse.getData().getList());
                            }
                            if (baseResponse.getData().isHasNextPage()) {
                                pageNum += 1;
                            } else {
                                mRootView.removeAppointAdapter(appointAdapter);
                            }
                        } else {
                            // 加载失败，移除适配器
                            mRootView.removeAppointAdapter(appointAdapter);
                        }
                    }

                    // pageNum is left unchanged, so the next load repeats the same page. The
                    // error page replaces the list only for a refresh.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.updateAppointAdapter(appointAdapter);
                        if (isRefresh) {
                            mRootView.showError();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
