/*
 * Shows the contracts for one application in a pull-to-refresh list and opens each one in a web
 * view to sign or read it. Loading is lazy: initView marks the view ready and setUserVisibleHint
 * marks the page visible. lazyLoad calls requestContract only once both flags are set, so the
 * first request waits for whichever event comes later. requestContract reads the values stored by
 * newInstance and asks the presenter for the list, and the presenter answers through
 * showContracts. Event-bus subscribers supply a flow id and reload after the web page reports that
 * it has finished.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.DaggerSignContractComponent;
import com.privilio.yza.easytotravel.di.module.SignContractModule;
import com.privilio.yza.easytotravel.mvp.contract.ContractListContract;
import com.privilio.yza.easytotravel.mvp.model.entity.ContractBean;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.event.EmptyEvent;
import com.privilio.easytotravel.mvp.presenter.SignContractPresenter;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.ContractAdapter;
import com.privilio.yza.easytotravel.mvp.ui.widget.SingleButtonInformDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SignContractFragment extends BaseFragment<SignContractPresenter>
    implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, ContractListContract.View2 {
  @BindView(R.id.rv_contract) RecyclerView rvContract;
  @BindView(R.id.refresh) SwipeRefreshLayout refreshLayout;
  private ContractAdapter contractAdapter;
  private List<ContractBean> contracts;
  /**
   * Flow id received over the event bus; it is sent instead of the argument flow id when isFinish
   * is false, and it stays empty until receiveFlowId runs.
   */
  private String flowId = "";
  /**
   * Set when the layout is inflated; together with visibleToUser it gates lazyLoad.
   */
  private boolean viewReady = false;
  /**
   * Only ever set to true, so after the first visible hint every later lazyLoad with a ready view
   * requests again.
   */
  private boolean visibleToUser = false;


  /**
   * Stores the four values under the keys requestContract reads back; isFinish decides which flow
   * id is sent.
   */
  public static SignContractFragment newInstance(String applyNo, String contractType, String flowId, boolean isFinish) {
    Bundle bundle = new Bundle();
    bundle.putString("applyNo",applyNo);
    bundle.putString("contractType",contractType);
    bundle.putString("flowId",flowId);
    bundle.putBoolean("isFinish",isFinish);
    SignContractFragment fragment = new SignContractFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerSignContractComponent
        .builder()
        .appComponent(appComponent)
        .signContractModule(new SignContractModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Set before the view is returned, so a page already marked visible starts its request here.
    viewReady = true;
    lazyLoad();
    return inflater.inflate(R.layout.fragment_sign_contract, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The adapter is given this same list instance; showContracts refills it in place so the
    // adapter sees the new items.
    contracts = new ArrayList<>();
    contractAdapter = new ContractAdapter(contracts);
    rvContract.setLayoutManager(new LinearLayoutManager(getContext()));
    rvContract.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
        .colorResId(R.color.divider_color)
        .marginResId(R.dimen.height_10, R.dimen.height_10).build());
    rvContract.setAdapter(contractAdapter);
    contractAdapter.setOnItemClickListener(this);
    refreshLayout.setColorSchemeResources(R.color.red, R.color.light_blue);
    refreshLayout.setOnRefreshListener(this);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser)
  {
    // super stores the hint and it is read back here; a false hint leaves visibleToUser unchanged.
    super.setUserVisibleHint(isVisibleToUser);
    if ( getUserVisibleHint() )
    {
      visibleToUser = true;
      lazyLoad();
    }
  }

  /**
   * Called from both initView and setUserVisibleHint. For example, if the hint arrives before
   * inflation, nothing is sent until initView runs.
   */
  public void lazyLoad(){
    if(visibleToUser&&viewReady){
      requestContract();
    }
  }

  public void requestContract(){
    String applyNo = (String) getArguments().get("applyNo");
    String contractType = getArguments().getString("contractType");
    String argFlowId = getArguments().getString("flowId");
    boolean isFinish = getArguments().getBoolean("isFinish");
    // With isFinish false the bus flow id is sent. With isFinish true the argument one is sent,
    // e.g. argument "F1" sends "F1" whatever receiveFlowId stored.
    mPresenter.signContract(!isFinish?flowId:argFlowId,applyNo,contractType);
  }

  /**
   * Keeps any String event delivered to this subscriber as the flow id for the next request.
   */
  @Subscriber
  public void receiveFlowId(String flowId) {
    this.flowId = flowId;
  }

  /**
   * Runs on the main thread for EmptyEvent posted with tag h5_finish_result; the list reloads only
   * after the user confirms the one-button dialog.
   */
  @Subscriber(mode = ThreadMode.MAIN,tag = "h5_finish_result") public void OnH5Finsh(
      EmptyEvent event) {
    SingleButtonInformDialog dialog = new SingleButtonInformDialog(getActivity(), getString(R.string.stock_out_refresh_state_tip));
    dialog.setOnButtonClickListener(new SingleButtonInformDialog.OnButtonClickListener() {
      @Override public void onConfirmButtonClick() {
        dialog.dismiss();
        requestContract();
      }
    });
    dialog.show();
  }

  @OnClick(R.id.btn_done) public void done() { getActivity().finish(); }

  /**
   * Status 0 opens the signing URL and status 1 opens the viewing URL; any other status does
   * nothing. position indexes contracts because the adapter shares that list.
   */
  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ContractBean bean = contracts.get(position);
    if (bean.getSignStatus() == 0) {//打开路径
      openContract(bean.getTitle(), bean.getSignUrl());
    } else if (bean.getSignStatus() == 1) {
      openContract(bean.getTitle(),bean.getViewUrl());
    }
  }

  /**
   * Starts the web view for a result with request code 1001, passing false and two empty strings
   * alongside the title and url.
   */
  public void openContract(String title,String url) {
    H5Bean bean = new H5Bean(false,title, "", url, "");
    WebViewActivity.startForResult(getActivity(), bean, 1001);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
  }

  private void requestSign(String applyNo, String contract) {
    mPresenter.confirmContract(applyNo,contract);
  }

  /**
   * Stops the spinner, replaces the shared list's contents and redraws every row; the isEmpty
   * check only skips clearing an already empty list.
   */
  @Override public void showContracts(List<ContractBean> list) {
    refreshLayout.setRefreshing(false);
    if(!contracts.isEmpty()){
      contracts.clear();
    }
    contracts.addAll(list);
    contractAdapter.notifyDataSetChanged();
  }

  /**
   * Shows a toast and reloads so the list shows the new signing status.
   */
  @Override
  public void onContractSigned() {
    ArmsUtils.makeText(getContext(),"签署成功");
    requestContract();
  }

  /**
   * Shows the shared loading dialog; d_ dismisses the same instance.
   */
  @Override
  public void b_() {
    LoadingDialogHelper.getInstance().show(getContext());
  }

  @Override
  public void d_() {
    LoadingDialogHelper.getInstance().dismiss();
  }

  /**
   * Rejects a null message before showing it in a snackbar.
   */
  @Override
  public void a_(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void a(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void e_() {

  }

  /**
   * The spinner started by the pull is stopped in showContracts.
   */
  @Override
  public void onRefresh() {
    requestContract();
  }


  @Override
  public void setData(@Nullable Object data) {

  }
}
