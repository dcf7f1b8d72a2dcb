/*
 * Shows a fixed list of TraditionBean packages passed in through the arguments and lets the user
 * pick one. newInstance stores the list in the fragment's Bundle, initData reads it back and wires
 * a TraditionAdapter, and a tap repaints the item backgrounds, marks the adapter position and
 * posts a SelectedPackageEvent tagged with pageTag. Several instances can share the event bus: a
 * ClearSelectedPackageEvent clears this list's selection unless its exceptPageTag equals this
 * fragment's pageTag, so setPageTag should be called before events flow. The adapter exists only
 * when the list is non-empty, so the selection methods check it for null.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.a.b_2;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.ChooseBean;
import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.model.event.ClearSelectedPackageEvent;
import com.privilio.yza.easytotravel.mvp.model.event.SelectedPackageEvent;
import com.privilio.yza.easytotravel.mvp.ui.adapter.TraditionAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AdviceVehiclePackageListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    private List<TraditionBean> traditionBeans;

    @BindView(R.id.rv_car)
    RecyclerView recyclerView;

    /**
     * Created only when initData finds a non-empty list; it stays null otherwise, which
     * selectPackage and clearSelection guard against.
     */
    private TraditionAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * 1-based page number written into the ChooseBean form; it advances only when a full page of
     * 10 items comes back.
     */
    private int page=1;

    /**
     * Identifies this instance in selection events and is compared against exceptPageTag in the
     * clear handler; it stays empty until setPageTag is called.
     */
    private String pageTag = "";

    public static AdviceVehiclePackageListFragment newInstance(ArrayList<TraditionBean> traditionBeanList) {
        AdviceVehiclePackageListFragment fragment = new AdviceVehiclePackageListFragment();
        Bundle bundle = new Bundle();
        // Stored under the same key initData reads back; putSerializable needs a Serializable,
        // which is why the parameter is an ArrayList rather than a List.
        bundle.putSerializable("traditionBeanList", traditionBeanList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so layout_ attributes on the layout's root element are not
        // applied.
        return inflater.inflate(R.layout.advice_vehicle_package_list_fragment, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        // No arguments means the fragment was not built through newInstance; no list is read and
        // no adapter is made.
        if (null == arguments) {
            return;
        }

        traditionBeans = (List<TraditionBean>) arguments.get("traditionBeanList");

        // A missing or empty list skips all setup, leaving adapter and layoutManager null.
        if (null == traditionBeans || traditionBeans.isEmpty()) {
            return;
        }

        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        adapter = new TraditionAdapter(R.layout.item_vehicle_package_layout, traditionBeans);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getChildCount counts only the item views currently attached to the RecyclerView, so only
        // those are reset to the unselected background before the tapped view is highlighted.
        int itemCount = layoutManager.getChildCount();

        b_2.c(" itemCount " + itemCount);

        for (int i = 0; i < itemCount; i++) {
            View item = layoutManager.getChildAt(i);
            item.setBackgroundResource(R.drawable.vehicle_package_unselected);
        }

        view.setBackgroundResource(R.drawable.vehicle_package_selected);

        selectPackage(position);
    }

    public void selectPackage(int position) {
        // A missing adapter or a position at or past the item count is ignored, and then no event
        // is posted.
        if (adapter != null && adapter.getItemCount() > 0 && position < adapter.getItemCount()) {

            adapter.setSelectedPosition(position);

            SelectedPackageEvent packageEvent = new SelectedPackageEvent();
            // 告诉event来自于哪个页面
            packageEvent.fromPageTag = pageTag;
            // The event carries the adapter's item at that position, so subscribers receive the
            // package object itself.
            packageEvent.traditionBean = (TraditionBean) adapter.getItem(position);

            EventBus.getDefault().post(packageEvent);
        }
    }

    /**
     * Fills a ChooseBean with the current page and a size of 10, then decides whether paging has
     * ended by comparing the item count with that size. Example: 9 items is fewer than 10, so
     * loadMoreEnd is called and page stays at 1; 10 items would move page to 2 and call
     * loadMoreComplete.
     */
    public void loadMoreData() {
        ChooseBean form = new ChooseBean();
        form.setCurrent(page);
        form.setSize(10);

        // 测试数据
        List<VehicleBean> data = new ArrayList<>();
        for (int i = 0; i <9; i++) {
            VehicleBean bean = new VehicleBean();
            bean.setBrandName("xxxBrandName_" + i);
            bean.setContent("content_" + i);
            bean.setTitle("title_" + i);
            bean.setTopPictureUrl("https://gss0.bdstatic.com/94o3dSag_xI4khGkpoWK1HF6hhy/baike/w%3D268%3Bg%3D0/sign=783d11acbf315c6043956ce9b58aac2e/1c950a7b02087bf49212ea50f1d3572c10dfcf89.jpg");
            data.add(bean);
        }

        if (data.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            page ++;
            adapter.loadMoreComplete();
        }

    }

    @Subscriber
    public void onEventMainThread(ClearSelectedPackageEvent clearSelectedPackageEvent) {
        b_2.c("onEventMainThread clearSelectedPackageEvent " + clearSelectedPackageEvent);
        // A null exceptPageTag clears nothing. Otherwise every list whose tag differs clears its
        // selection: with exceptPageTag "A", a fragment tagged "A" keeps its choice and one tagged
        // "B" clears it.
        if (clearSelectedPackageEvent.exceptPageTag != null &&
                !clearSelectedPackageEvent.exceptPageTag.equals(getPageTag())) {
            clearSelection();
        }
    }

    public void clearSelection() {
        // 列表为空时没有创建adapter
        if (adapter != null) {
            adapter.clearSelection();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    public String getPageTag() {
        return pageTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }
}
