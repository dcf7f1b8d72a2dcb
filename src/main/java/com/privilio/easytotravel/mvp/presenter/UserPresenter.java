package com.privilio.easytotravel.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.PermissionContract;
import com.privilio.yza.easytotravel.mvp.model.entity.User;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.ObservableTransformer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Pages through the user list of UserActivity. The users live in mUsers, the same list that the
 * injected mAdapter shows, so a load only has to fill the list and tell the adapter.
 */
@ActivityScope
public class UserPresenter extends BasePresenter<PermissionContract.Model, PermissionContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    List<User> mUsers;
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * The last page that arrived; 0 before the first one. A load-more asks for the page after it.
     */
    private int lastPage = 0;

    @Inject
    public UserPresenter(PermissionContract.Model model, PermissionContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The users are cached on storage, so the storage permission is asked first. Once it is
     * granted the view is told and the first page (pullToRefresh, read past the cache) or the next
     * page is loaded; when it is refused the view is told and nothing is loaded.
     */
    public void requestUsers(final boolean pullToRefresh) {
        mRootView.getRxPermissions()
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            mRootView.onPermissionGranted();
                            loadUsers(pullToRefresh);
                        } else {
                            mRootView.onPermissionDenied();
                            mRootView.showMessage("未获得存储权限，无法加载用户列表");
                        }
                    }
                });
    }

    private void loadUsers(final boolean pullToRefresh) {
        final int page = pullToRefresh ? 1 : lastPage + 1;
        // Only a refresh shows the loading state; a load-more keeps the list as it is.
        ObservableTransformer<List<User>, List<User>> loading = pullToRefresh
                ? RxTransformers.<List<User>>withLoading(mRootView)
                : RxTransformers.<List<User>>withoutLoading(mRootView);
        mModel.fetchUsers(page, pullToRefresh)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(loading)
                .subscribe(new ErrorHandleSubscriber<List<User>>(mErrorHandler) {
                    @Override
                    public void onNext(List<User> users) {
                        lastPage = page;
                        if (pullToRefresh) {
                            mUsers.clear();
                        }
                        int start = mUsers.size();
                        mUsers.addAll(users);
                        if (pullToRefresh) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyItemRangeInserted(start, users.size());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mAdapter = null;
        this.mUsers = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
