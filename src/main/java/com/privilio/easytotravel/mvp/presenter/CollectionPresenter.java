/*
 * Activity-scoped presenter that owns the paged list of saved vehicles, its adapter and the
 * backing list. It turns taps and long presses on entries into navigation or removal. initAdapter
 * builds the adapter once and wires its listeners; loadCollects then fills it ten entries per page
 * for the current customer, with pageNum as state shared across calls. A long press builds a
 * Collect and asks for confirmation in a dialog. On confirm, deleteCollect sends it, and a
 * successful reply triggers a full refresh from page 1.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.CollectContract;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.Collect;
import com.privilio.yza.easytotravel.mvp.model.entity.CollectBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.SupplierSchemeActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.WatchVehicleActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CollectAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CollectionPresenter extends BasePresenter<CollectContract.CollectModel,CollectContract.CollectView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Created by initAdapter. loadCollects and its callbacks use it directly, so initAdapter must
     * run before any load.
     */
    private CollectAdapter adapter;
    /**
     * Backing list handed to the adapter when it is constructed.
     */
    private List<CollectBean.ListBean> collectList = new ArrayList<>();
    /**
     * Page to request next. A refresh resets it to 1, and it grows only while the server reports
     * another page.
     */
    private int pageNum = 1;

    @Inject
    public CollectionPresenter(CollectContract.CollectModel model,CollectContract.CollectView view) {
        super(model,view);
    }

    /**
     * Once the adapter exists, repeated calls do nothing, so the listeners are registered only
     * once. The item-child-click listener leads to onItemClick, which opens WatchVehicleActivity.
     * The plain item-click listener leads to onItemChildClick, which opens a detail screen.
     */
    public void initAdapter() {
        if (adapter == null) {
            adapter = new CollectAdapter(imageLoader, collectList);
            mRootView.setCollectAdapter(adapter);
            adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> onItemClick(adapter, view, position));
            adapter.setOnItemLongClickListener((BaseQuickAdapter.OnItemLongClickListener) (adapter, view, position) -> onItemLongClick(adapter, view, position));
            adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onItemChildClick(adapter, view, position));
        }
    }

    /**
     * Copies the entry's fields into a new VehicleBean and starts WatchVehicleActivity from the
     * application context with that bean under the extra key "bean". Source is set to 1 only when
     * the entry has a non-empty vehicleModelDetlId; otherwise the bean's default is kept.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        CollectBean.ListBean bean = (CollectBean.ListBean) adapter.getData().get(position);
        VehicleBean vehicleBean = new VehicleBean();
        vehicleBean.setModelId(bean.getModelId());
        vehicleBean.setBrandName(bean.getBrandName());
        vehicleBean.setModelName(bean.getCarmodelName());
        // The first payment is parsed, multiplied by 10000 and turned back into text. For example,
        // 3.5 becomes "35000.0".
        vehicleBean.setFirstPay(String.valueOf(Double.valueOf(Double.valueOf(bean.getFirstPay()) * 10000d)));
        vehicleBean.setMonthPay(bean.getMonthPay());
        vehicleBean.setProId(bean.getProId());
        vehicleBean.setSeriesId(bean.getSeriesId());
        vehicleBean.setSeriesName(bean.getSeriesName());
        vehicleBean.setTopPictureUrl(bean.getTopPictureUrl());
        if (!TextUtils.isEmpty(bean.getVehicleModelDetlId())) {
            vehicleBean.setSource(1);
        }
        ArmsUtils.startActivity(new Intent(application, WatchVehicleActivity.class).putExtra("bean", vehicleBean));
    }

    /**
     * The Collect carries the current customer id, the entry's fields and operation type 0. It is
     * only sent after confirmation in the dialog. Returning true reports the long press as
     * consumed.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        CollectBean.ListBean bean = (CollectBean.ListBean) adapter.getData().get(position);
        Collect collect = new Collect();
        collect.setCstmId(UserInfoDao.getUserInfo().getCstmId());
        collect.setFirstPay(bean.getFirstPay());
        collect.setModelId(String.valueOf(bean.getModelId()));
        collect.setMonthPay(bean.getMonthPay());
        collect.setOperationType(0);
        collect.setProId(bean.getProId());
        collect.setTeam(bean.getTeam());
        // The dialog is built on the pressed view's context because a dialog needs an activity
        // window. Only the positive button has an action; cancelling sends nothing.
        new MaterialDialog.Builder(view.getContext())
                .content("确认删除嘛?")
                .negativeColor(ArmsUtils.getColor(application, R.color.text_third))
                .positiveColor(ArmsUtils.getColor(application, R.color.text_main))
                .negativeText("取消")
                .positiveText("确定")
                .onPositive((dialog, which) -> onDeleteConfirmed(collect, dialog, which))
                .show();

        return true;
    }

    /**
     * dialog and which are ignored; confirming only forwards the Collect prepared at press time.
     */
    private void onDeleteConfirmed(Collect collect, MaterialDialog dialog, DialogAction which) {
        deleteCollect(collect);
    }

    /**
     * Entries with a vehicleModelDetlId open SupplierSchemeActivity with the constant 119, that id
     * and the top picture url. Other entries open VehicleDetailActivity by model id.
     * Integer.valueOf throws NumberFormatException if the id is not a plain integer.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CollectBean.ListBean bean = (CollectBean.ListBean) adapter.getData().get(position);
        if (!TextUtils.isEmpty(bean.getVehicleModelDetlId())) {
            SupplierSchemeActivity.startWithModel(application, 119, Integer.valueOf(bean.getVehicleModelDetlId()),bean.getTopPictureUrl());
        } else {
            VehicleDetailActivity.start(application, String.valueOf(bean.getModelId()));
        }

    }


    /**
     * isRefresh is captured by the subscriber, so each response is applied as a refresh or an
     * append according to the call that issued it.
     */
    public void loadCollects(boolean isRefresh) {
        if (isRefresh) this.pageNum = 1;
        mModel.getCollectList(UserInfoDao.getUserInfo().getCstmId(), pageNum, 10)
                .compose(RxTransformers.<BaseResponse<CollectBean>>withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CollectBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CollectBean> response) {
                        // addCollectAdapter runs on every response, before success is checked. The
                        // later branches may then call removeCollectAdapter on the same adapter.
                        mRootView.addCollectAdapter(adapter);
                        if (response.isSuccess()) {
                            if (isRefresh) {
                                adapter.setNewData(response.getData().getList());
                                // On a refresh, an empty first page shows the empty state and a
                                // non-empty one shows the content. Appended pages leave this state
                                // alone.
                                if (response.getData().getList().size() == 0) {
                                    mRootView.showEmpty();
                                } else {
                                    mRootView.showContent();
                                }
                            } else {
                                adapter.addData((Collection) response.getData().getList());
                            }
                            // With a refresh and hasNextPage true, pageNum goes from 1 to 2.
                            // Without a next page, pageNum stays and the adapter is passed to
                            // removeCollectAdapter.
                            if (response.getData().isHasNextPage()) {
                                pageNum++;
                            } else {
                                mRootView.removeCollectAdapter(adapter);
                            }
                        } else {
                            mRootView.removeCollectAdapter(adapter);
                        }
                    }

                    // After the RxErrorHandler gets the throwable, the adapter goes to
                    // updateCollectAdapter. showError is called only for a refresh, so a failed
                    // load-more does not switch the screen to the error state.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.updateCollectAdapter(adapter);
                        if (isRefresh) mRootView.showError();
                    }

                });
    }


    /**
     * Sends the Collect to the model's addCollect call with whatever operation type the caller
     * set; onItemLongClick sets it to 0. The reply message is toasted on the view's activity
     * either way. On success, the list is reloaded from page 1 so it reflects the change.
     */
    public void deleteCollect(Collect collect) {
        mModel.addCollect(collect)
                .compose(RxTransformers.<BaseResponse<String>>withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        ArmsUtils.makeText(mRootView.getActivity(), response.getMsg());
                        if (response.isSuccess()) loadCollects(true);
                    }
                });
    }

    /**
     * Clears the injected fields after the base teardown. The adapter and backing list stay
     * referenced.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

}
