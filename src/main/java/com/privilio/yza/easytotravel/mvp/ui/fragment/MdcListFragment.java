/*
 * Shows a paged, pull-to-refresh list whose look depends on the integer type passed to
 * newInstance. initData binds a LoadSir service to the refresh layout, reads the type, and asks
 * the presenter for the first page and for an adapter; setupList then configures the list around
 * the adapter it is given. The presenter's boolean argument is true for a fresh load (first load,
 * pull-to-refresh or retry) and false for loading more. refreshList, loadMoreList and
 * showEmptyList switch the load service to its error, success and empty states, and b_ and d_
 * start and stop the refresh spinner.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.DaggerMdcListComponent;
import com.privilio.yza.easytotravel.di.module.MdcListModule;
import com.privilio.yza.easytotravel.mvp.contract.MdcListContract;
import com.privilio.easytotravel.mvp.presenter.MdcListPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.MdcAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class MdcListFragment extends BaseFragment<MdcListPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, MdcListContract.View2 {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_mdc)
    RecyclerView rvMdc;

    /**
     * Bundle.getInt gives 0 if the argument is missing; type 1 gets the padded layout in
     * setupList.
     */
    private int type;

    /**
     * 通过此方法可获得 {@link MdcListFragment} 对象
     */
    public static MdcListFragment newInstance(int type) {
        MdcListFragment fragment = new MdcListFragment();
        Bundle args = new Bundle();
        // The type is kept in the arguments so that it survives the fragment being recreated.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMdcListComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .mdcListModule(new MdcListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mdc_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs first so that loadService is set before refreshList, loadMoreList or showEmptyList
        // can use it.
        initLoadService();
        type = getArguments().getInt("type");
        mPresenter.loadMdcList(type, true);
        mPresenter.initAdapter(type);
    }

    private void initLoadService() {
        // The load service covers the refresh layout, so its empty, error and loading views take
        // the list's place.
        loadService = LoadSirHelper.bind(refresh);
        loadService.setCallBack(EmptyCallback.class, (context, view) -> initEmptyView(context, view));
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, final View view) {
                // The retry button on the error view shows the spinner and the loading state, then
                // reloads from the first page.
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh.setRefreshing(true);
                        mPresenter.loadMdcList(type, true);
                        loadService.showCallback(LoadingCallback.class);
                    }
                });
            }
        });
    }

    private static void initEmptyView(Context context, View view) {
        ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无数据");
        Button btnOk = view.findViewById(R.id.btn_ok);
        // The empty view offers no retry, so its button is hidden.
        btnOk.setVisibility(View.GONE);
    }

    @Override
    public void b_() {
        // The null checks guard against calls that arrive after the views were unbound.
        if (refresh != null) {
            refresh.setRefreshing(true);
        }
    }

    @Override
    public void d_() {
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
    }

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
    public void setData(@Nullable Object data) {

    }

    @Override
    public void e_() {

    }

    // 加载更多
    @Override
    public void onLoadMoreRequested() {
        // false asks for the next page rather than starting over.
        mPresenter.loadMdcList(type, false);
    }

    @Override
    public void setupList(MdcAdapter adapter) {
        refresh.setColorSchemeResources(R.color.red, R.color.light_blue);
        refresh.setOnRefreshListener(this);
        rvMdc.setLayoutManager(new LinearLayoutManager(getContext()));
        // Type 1 gets 15 dp side padding, 10 dp top and bottom padding, height_10 dividers and a
        // background in the divider colour; every other type gets height_0_5 dividers on white.
        if (type == 1) {
            rvMdc.setPadding(ArmsUtils.dip2px(getContext(), 15.0F), ArmsUtils.dip2px(getContext(), 10.0F),
                    ArmsUtils.dip2px(getContext(), 15.0F), ArmsUtils.dip2px(getContext(), 10.0F));
            rvMdc.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .colorResId(R.color.bg_color).sizeResId(R.dimen.height_10)
                    .build());
            llRoot.setBackgroundColor(ArmsUtils.getColor(getContext(), R.color.bg_color));
        } else {
            rvMdc.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .colorResId(R.color.bg_color).sizeResId(R.dimen.height_0_5)
                    .build());
            llRoot.setBackgroundColor(ArmsUtils.getColor(getContext(), R.color.white));
        }
        // Load-more is attached to this RecyclerView before the adapter is set, and reaching the
        // end of the list then calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvMdc);
        rvMdc.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from the first page.
        mPresenter.loadMdcList(type, true);
    }

    private LoadService loadService;

    @Override
    public void refreshList() {
        // Shows the error state, whose retry button is wired in initLoadService.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void loadMoreList() {
        // Shows the list content again by clearing any empty, error or loading state.
        loadService.showSuccess();
    }

    @Override
    public void showEmptyList() {
        loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
