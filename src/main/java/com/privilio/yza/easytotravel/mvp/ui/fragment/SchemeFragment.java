/*
 * Shows payment plans in up to two SmartTable tables and lets the user add plans. The arguments
 * carry a plan type, an operate type and serialized lists; initData reads them, keeps only the
 * tradition beans of this plan type, formats money and period text for display and sizes each
 * table by its row count. traditionBeans holds the raw values, and displayTraditionBeans is a
 * formatted deep copy rebuilt after each change, so the raw values can still be parsed. Adding
 * goes through the period sheet, AddSchemeActivity and onActivityResult, and getTraditionBeans
 * returns the raw list stamped with this fragment's plan type.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.di.component.DaggerSchemeComponent;
import com.privilio.yza.easytotravel.mvp.contract.SchemeContract;
import com.privilio.yza.easytotravel.mvp.model.entity.OneXBean;
import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;
import com.privilio.easytotravel.mvp.presenter.SchemePresenter;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddSchemeActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.PeriodAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SchemeFragment extends BaseFragment<SchemePresenter>
        implements BaseQuickAdapter.OnItemClickListener, SchemeContract.View2 {

    /**
     * Request code that onActivityResult matches to recognise results from AddSchemeActivity.
     */
    public static final int REQUEST_CODE_ADD_SCHEME = 5;
    /**
     * Plan type codes, compared with each TraditionBean's plan type. PLAN_TYPE_ONE_X also turns on
     * the one-x table and its sections.
     */
    public static final int PLAN_TYPE_ONE_X = 0;
    public static final int PLAN_TYPE_TRADITION = 1;
    public static final int PLAN_TYPE_MIXED = 2;
    /**
     * Operate codes; the add button is shown only for OPERATE_TYPE_ADD.
     */
    public static final int OPERATE_TYPE_ADD = 3;
    public static final int OPERATE_TYPE_EDIT = 4;

    @BindView(R.id.tv_oneX)
    TextView tvOneX;
    @BindView(R.id.tv_tradition)
    TextView tvTradition;
    @BindView(R.id.ll_oneX)
    LinearLayout llOneX;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tb_oneX)
    SmartTable tbOneX;
    @BindView(R.id.tb_tradition)
    SmartTable tbTradition;

    private BottomSheetDialog periodDialog;
    /**
     * Period choices offered in the add sheet. The tapped value is passed on to AddSchemeActivity.
     */
    private Integer[] periodOptions = {12, 24, 36, 48};
    /**
     * Raw beans of this plan type, left unformatted so their money fields can be parsed again.
     * This is the list that gets sorted, extended and returned.
     */
    private List<TraditionBean> traditionBeans = new ArrayList<>();
    /**
     * Formatted copy bound to tbTradition. refreshDisplayList replaces it each time rather than
     * editing it.
     */
    private List<TraditionBean> displayTraditionBeans = new ArrayList<>();
    /**
     * True after the first initData. Later runs skip formatting and filtering, so text is not
     * suffixed twice and beans are not added twice. It also gates the relayout in
     * setUserVisibleHint.
     */
    private boolean dataLoaded = false;
    /**
     * Makes sure the extra relayout on first visibility happens only once.
     */
    private boolean layoutDone = false;
    /**
     * Always two decimals; for example, 12.5 is written as 12.50.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
    private int planType;

    /**
     * planType should not be PLAN_TYPE_ONE_X with this overload, because setupOneXTable reads the
     * oneXBeans entry that this overload does not set.
     */
    public static SchemeFragment newInstance(int planType, int operateType, List<TraditionBean> beanList) {
        SchemeFragment fragment = new SchemeFragment();
        Bundle args = new Bundle();
        args.putInt("planType", planType);
        args.putInt("operateType", operateType);
        // The cast needs a Serializable list such as ArrayList; any other List implementation
        // fails here.
        args.putSerializable("list", (Serializable) beanList);
        fragment.setArguments(args);
        return fragment;
    }

    public static SchemeFragment newInstance(int planType, int operateType,
                                             List<OneXBean> oneXBeans, List<TraditionBean> beanList) {
        SchemeFragment fragment = new SchemeFragment();
        Bundle args = new Bundle();
        args.putInt("planType", planType);
        args.putInt("operateType", operateType);
        args.putSerializable("oneXBeans", (Serializable) oneXBeans);
        args.putSerializable("list", (Serializable) beanList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSchemeComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .schemeView(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_scheme, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

        planType = getArguments().getInt("planType");
        int operateType = getArguments().getInt("operateType");
        updateViewVisibility(planType, operateType);
        setupOneXTable();
        setupTraditionTable();
        // Set only after both tables are built, so their first-pass filtering and formatting run
        // once.
        dataLoaded = true;
        setupPeriodDialog();
    }

    private void updateViewVisibility(int planType, int operateType) {
        //新增方案时显示新增按钮
        if (operateType == OPERATE_TYPE_ADD) {
            llAdd.setVisibility(View.VISIBLE);
        } else {
            llAdd.setVisibility(View.GONE);
        }
        // Only the one-x type changes these three views; other types keep the visibility set in
        // the layout.
        if (planType == PLAN_TYPE_ONE_X) {
            tvTradition.setVisibility(View.VISIBLE);
            llOneX.setVisibility(View.VISIBLE);
            llFoot.setVisibility(View.VISIBLE);
        }
    }

    private void setupOneXTable() {
        // Other plan types never read the oneXBeans argument.
        if(planType != PLAN_TYPE_ONE_X) return;
        List<OneXBean> oneXBeans = (List<OneXBean>) getArguments().getSerializable("oneXBeans");
        adjustTableHeight(oneXBeans.size(), tbOneX);
        if (!dataLoaded) formatOneXBeans(oneXBeans);
        styleTable(tbOneX);
        tbOneX.setData(oneXBeans);
        tbOneX.requestLayout();
    }

    private void formatOneXBeans(List<OneXBean> oneXBeans) {
        for (OneXBean oneXBean : oneXBeans) {
            // firstPay must parse as a number. For example, "125000" divided by 10000 is 12.5 and
            // is shown as "12.50万".
            float money = Float.valueOf(oneXBean.getFirstPay());
            money /= 10000F;
            // The beans are changed in place, which is why dataLoaded guards the call to this
            // method.
            oneXBean.setFirstPay(moneyFormat.format(money) + "万");
            oneXBean.setMonthPay(oneXBean.getMonthPay() + "元");
            oneXBean.setBalancePayment(oneXBean.getBalancePayment() + "元");
        }
    }

    private void setupTraditionTable() {
        //筛选该方案类型的传统方案
        List<TraditionBean> traditionBeans = (List<TraditionBean>) getArguments().getSerializable("list");
        // Adds the matching beans to the field traditionBeans, not to the local list, so the
        // height below uses the filtered count.
        if (!dataLoaded) filterByPlanType(traditionBeans);
        adjustTableHeight(this.traditionBeans.size(), tbTradition);
        styleTable(tbTradition);
        // Formats a copy, so the raw list keeps numeric strings for the next refresh.
        refreshDisplayList();
        tbTradition.setData(displayTraditionBeans);
        tbTradition.requestLayout();
    }

    private void setupPeriodDialog() {
        View view = LayoutInflater
                .from(getContext())
                .inflate(R.layout.dialog_period_select, null);
        periodDialog = new BottomSheetDialog(getContext());
        periodDialog.setContentView(view);
        // Cancel closes the sheet without starting an add.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissPeriodDialog(v));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_period);
        recyclerView.setLayoutManager(new LinearLayoutManager((getContext())));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.height_0_5)
                .showLastDivider()
                .build());
        PeriodAdapter periodAdapter = new PeriodAdapter(Arrays.asList(periodOptions));
        recyclerView.setAdapter(periodAdapter);
        // Item taps go to this fragment's onItemClick.
        periodAdapter.setOnItemClickListener(this);
    }

    private void dismissPeriodDialog(View view) {
        periodDialog.dismiss();
    }

    @SuppressLint("CheckResult")
    private void filterByPlanType(List<TraditionBean> beanList) {
        // fromIterable without a scheduler runs synchronously on the calling thread, so
        // traditionBeans is filled before setupTraditionTable measures it.
        Observable
                .fromIterable(beanList)
                .filter(bean -> matchesPlanType(bean))
                .subscribe(bean -> addTraditionBean(bean));
    }

    /**
     * Compares against the planType field, which initData sets before the tables are built.
     */
    private boolean matchesPlanType(TraditionBean bean) throws Exception {
        return bean.getPlanType() == planType;
    }

    private void addTraditionBean(TraditionBean bean) throws Exception {
        traditionBeans.add(bean);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //首次可见时重新布局表格
        if (isVisibleToUser && dataLoaded && !layoutDone) {
            // The hint can arrive before initData, so dataLoaded ensures the tables are set up
            // first. layoutDone limits this relayout to the first time the fragment becomes
            // visible.
            tbTradition.requestLayout();
            layoutDone = true;
            // The one-x table is used only for PLAN_TYPE_ONE_X, so other types stop after the
            // tradition table.
            if(planType != PLAN_TYPE_ONE_X) return;
            tbOneX.requestLayout();
        }
    }

    //根据行数动态改变表格高度
    private void adjustTableHeight(int size, SmartTable table) {
        LinearLayout.LayoutParams layoutParamsOneX = (LinearLayout.LayoutParams) table.getLayoutParams();
        // Allows 60dp per row plus 1.5 rows for the header; 3 rows give 60 × 4.5 = 270dp in
        // pixels, and an empty list still gets 90dp. The cast requires the table's parent to be a
        // LinearLayout.
        layoutParamsOneX.height = (int) (ArmsUtils.dip2px(getContext(), 60F) * (size + 1.5));
        table.setLayoutParams(layoutParamsOneX);
    }

    /**
     * Shared by both tables so they look the same; sizes are converted from dp to pixels for the
     * current context.
     */
    public void styleTable(SmartTable tableTradition) {
        tableTradition.getConfig()
                //不显示X序号
                .setShowXSequence(false)
                //不显示Y序号
                .setShowYSequence(false)
                .setColumnTitleBackground(new BaseBackgroundFormat(ArmsUtils.getColor(getContext(), R.color.bg_color)))
                //设置最小表格宽度
                .setMinTableWidth(ArmsUtils.dip2px(getContext(), 345F))
                //设置竖直内边距
                .setColumnTitleVerticalPadding(ArmsUtils.dip2px(getContext(), 20F))
                .setVerticalPadding(ArmsUtils.dip2px(getContext(), 20F))
                .setContentStyle(new FontStyle(getContext(), 14, ArmsUtils.getColor(getContext(), R.color.text_main)))
                .setColumnTitleStyle(new FontStyle(getContext(), 15, ArmsUtils.getColor(getContext(), R.color.text_main)))
                .setContentGridStyle(new LineStyle(getContext(), 1, ArmsUtils.getColor(getContext(), R.color.divider_color)));
    }

    public List<TraditionBean> getTraditionBeans() {
        // Returns the fragment's own raw list, not a copy or the formatted list, after stamping
        // every bean with this plan type, so beans added through AddSchemeActivity carry it too.
        return applyPlanTypeToBeans();
    }

    @OnClick(value = {R.id.ll_add})
    public void addScheme() {
        // The sheet is built in initData, so this click relies on initData having run.
        periodDialog.show();
    }

    private List<TraditionBean> applyPlanTypeToBeans() {
        for (TraditionBean bean : traditionBeans) {
            bean.setPlanType(planType);
        }
        return traditionBeans;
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
    public void setData(@Nullable Object o) {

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

    /**
     * @param adapter the adapter
     * @param view    the item view
     * @param i       the position in adapter
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        //添加方案
        int period = (Integer) adapter.getItem(i);
        // The adapter holds periodOptions, so the item unboxes to 12, 24, 36 or 48 and is sent as
        // the "period" extra.
        Intent intent = new Intent(getContext(), AddSchemeActivity.class);
        intent.putExtra("period", period);
        startActivityForResult(intent, REQUEST_CODE_ADD_SCHEME);
        //关闭弹窗
        periodDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add is handled. The result must carry a "list" extra of TraditionBean,
        // because a missing extra fails on the next line.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_SCHEME) {
            List<TraditionBean> list = (List<TraditionBean>) data.getExtras().getSerializable("list");
            traditionBeans.addAll(list);
            // Sorting requires TraditionBean to be Comparable and uses its compareTo. The
            // formatted copy is rebuilt afterwards so it follows the new order.
            Collections.sort(traditionBeans);
            refreshDisplayList();
            tbTradition.setData(displayTraditionBeans);
            // The height is recomputed from the new count; adding two beans to three rows gives 5
            // + 1.5 = 6.5 rows.
            adjustTableHeight(traditionBeans.size(), tbTradition);
            tbTradition.requestLayout();
        }
    }

    private void refreshDisplayList() {
        try {
            // The deep copy keeps the formatting off the raw beans. If copying throws, the error
            // is printed and the previous display list stays bound.
            displayTraditionBeans = AppUtils.deepCopyList(traditionBeans);
            for (TraditionBean bean : displayTraditionBeans) {
                // For example, firstPay "50000" becomes "5.00万", monthPay "2000" becomes "2000元",
                // and a period "24" becomes "24期".
                float money = Float.valueOf(bean.getFirstPay());
                money /= 10000F;
                bean.setFirstPay(moneyFormat.format(money) + "万");
                bean.setMonthPay(bean.getMonthPay() + "元");
                bean.setPeroid(bean.getPeroid() + "期");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
