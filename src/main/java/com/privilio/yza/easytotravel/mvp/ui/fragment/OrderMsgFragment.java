/*
 * Shows a paged, pull-to-refresh list of the current customer's messages of type 3, and marks a
 * message read when it is tapped. initData builds one MessageReq that lives as long as the
 * fragment, wires the adapter, the refresh layout and the LoadSir states, then loads page 1.
 * onRefresh and onLoadMoreRequested both go through loadMessages, which reads and advances the
 * shared pageIndex and request. Network calls use the app component's Retrofit service with the
 * loading transformer, and failures reach the app's RxErrorHandler. Nothing is injected here, so
 * there is no presenter.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.MessageBean;
import com.privilio.yza.easytotravel.mvp.model.request.MessageReq;
import com.privilio.yza.easytotravel.mvp.model.request.MessageUpdate;
import com.privilio.yza.easytotravel.mvp.ui.adapter.MessageExpandAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrderMsgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, com.jess.arms.mvp.c_2 {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Built over messageList; a refresh replaces its data with setNewData, and load-more appends
     * with addData.
     */
    private MessageExpandAdapter adapter;
    private List<MessageBean> messageList;
    private MessageReq request;
    /**
     * Page to request next: loadMessages resets it to 1 on refresh and advances it only after a
     * full page of 10 arrives, and each change is copied into request so the two stay in step.
     */
    private int pageIndex;
    /**
     * Set in initLoadService; the response and error handlers use it, so it must exist before any
     * load result arrives.
     */
    private LoadService loadService;

    public static OrderMsgFragment newInstance() {
        Bundle bundle = new Bundle();
        OrderMsgFragment fragment = new OrderMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_message, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The page size 10 here must match the `< 10` end-of-list test in loadMessages; the
        // starting pageIndex (still 0) is overwritten with 1 by the refresh load below.
        request = new MessageReq(UserInfoDao.getUserInfo().getCstmId(), 3, pageIndex, 10);
        messageList = new ArrayList<>();

        adapter = new MessageExpandAdapter(messageList);

        //初始化分隔线
        rvOrder.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).sizeResId(R.dimen.height_10)
                .color(ArmsUtils.getColor(getContext(), R.color.bg_color)).build());
        //初始化RecyclerView
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrder.setAdapter(adapter);

        //初始化下拉刷新器
        mRefresh.setColorSchemeResources(R.color.red, R.color.light_blue);
        mRefresh.setOnRefreshListener(this);

        adapter.setOnLoadMoreListener(this, rvOrder);

        //初始化加载视图
        initLoadService();

        // Runs after initLoadService so loadService is non-null when the handlers reach it.
        loadMessages(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Qualified with OrderMsgFragment.this because the callback parameter named
                // adapter shadows the field; position indexes the adapter's current data.
                MessageBean bean = OrderMsgFragment.this.adapter.getData().get(position);
                updateMessageStatus(bean);
            }
        });
    }

    /**
     * Sends the tapped message's id and template id with type 3, the same type the list request
     * uses, to the read-status endpoint.
     */
    public void updateMessageStatus(MessageBean bean){
        MessageUpdate update = new MessageUpdate();
        update.setMessageId(bean.getMessageId());
        update.setMessageTemplateId(bean.getMessageTemplateId());
        update.setType(3);

        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(CustomerInfoApi.class).
                updateMessageReadStatus(update).compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        handleUpdateResult(response);
                    }

                    public void handleUpdateResult(BaseResponse<String> response){
                    }
                });
    }

    /**
     * 消息列表
     */
    private void loadMessages(boolean isRefresh) {
        // A refresh always restarts at page 1, whatever page load-more had reached.
        if (isRefresh){
            pageIndex = 1;
            request.setPageIndex(pageIndex);
        }
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(CustomerInfoApi.class).getMessageList(request)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MessageBean>>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<MessageBean>> response) {
                        handleMessageList(response);
                    }

                    public void handleMessageList(BaseResponse<List<MessageBean>> response){
                        if (response.isSuccess()){
                            // On refresh the spinner stops; an empty first page switches LoadSir
                            // to the empty state, otherwise the page replaces the adapter data and
                            // the content is shown.
                            if (isRefresh){
                                mRefresh.setRefreshing(false);
                                if (response.getData().size() == 0){
                                    loadService.showCallback(EmptyCallback.class);
                                } else {
                                    adapter.setNewData(response.getData());
                                    loadService.showSuccess();
                                }
                            } else {
                                // Load-more appends without touching the spinner or the LoadSir
                                // state.
                                adapter.addData((Collection<MessageBean>) response.getData());
                            }
                            // A short page means no more data. For example, a refresh returns 10
                            // items, so pageIndex becomes 2 and loadMoreComplete lets the next
                            // scroll fetch page 2; if page 2 returns 4 items, they are appended,
                            // loadMoreEnd stops further requests and pageIndex stays 2.
                            if (response.getData().size() < 10) {
                                adapter.loadMoreEnd();
                            } else {
                                pageIndex++;
                                request.setPageIndex(pageIndex);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A failed response, on either refresh or load-more, replaces the list
                            // area with the error state.
                            mRefresh.setRefreshing(false);
                            loadService.showCallback(ErrorCallback.class);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber reports the error first, then the same error state
                        // as for a failed response is shown.
                        super.onError(t);
                        mRefresh.setRefreshing(false);
                        loadService.showCallback(ErrorCallback.class);
                    }
                });
    }

    private void initLoadService() {
        // The two callbacks below adjust the empty and error layouts each time LoadSir shows them.
        loadService = LoadSirHelper.register(mRefresh);

        loadService.setCallBack(EmptyCallback.class, (context, view) -> {
            showEmptyView(context, view);
        });

        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // Retry restarts from page 1 and switches to the loading state while the request
                // runs.
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadMessages(true);
                        loadService.showCallback(LoadingCallback.class);
                    }
                });
            }
        });
    }

    /**
     * Static because it only edits the empty layout's own views: it sets the message text and
     * hides the button.
     */
    private static void showEmptyView(Context context, View view) {
        ((TextView) view.findViewById(R.id.tv_empty)).setText("您还没有相关消息");
        ((Button) view.findViewById(R.id.btn_ok)).setVisibility(View.GONE);
    }

    /**
     * Swipe-down reloads page 1.
     */
    @Override
    public void onRefresh() {
        loadMessages(true);
    }

    /**
     * Reaching the bottom fetches the page that pageIndex points to and appends it.
     */
    @Override
    public void onLoadMoreRequested() {
        loadMessages(false);
    }

    @Override
    public void a(@NonNull Intent intent) {

    }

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
}
