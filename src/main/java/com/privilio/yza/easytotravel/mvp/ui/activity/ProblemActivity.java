/*
 * Shows the frequently asked questions in one list, with a loading, empty or error page laid over
 * it. initData sets the adapter on a list the activity keeps, registers the status pages and then
 * fetches. The answer refills that same list and picks the page to show. The error page's button
 * runs the fetch again, so a reload can repeat any number of times.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CommonProblemBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CommonProblemAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 常见问题. The questions come from CustomerInfoApi.getCommonProblems; tapping one expands or
 * collapses its answers below it (CommonProblemAdapter). Needs no login.
 */
public class ProblemActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {

    /**
     * The content category asked for; 0 asks for the questions of every category.
     */
    private static final int PROBLEM_CATEGORY_ID = 0;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Shared with the adapter, which reads this very list, so it is changed in place and never
     * replaced.
     */
    private final List<MultiItemEntity> problems = new ArrayList<>();
    private CommonProblemAdapter adapter;
    /**
     * Wraps the recycler view; it is set in initLoadService and used by every fetch, so it must
     * exist before loadProblems runs.
     */
    private LoadService loadService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_problem;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created over the still-empty list; rows appear only after showProblems fills it and
        // notifies.
        adapter = new CommonProblemAdapter(problems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Must come before loadProblems, which calls showCallback on loadService at once.
        initLoadService();
        loadProblems();
    }

    private void initLoadService() {
        loadService = LoadSirHelper.register(mRecyclerView);
        // The empty page is shared layout. Here it gets this screen's picture and text and loses
        // its button, since an empty answer has nothing to retry.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView emptyText = view.findViewById(R.id.tv_empty);
                ImageView imgView = view.findViewById(R.id.iv_empty);
                imgView.setImageResource(R.drawable.ic_no_search);
                emptyText.setText(getString(R.string.empty_txt_problem));
                view.findViewById(R.id.btn_ok).setVisibility(View.GONE);
            }
        });
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // The error page's button starts a fresh fetch, which first puts the loading page
                // back.
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadProblems();
                    }
                });
            }
        });
    }

    private void loadProblems() {
        // Covers the list with the loading page until an answer or an error arrives.
        loadService.showCallback(LoadingCallback.class);
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(CustomerInfoApi.class)
                .getCommonProblems(PROBLEM_CATEGORY_ID)
                .compose(RxTransformers.withoutLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CommonProblemBean>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<CommonProblemBean>> response) {
                        showProblems(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handler gets the error first. Then the error page, with
                        // its retry button, replaces the loading page.
                        super.onError(t);
                        loadService.showCallback(ErrorCallback.class);
                    }
                });
    }

    private void showProblems(BaseResponse<List<CommonProblemBean>> response) {
        // A reply the server marks as failed shows its message and the error page, and leaves the
        // earlier questions in the list untouched.
        if (!response.isSuccess()) {
            ArmsUtils.makeText(this, response.getMsg());
            loadService.showCallback(ErrorCallback.class);
            return;
        }
        // A reload starts again with every question collapsed.
        problems.clear();
        // A null data field counts as an empty list, so it ends on the empty page.
        if (response.getData() != null) {
            problems.addAll(response.getData());
        }
        adapter.notifyDataSetChanged();
        // Zero questions gives the empty page; one or more removes the status page and shows the
        // list.
        if (problems.isEmpty()) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showSuccess();
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
