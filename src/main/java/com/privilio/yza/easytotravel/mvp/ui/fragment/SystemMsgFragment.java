/*
 * Lists the user's system messages in pages with pull-to-refresh and load-more, and marks a
 * message read when it is tapped. initData builds the request for the stored customer, sets up the
 * list and a LoadSir status layer over the refresh layout, then loads page one. Refresh, load-more
 * and the error screen's retry button all go through requestMessages. A refresh resets the page to
 * 1 and replaces the list or shows the empty state; load-more appends. The request object and
 * pageIndex are shared state, and pageIndex advances only after a full page of 10 arrives. Calls
 * go straight to the Retrofit service with no presenter.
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

public class SystemMsgFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, com.jess.arms.mvp.c_2 {
  @BindView(R.id.rv_system) RecyclerView rvSystem;
  @BindView(R.id.refresh) SwipeRefreshLayout mRefresh;


  private  List<MessageBean> messages;;
  private MessageExpandAdapter messageAdapter;
  /**
   * Built once and reused for every page; only its page index changes between calls.
   */
  private MessageReq request;
  private LoadService loadService;
  /**
   * Next page to fetch: 1 after a refresh, then incremented after each full page.
   */
  private int pageIndex;

  public static SystemMsgFragment newInstance() {
    Bundle bundle = new Bundle();
    SystemMsgFragment fragment = new SystemMsgFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
  /**
   * Left empty, so this fragment gets no injected presenter.
   */
  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {

  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_system_message, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Uses the customer id of the stored user; this must run before any requestMessages call,
    // which reads request.
    request = new MessageReq(UserInfoDao.getUserInfo().getCstmId(), 1,1,10);
    messages = new ArrayList<>();
    messageAdapter = new MessageExpandAdapter(messages);
    rvSystem.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
        .sizeResId(R.dimen.height_10)
        .color(ArmsUtils.getColor(getContext(), R.color.bg_color))
        .build());
    rvSystem.setLayoutManager(new LinearLayoutManager(getContext()));
    rvSystem.setAdapter(messageAdapter);
    mRefresh.setColorSchemeResources(R.color.red, R.color.light_blue);
    mRefresh.setOnRefreshListener(this);
    // Load-more is attached to rvSystem and calls onLoadMoreRequested when the list end is
    // reached.
    messageAdapter.setOnLoadMoreListener(this, rvSystem);

    // The status layer must exist before the first request, because the response handlers call
    // loadService.
    initLoadSir();
    requestMessages(true);

    messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which after setNewData is the server's list
        // rather than the messages field.
        MessageBean bean = (MessageBean) messageAdapter.getData().get(position);
        markAsRead(bean);
      }
    });
  }

  /**
   * Sends a read-status update of type 1 with the message's id and template id; the reply does not
   * change the list.
   */
  public void markAsRead(MessageBean bean){
    MessageUpdate update = new MessageUpdate();
    update.setMessageId(bean.getMessageId());
    update.setMessageTemplateId(bean.getMessageTemplateId());
    update.setType(1);
    ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(CustomerInfoApi.class)
        .updateMessageReadStatus(update)
        .compose(RxTransformers.withLoading(SystemMsgFragment.this))
        .subscribe(new ErrorHandleSubscriber<Object>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
          @Override
          public void onNext(Object data) {
            handleResponse((BaseResponse<String>) data);
          }
          public void handleResponse(BaseResponse<String> response){

          }
        });
  }

  /**
   * For example, a refresh sets page 1. If 10 items return, the page becomes 2 and load-more stays
   * on; if 4 return, loadMoreEnd stops further load-more.
   */
  private void requestMessages(boolean refresh) {
    // A load-more call keeps the page index that the previous full page advanced.
    if (refresh) {
    pageIndex = 1;
    request.setPageIndex(pageIndex);
    }
    ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(CustomerInfoApi.class)
        .getMessageList(request)
        .compose(RxTransformers.withLoading(SystemMsgFragment.this))
        .subscribe(new ErrorHandleSubscriber<Object>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
          @Override public void onNext(Object data) {
            handleResponse((BaseResponse<List<MessageBean>>) data);
          }

          public void handleResponse(BaseResponse<List<MessageBean>> response) {
            if (response.isSuccess()) {
              // Only a refresh stops the spinner and chooses between the empty screen and the
              // list; an empty first page shows EmptyCallback and leaves the old adapter data in
              // place.
              if (refresh) {
                mRefresh.setRefreshing(false);
                if(response.getData().size()==0){
                  loadService.showCallback(EmptyCallback.class);
                }else{
                  messageAdapter.setNewData(response.getData());
                  loadService.showSuccess();
                }
              } else {
                // appends the page instead of replacing the list
                messageAdapter.addData((Collection) response.getData());
              }

              // Fewer than 10 items counts as the last page. This also runs after a refresh, so an
              // empty result ends load-more too.
              if (response.getData().size() < 10){
                messageAdapter.loadMoreEnd();
              }else {
                pageIndex ++;
                request.setPageIndex(pageIndex);
                messageAdapter.loadMoreComplete();
              }
            } else {
              // A failed response shows the error screen on both refresh and load-more.
              mRefresh.setRefreshing(false);
              loadService.showCallback(ErrorCallback.class);
            }
          }

          @Override
          public void onError(Throwable e) {
            // super hands the error to the handler; the spinner then stops and the error screen is
            // shown.
            super.onError(e);
            mRefresh.setRefreshing(false);
            loadService.showCallback(ErrorCallback.class);
          }
        });
  }

  private void initLoadSir() {
    // Status screens for mRefresh are switched through this LoadService.
    loadService = LoadSirHelper.register(mRefresh);
    // Each Transport customises its status layout: the empty one sets the text and hides the
    // button, and the error one wires the retry button.
    loadService.setCallBack(EmptyCallback.class, new Transport() {
      @Override
      public void order(Context context, View view) {
        showEmptyView(context, view);
      }
    });
    loadService.setCallBack(ErrorCallback.class, new Transport() {
      @Override public void order(Context context, View view) {
        // Retry reloads page one and shows the loading screen until the response switches to
        // success, empty or error.
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            requestMessages(true);
            loadService.showCallback(LoadingCallback.class);
          }
        });
      }
    });

  }
  /**
   * Static because it only touches the passed layout view.
   */
  private static void showEmptyView(Context context, View view){
    ((TextView)view.findViewById(R.id.tv_empty)).setText("您还没有相关消息");
    ((Button)view.findViewById(R.id.btn_ok)).setVisibility(View.GONE);
  }

  @Override
  public void onRefresh() {
    requestMessages(true);
  }

  /**
   * Reached only while load-more is enabled, that is after a full page.
   */
  @Override
  public void onLoadMoreRequested() {
    requestMessages(false);
  }

  @Override
  public void setData(@Nullable Object data) {

  }

  @Override
  public void a_(@NonNull String message) {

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
  public void e_() {

  }
}
