/*
 * Lists the user's notice messages page by page, with pull-to-refresh and load-more. Tapping an
 * item marks it read on the server and then opens its detail link in WebViewActivity. A single
 * MessageReq built in initData carries the customer id, type 2 and a page size of 10, and only its
 * page index changes afterwards: a refresh resets it to 1 and each full page advances it. A
 * LoadService around the SwipeRefreshLayout shows empty, error and loading layouts, and the error
 * layout's button triggers a new refresh.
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
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.MessageBean;
import com.privilio.yza.easytotravel.mvp.model.request.MessageReq;
import com.privilio.yza.easytotravel.mvp.model.request.MessageUpdate;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.NoticeMessageAdapter;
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

public class NoticeMsgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, com.jess.arms.mvp.c_2 {

    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Reused for every list request; only its page index is changed between calls.
     */
    private MessageReq request;
    private NoticeMessageAdapter adapter;
    /**
     * Initial backing list for the adapter; after setNewData the adapter holds the server's list
     * instead.
     */
    private List<MessageBean> messages;
    /**
     * Next page to request. It is 0 when the request is built, and the first loadMessages(true)
     * sets it to 1 before anything is sent.
     */
    private int pageIndex;
    private LoadService loadService;

    public static NoticeMsgFragment newInstance() {
        Bundle args = new Bundle();
        NoticeMsgFragment fragment = new NoticeMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_message, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getCstmId is called directly on UserInfoDao's result, so stored user info must exist
        // here. The trailing 10 is the page size that the "< 10" end-of-list check in loadMessages
        // relies on.
        request = new MessageReq(UserInfoDao.getUserInfo().getCstmId(), 2,pageIndex, 10);
        messages = new ArrayList<>();
        adapter = new NoticeMessageAdapter(messages);
        rvNotice.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).sizeResId(R.dimen.height_10).color(ArmsUtils.getColor(getContext(), R.color.bg_color)).build());
        rvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNotice.setAdapter(adapter);
        mRefresh.setColorSchemeResources(R.color.red, R.color.light_blue);
        mRefresh.setOnRefreshListener(this);
        // Load-more fires when rvNotice scrolls near the end and calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvNotice);
        setupLoadService();

        // The first load runs as a refresh, which sets the page index to 1.
        loadMessages(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Reads from adapter.getData() rather than messages, because a refresh replaces
                // the adapter's list.
                MessageBean info = (MessageBean) adapter.getData().get(position);
                markReadAndOpen(info);
            }
        });
    }

    /**
     * Marks the message read with type 2 and opens its detail link only if the server reports
     * success; a failed response or an error just leaves the list as it is.
     */
    public void markReadAndOpen(MessageBean info){
        MessageUpdate update = new MessageUpdate();
        update.setMessageId(info.getMessageId());
        update.setMessageTemplateId(info.getMessageTemplateId());
        update.setType(2);
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()
                .obtainRetrofitService(CustomerInfoApi.class)
                .updateMessageReadStatus(update)
                .compose(RxTransformers.<BaseResponse<String>>withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (!response.isSuccess()) {
                            return;
                        }
                        WebViewActivity.start(getContext(),new H5Bean(false,"","",info.getDtlLink(),""));
                    }
                });

    }

    private void loadMessages(final boolean refresh){
        // A refresh always restarts at page 1; a load-more sends whatever index the previous full
        // page left.
        if(refresh){
            pageIndex = 1;
            request.setPageIndex(pageIndex);
        }

        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()
                .obtainRetrofitService(CustomerInfoApi.class)
                .getMessageList(request)
                .compose(RxTransformers.<BaseResponse<List<MessageBean>>>withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MessageBean>>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<MessageBean>> infoBeanList) {
                        if (infoBeanList.isSuccess()) {
                            // A refresh replaces the list and shows the empty layout for zero
                            // items; a load-more appends to the current items.
                            if (refresh) {
                                mRefresh.setRefreshing(false);
                                if(infoBeanList.getData().size() == 0){
                                    loadService.showCallback(EmptyCallback.class);
                                }else{
                                    adapter.setNewData(infoBeanList.getData());
                                    loadService.showSuccess();
                                }
                            } else {
                                adapter.addData((Collection<MessageBean>) infoBeanList.getData());
                            }

                            // A short page ends paging. For example, page 1 returning 10 items
                            // moves the index to 2 and re-enables load-more; page 2 returning 4
                            // appends them, calls loadMoreEnd and leaves the index at 2.
                            if (infoBeanList.getData().size() < 10) {
                                adapter.loadMoreEnd();
                            } else {
                                pageIndex++;
                                request.setPageIndex(pageIndex);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A failed load-more also swaps the whole list for the error layout,
                            // and any refresh spinner is stopped.
                            mRefresh.setRefreshing(false);
                            loadService.showCallback(ErrorCallback.class);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRefresh.setRefreshing(false);
                        loadService.showCallback(ErrorCallback.class);
                    }
                });
    }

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
        // Wrapping the refresh layout lets the empty and error layouts cover both the list and the
        // pull gesture.
        loadService = LoadSirHelper.register(mRefresh);
        loadService.setCallBack(EmptyCallback.class, (context, view) -> {
            showEmptyView(context,view);
        });
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                View viewBtn = view.findViewById(R.id.btn_ok);
                viewBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry runs as a refresh so paging restarts at page 1, and the loading
                        // layout shows until the result arrives.
                        loadMessages(true);
                        loadService.showCallback(LoadingCallback.class);
                    }
                });
            }

        });
    }

    /**
     * Sets only the message and hides the button, so the empty layout offers no action; a later
     * reload comes only through the refresh listener.
     */
    private static void showEmptyView(Context context, View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv_empty);
        textView.setText("您还没有相关消息");
        Button btn = (Button)view.findViewById(R.id.btn_ok);
        btn.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        loadMessages(true);
    }

    @Override
    public void onLoadMoreRequested() {
        loadMessages(false);
    }
}
