/*
 * Shows a searchable, indexed list of banks and sends the chosen bank back to the screen that
 * opened it. initData() fetches the list once from the payment-card service with a loading
 * indicator shown. When the response succeeds, it installs a layout manager and an adapter on the
 * indexable layout and then loads the data. A tap on an entry puts the bank's name and code into a
 * result intent and finishes the activity. There is no presenter or dependency injection, and the
 * view callbacks are wired directly.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.AllBankBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.ui.adapter.BankListAdapter;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class BankActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {
    /**
     * Filled by the generated binding after the content view from initView() is set, so it can be
     * used in initData().
     */
    @BindView(R.id.indexable_layout)
    IndexableLayout indexableLayout;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The app component is looked up from this context for both the Retrofit service and the
        // error handler.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().
                obtainRetrofitService(PaymentCardApi.class).
                getBankCardList().
                compose(RxTransformers.withLoading(this)).
                subscribe(
                        new ErrorHandleSubscriber<BaseResponse<List<AllBankBean>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                            @Override
                            public void onNext(BaseResponse<List<AllBankBean>> o) {
                                handleBankResponse(o);
                            }

                            /**
                             * 处理获取到的银行列表
                             */
                            public void handleBankResponse(BaseResponse<List<AllBankBean>> bankResult) {
                                // When the response is not a success, nothing is set up and no
                                // message is shown here; the layout stays without an adapter.
                                if (bankResult.isSuccess()) {
                                    List<AllBankBean> allBanks = bankResult.getData();
                                    //设置RecyclerView管理器
                                    indexableLayout.setLayoutManager(new LinearLayoutManager(BankActivity.this));
                                    //设置适配器
                                    BankListAdapter adapter = new BankListAdapter(BankActivity.this);
                                    // The adapter is attached before setDatas so that the index
                                    // and the overlay are built against a layout that already has
                                    // its adapter.
                                    indexableLayout.setAdapter(adapter);
                                    indexableLayout.setOverlayStyle_Center();
                                    adapter.setDatas(allBanks);
                                    adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<AllBankBean>() {
                                        @Override
                                        public void onItemClick(View indexView, int originalPosition, int currentPosition, AllBankBean entity) {
                                            // Only entries with a non-negative original position
                                            // produce a result; taps on any other position are
                                            // ignored and the screen stays open.
                                            if (originalPosition >= 0) {
                                                Intent intent = new Intent();
                                                // The caller reads the chosen bank from the extras
                                                // "bank" (display name) and "code" (bank code).
                                                intent.putExtra("bank", entity.getBankName());
                                                intent.putExtra("code", entity.getBankCode());
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                );
    }

    @Override
    public void a_(@NonNull String message) {
        // Rejects a null message before showing it in a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain indexable_layout, which the binding requires.
        return R.layout.bank_layout;
    }

    /**
     * Left empty: this activity injects nothing and builds its request directly in initData().
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {


    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    @Override
    public void e_() {
        // Closes the screen with no result set, so the caller sees a cancelled result.
        finish();
    }
}
