/*
 * Shows the signed-in user's car-life records in a paged list with pull-to-refresh, and lets the
 * user add or delete records. Every fetch goes through loadData. A refresh (true) resets to page 1
 * and replaces the adapter's data. A load-more (false) asks for the page after pageIndex and
 * appends it. LoadSir status views wrap the refresh layout and switch between loading, empty,
 * error and the list. Adding returns through onActivityResult with request code 100, and a
 * confirmed delete, like refresh and retry, ends in a first-page reload.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.CarServiceApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarServiceResult;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CarLifeAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车生活
 */


public class VehicleLifeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.RequestLoadMoreListener, com.jess.arms.mvp.c_2 {

    /**
     * Views are assigned by VehicleLifeActivity_ViewBinding.
     */
    @BindView(R.id.rv_life)
    RecyclerView rvLife;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Also the view that LoadSir registers over, so its status pages replace this layout.
     */
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Set in initLoadSir; the fetch and retry handlers depend on it being registered first.
     */
    private LoadService loadService;
    /**
     * The last page known to be full. It is reset to 1 by a refresh and advanced only when a
     * load-more returns a full page of 10.
     */
    private int pageIndex;
    /**
     * Created empty in initRecyclerView; the fetch handlers replace or append its data.
     */
    private CarLifeAdapter adapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.vehiclelife_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter and the status service must exist before loadData, because its response
        // handler uses both.
        initRecyclerView();
        initLoadSir();
        loadData(true);
        // Sends an analytics event for opening this screen; a JSON error is only printed and does
        // not stop the screen.
        try {
            JSONObject properties = new JSONObject();
            properties.put("导航名称", "车生活");
            ZhugeSDK.getInstance().track(VehicleLifeActivity.this, "进入导航详情页", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initLoadSir() {
        // Wraps the refresh layout so the status callbacks can be swapped in over it.
        loadService = LoadSirHelper.register(mRefresh);
        //改变回调
        loadService.setCallBack(EmptyCallback.class, (context, view) ->
                showEmptyView(context,view)
        );
        // The error page's button retries a first-page load and switches to the loading page while
        // it runs.
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                        loadService.showCallback(LoadingCallback.class);
                    }
                });
            }
        });
    }

    /**
     * Replaces the default empty-page text and button label. The button opens the add screen
     * directly, with the same request code 100 as add(), so a saved record reloads the list.
     */
    private void showEmptyView(Context context, View view) {
        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        tvEmpty.setText("您还没有记录车生活");
        Button button = (Button) view.findViewById(R.id.btn_ok);
        button.setText("立即记录");
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VehicleLifeActivity.this,AddCarLifeActivity.class);
                startActivityForResult(intent,100);
            }
        });
    }

    /**
     * Example with page size 10: a refresh requests page 1. A load-more then requests pageIndex +
     * 1 = 2. If that page holds 10 items, pageIndex becomes 2 and the next load-more asks for page
     * 3.
     */
    private void loadData(boolean b) {
        if (b) {
            pageIndex = 1;
        }
        // The request is made for the customer id of the stored user and is shown with a loading
        // indicator. Errors go to the app's shared RxErrorHandler instead of onNext.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(CarServiceApi.class)
                .getCarServiceList(UserInfoDao.getUserInfo().getCstmId(), b ? pageIndex : pageIndex + 1, 10)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CarServiceResult>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<CarServiceResult>> listBaseResponse) {
                        handleResult(listBaseResponse);
                    }


                    // An unsuccessful response shows the error page whether it was a refresh or a
                    // load-more.
                    public void handleResult(BaseResponse<List<CarServiceResult>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            if(b){
                                // A refresh that returns no items shows the empty page instead of
                                // the list.
                                if(listBaseResponse.getData().size() == 0){
                                    // 显示空页面
                                   loadService.showCallback(EmptyCallback.class);
                                }else{
                                    // Replaces all existing items, so stale pages are dropped on
                                    // refresh.
                                    adapter.setNewData(listBaseResponse.getData());
                                    mRefresh.setRefreshing(false);
                                    loadService.showSuccess();

                                }
                            }else {
                                // 隐藏load more
                                if(listBaseResponse.getData().size() < 10){

                                    // Fewer than 10 items means this is the last page. It is
                                    // appended, load-more is ended, and pageIndex is not advanced.
                                    adapter.addData((Collection<CarServiceResult>) listBaseResponse.getData());
                                    adapter.loadMoreEnd();
                                }else {
                                    // A full page moves pageIndex forward, so the next load-more
                                    // asks for the page after this one.
                                    pageIndex++;
                                    adapter.addData((Collection<CarServiceResult>) listBaseResponse.getData());

                                    // 隐藏load more
                                    adapter.loadMoreComplete();
                                }
                            }
                        }else{
                            // 显示错误页面
                            loadService.showCallback(ErrorCallback.class);
                        }
                    }
                });
    }

    private void initRecyclerView() {
        // Starts empty; the first loadData call fills it.
        List<CarServiceResult> list = new ArrayList<>();
        rvLife.setLayoutManager(new LinearLayoutManager(this));
        rvLife.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.bg_color)
                .sizeResId(R.dimen.height_10)
                .build());
        adapter = new CarLifeAdapter(list);
        rvLife.setAdapter(adapter);

        mRefresh.setColorSchemeResources(
                R.color.red,
                R.color.light_blue);

        mRefresh.setOnRefreshListener(this);

        // Load-more requests fire as rvLife scrolls near the end and arrive in
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvLife);
        adapter.setOnItemLongClickListener((BaseQuickAdapter.OnItemLongClickListener) this);

    }

    @OnClick(R.id.add)
    public void add(){
        // Without an active session the login screen opens instead of the add screen.
        if(SessionHelper.isSessionActive()){
            Intent intent = new Intent(VehicleLifeActivity.this,AddCarLifeActivity.class);
            startActivityForResult(intent,100);
        }else {
            LoginActivity.start(VehicleLifeActivity.this);
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen started with request code 100 reports RESULT_OK.
        if(resultCode == RESULT_OK && requestCode == 100){
                loadData(true);

        }
    }

    /**
     * Checks that the message is non-null, then shows it in a snackbar.
     */
    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Checks that the intent is non-null, then starts it through ArmsUtils.
     */
    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    /**
     * Closes this screen.
     */
    @Override
    public void e_() {
        finish();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always reloads from page 1.
        loadData(true);
    }

    // 加载更多
    @Override
    public void onLoadMoreRequested() {
        // Appends the next page; see loadData for how pageIndex moves.
        loadData(false);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the positive button deletes; cancelling just closes the dialog.
        new MaterialDialog.Builder(this)
                .content("确认删除嘛?")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive((dialog, which) -> confirmDelete(position,dialog,which))
                .show();
        // Returning true consumes the long press so it is not also treated as a click.
        return true;
    }

    private void confirmDelete(int position, MaterialDialog dialog, DialogAction which) {
        // Looks up the record by its position in the adapter's current data.
        deleteCarLife(adapter.getData().get(position).getCarServiceId());
    }

    /**
     * On success the list reloads from page 1 and the server's message is shown. An unsuccessful
     * response is not reported here.
     */
    public void deleteCarLife(int carServiceId){
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(CarServiceApi.class)
                .deleteCarService(carServiceId)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<Integer> integerBaseResponse) {
                        handleDeleteResult(integerBaseResponse);
                    }


                    public void handleDeleteResult(BaseResponse<Integer> integerBaseResponse) {
                        if (integerBaseResponse.isSuccess()) {
                            // load data
                            loadData(true);
                            ArmsUtils.makeText(VehicleLifeActivity.this,integerBaseResponse.getMsg());

                        }
                    }
                });

    }


}
