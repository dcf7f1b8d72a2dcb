/*
 * Shows the user's bank cards for one payment channel in a RecyclerView, with a footer that opens
 * card binding. initData reads payType from the arguments, and loadBankCards requests the list
 * from the matching PaymentCardApi endpoint. Each successful response replaces bankCardList, and
 * setupAdapter then builds the adapter or swaps in the new data. A RefreshEvent reloads the list.
 * Tapping a card marks it selected, posts a BankSelectEvent and, 150 ms later through the shared
 * handler, calls e_, which finishes the host activity; e_ and onDetach both clear that handler's
 * queue.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.easytotravel.mvp.presenter.BankCarListPresenter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.di.component.BankCarListComponent;
import com.privilio.yza.easytotravel.di.module.BankCarListModule;
import com.privilio.yza.easytotravel.mvp.contract.GuideContract;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BankCardBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.KuaiQianBankCardBean;
import com.privilio.yza.easytotravel.mvp.model.event.BankSelectEvent;
import com.privilio.yza.easytotravel.mvp.model.event.RefreshEvent;
import com.privilio.yza.easytotravel.mvp.model.request.BaoFooAblishCardReqVO;
import com.privilio.yza.easytotravel.mvp.ui.activity.BindBankCardActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.BankCardAdapter;
import com.privilio.yza.easytotravel.mvp.ui.widget.CommonInformDialog;
import com.privilio.yza.easytotravel.mvp.ui.widget.SingleButtonInformDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Of the view callbacks overridden here, b_, d_ and setData are empty; a_, a and e_ do the work
 * described at each one.
 */
public class BankCarListFragment extends BaseFragment<BankCarListPresenter> implements GuideContract.GuideView {

    /**
     * Channel code for the first branch of loadBankCards, and the fallback used by initData when
     * no payType argument was stored.
     */
    private static final String CARD_TYPE_BAOFOO = "01040007";
    @BindView(R.id.rv_bank_card)
    RecyclerView rvBankCard;
    private CommonInformDialog informDialog;
    /**
     * Channel code that picks the endpoint, whether cards can be selected and the bind-card extra.
     * It is matched with endsWith, so a value needs only to end in a code; a value ending in
     * UM_PAY takes the third endpoint and disables selection.
     */
    private String payType = "01040007";

    /**
     * Replaced as a whole by each successful load. The first list builds the adapter and later
     * lists go through setNewData; removeCardAt indexes into it.
     */
    private List<BankCardBean> bankCardList;
    private BankCardAdapter adapter;


    public BankCarListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores payType under the "payType" key, where initData reads it back.
     */
    public static BankCarListFragment newInstance(String payType) {
        BankCarListFragment fragment = new BankCarListFragment();
        Bundle args = new Bundle();
        args.putString("payType", payType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the list for the current payType each time a RefreshEvent is delivered here.
     */
    @Subscriber
    public void onEventMainThread(RefreshEvent event) {
        loadBankCards();
    }

    /**
     * Builds the Dagger component with this fragment given to BankCarListModule, then injects this
     * fragment's dependencies.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        BankCarListComponent.builder()
                .initialize(appComponent)
                .module(new BankCarListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_bank_card_list, container, false);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // payType must be set before loadBankCards runs, because it chooses the endpoint; a
        // missing key yields CARD_TYPE_BAOFOO.
        payType = getArguments().getString("payType", CARD_TYPE_BAOFOO);
        loadBankCards();
    }

    /**
     * The first call creates the layout manager, adapter, item listener and footer. Later calls
     * only replace the data, so the listener and footer are added once and a reload does not stack
     * extra footers.
     */
    private void setupAdapter() {
        // A network response can arrive after the fragment is removed, so it is dropped then.
        if (!isAdded()) return;
        if (adapter == null) {
            rvBankCard.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            adapter = new BankCardAdapter(bankCardList);

            // The clicked position goes to onBankCardClick, which uses it to index the adapter's
            // data rows.
            adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> onBankCardClick(adapter, view, position));
            rvBankCard.setAdapter(adapter);

            // Footer 160 dp tall. A tap on its body opens BindBankCardActivity, while a tap on its
            // notice text shows the bind-card rules dialog instead.
            View bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.bank_list_foot_layout, null);
            bottomView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ArmsUtils.dip2px(getActivity(), 160.0F)));
            bottomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBindCard();
                }
            });

            bottomView.findViewById(R.id.bind_card_notice_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SingleButtonInformDialog(getActivity(), "绑卡规则", getString(R.string.bind_card_tip)).show();
                }
            });

            adapter.addFooterView(bottomView);
        }else {
            // Later loads hand the new list to the existing adapter, which redraws the rows and
            // keeps the footer.
            adapter.setNewData(bankCardList);
        }
    }

    /**
     * The selection flags live on the BankCardBean objects themselves, so they hold until the next
     * load replaces the list.
     */
    private void onBankCardClick(BaseQuickAdapter clickedAdapter, View view, int position) {

        // 联动优势不需要选中
        if (payType.endsWith("UM_PAY")) {
            return;
        }

        // 最后一项是底部的添加按钮
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            BankCardBean bankCardBean = (BankCardBean) adapter.getItem(i);
            boolean b = i == position;
            bankCardBean.setSelected(b);
        }
        adapter.notifyDataSetChanged();
        // The event carries the clicked card's protocol number, bank name and reserved phone;
        // payToken is set only when payType ends in 01040008.
        BankSelectEvent bankSelectEvent = new BankSelectEvent();
        bankSelectEvent.protocolNo = ((BankCardBean) adapter.getItem(position)).getProtocolNo();
        bankSelectEvent.bankName = ((BankCardBean) adapter.getItem(position)).getBankName();
        bankSelectEvent.reservedTel = ((BankCardBean) adapter.getItem(position)).getBankPhoneNumber();
        if (payType.endsWith("01040008")) bankSelectEvent.payToken = ((BankCardBean) adapter.getItem(position)).getPayToken();
        EventBus.getDefault().post(bankSelectEvent); // 发送事件
        // The Runnable waits on handler for 150 ms before e_ closes the screen. If the fragment
        // detaches first, onDetach clears the queue and the Runnable never runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                e_();

            }
        }, 150);
    }

    /**
     * Bound to the Looper of the thread that constructs the fragment; e_ and onDetach empty its
     * queue.
     */
    private Handler handler = new Handler();

    /**
     * Chooses one of three endpoints by the suffix of payType. A payType that matches none of them
     * sends no request and leaves the current list as it is.
     */
    private void loadBankCards() {
        // 按支付渠道获取银行卡列表
        PaymentCardApi apiService = ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(PaymentCardApi.class);
        if (payType.endsWith(CARD_TYPE_BAOFOO)) {
            // Results are observed on the main thread, so handleResponse can replace bankCardList
            // and touch views directly.
            apiService.getBaoFooBankCards().subscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<BankCardBean>>>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<ArrayList<BankCardBean>> baseResponse) {
                            handleResponse(baseResponse);
                        }

                        private void handleResponse(BaseResponse<ArrayList<BankCardBean>> baseResponse) {
                            // A response flagged as unsuccessful shows its message as a toast and
                            // keeps the previous list on screen.
                            if (baseResponse.isSuccess()) {
                                bankCardList = baseResponse.getData();
                                setupAdapter();
                            } else {
                                ArmsUtils.makeText(getActivity(), baseResponse.getMsg());
                            }
                        }

                        // Prints the stack trace, lets the RxErrorHandler process the error
                        // through super, then shows a generic retry toast.
                        @Override
                        public void onError(Throwable t) {
                            t.printStackTrace();
                            super.onError(t);
                            ArmsUtils.makeText(getActivity(), "请求出错请重试");
                        }
                    });
        } else if (payType.endsWith("01040008")) {
            // This channel returns KuaiQianBankCardBean items rather than BankCardBean.
            apiService.getKuaiqianBankCards().subscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<KuaiQianBankCardBean>>>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<ArrayList<KuaiQianBankCardBean>> baseResponse) {
                            handleResponse(baseResponse);
                        }

                        private void handleResponse(BaseResponse<ArrayList<KuaiQianBankCardBean>> baseResponse) {
                            if (baseResponse.isSuccess()) {
                                ArrayList<KuaiQianBankCardBean> data = baseResponse.getData();
                                ArrayList<BankCardBean> cards = new ArrayList<>();
                                // Each item is converted with AppUtils.toBankCardBean, so the
                                // adapter and the click logic deal with one type; an empty
                                // response gives an empty list.
                                for (KuaiQianBankCardBean datum : data) {
                                    cards.add(AppUtils.toBankCardBean(datum));
                                }

                                bankCardList = cards;

                                setupAdapter();
                            } else {
                                ArmsUtils.makeText(getActivity(), baseResponse.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            t.printStackTrace();
                            super.onError(t);
                            ArmsUtils.makeText(getActivity(), "请求出错请重试");
                        }
                    });
        }else if (payType.endsWith("UM_PAY")) {
            // This request is composed with RxTransformers.withLoading(this) in place of explicit
            // schedulers. The subscriber overrides no onError, so errors are left to
            // ErrorHandleSubscriber's own handling.
            apiService.getUmpayBankCards().compose(RxTransformers.withLoading(this))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BankCardBean>>>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {

                        @Override
                        public void onNext(BaseResponse<List<BankCardBean>> data) {
                            handleResponse(data);
                        }

                        private void handleResponse(BaseResponse<List<BankCardBean>> data) {
                            if (data.isSuccess()) {
                                bankCardList = data.getData();
                                setupAdapter();
                            } else {
                                ArmsUtils.makeText(mContext, data.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Opens BindBankCardActivity with is_add_type set to true and the current payType as extras.
     */
    private void openBindCard() {
            Intent intent = new Intent(getActivity(), BindBankCardActivity.class);
            intent.putExtra("is_add_type", true);
            intent.putExtra("payType", payType);
            ArmsUtils.startActivity(intent);
    }

    /**
     * index must be valid in bankCardList; the card's protocol number and the index are both
     * passed on to unbindCard.
     */
    private void removeCardAt(int index) {
        String protocolNo = bankCardList.get(index).getProtocolNo();
        unbindCard(index, protocolNo);
    }


    /**
     * Sends the protocol number through abolishBaoFooCard, whatever the payType. On success it
     * removes the entry at index and refreshes the adapter, so index must still point to the same
     * card when the response arrives.
     */
    private void unbindCard(int index, String protocolNo) {
        BaoFooAblishCardReqVO baoFooAblishCardReq = new BaoFooAblishCardReqVO(protocolNo);
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager()
                .obtainRetrofitService(PaymentCardApi.class)
                .abolishBaoFooCard(baoFooAblishCardReq)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            b.a.b_2.c("移除银行卡");
                            bankCardList.remove(index);
                            adapter.notifyDataSetChanged();
                        } else {
                            ArmsUtils.makeText(getActivity(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        super.onError(t);
                        ArmsUtils.makeText(getActivity(), "请求出错请重试");
                    }
                })
        ;

    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    /**
     * Rejects a null message through Preconditions before showing it as a snackbar.
     */
    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Rejects a null intent, then starts it through ArmsUtils.
     */
    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Clears any pending handler work before finishing the host activity; the delayed Runnable
     * posted after a card selection calls this.
     */
    @Override
    public void e_() {
        handler.removeCallbacksAndMessages(null);
        getActivity().finish();
    }

    /**
     * Cancels a pending delayed finish and dismisses informDialog if it is set, so neither acts
     * after the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        handler.removeCallbacksAndMessages(null);
        if (informDialog != null) {
            informDialog.dismiss();
        }
        super.onDetach();
    }

    @Override
    public void setData(@Nullable Object message) {
    }

}
