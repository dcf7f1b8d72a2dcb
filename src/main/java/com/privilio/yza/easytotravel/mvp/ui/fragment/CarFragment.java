/*
 * Shows a vehicle list that the user narrows with four dropdown filters (brand, first payment,
 * monthly payment, guide price), removable filter tags, and brand, series or sort messages
 * delivered through setData. Every filter path writes into the same fields (brandId, the six range
 * ints, seriesId, orderType) and then calls filterVehicles. filterVehicles copies those fields
 * into one reusable ChooseBean, requests the list and switches loadService between the loading,
 * empty, error and content states. initData must create the popups and loadService before the
 * first query, because the brand list loader and filterVehicles use them. Each popup is built once
 * and reused. Its listeners are set again on every show, while the preset chips are added only on
 * the first show.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.AppComponent;
import com.privilio.yza.easytotravel.di.module.CarModule;
import com.privilio.yza.easytotravel.app.utils.RxLifecycleUtils;
import com.privilio.yza.easytotravel.mvp.contract.car.CarView;
import com.privilio.yza.easytotravel.mvp.model.api.service.CarApiService;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.ChooseBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.model.event.CarDeleteEvent;
import com.privilio.yza.easytotravel.mvp.model.event.ChooseCityEvent;
import com.privilio.yza.easytotravel.mvp.model.LoginHelper;
import com.privilio.easytotravel.mvp.presenter.CarPresenter;
import com.privilio.yza.easytotravel.mvp.ui.activity.CityLocateActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.FootTrackActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.LoginActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SearchCarActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.TypeCompareActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.VehicleListAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.BrandIndexAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.widget.MaterialRangeSlider;
import com.privilio.yza.easytotravel.mvp.ui.widget.SupportPopupWindow;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.yokeyword.indexablerv.IndexableLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class CarFragment extends BaseFragment<CarPresenter> implements CarView {

    /**
     * Scroll-to-top button. The scroll listener in setupRecyclerView shows it only while the
     * latest scroll moved the list downward.
     */
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_compare)
    ImageView ivCompare;
    @BindView(R.id.iv_trail)
    ImageView ivTrail;
    @BindView(R.id.layout_brand)
    RelativeLayout layoutBrand;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.layout_pay)
    RelativeLayout layoutPay;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.layout_month)
    RelativeLayout layoutMonth;
    @BindView(R.id.iv_month)
    ImageView ivMonth;
    @BindView(R.id.layout_price)
    RelativeLayout layoutPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    /**
     * All four filter popups drop down from this view, 2 pixels below it, so they open at the same
     * place whichever button was tapped.
     */
    @BindView(R.id.pop_anchor)
    View popAnchor;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * loadService shows its loading, empty and error layouts in place of this container's content.
     */
    @BindView(R.id.rlt_car)
    RelativeLayout rltCar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Holds the filter tags built by addFilterTag. When a tag is clicked away, its child count
     * decides whether the reset button stays visible.
     */
    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;
    /**
     * Made visible whenever a tag is added. Hidden again by reset, or when the last tag is clicked
     * away.
     */
    @BindView(R.id.layout_reset)
    RelativeLayout layoutReset;
    @BindView(R.id.tv_reset)
    TextView tvReset;

    /**
     * Popup content views, inflated once in initPopupWindows. The three range popups inflate the
     * same layout separately, so each has its own slider, labels and preset chips.
     */
    private View brandPopupView, payPopupView, monthPopupView, guidePopupView;
    /**
     * Created once and reused for every open. Each show method registers its touch, click and
     * dismiss listeners again before or after showing.
     */
    private SupportPopupWindow brandPopup, payPopup, monthPopup, guidePopup;

    /**
     * Bound to rltCar in setupLoadService. It must exist before the first filterVehicles call,
     * which shows the loading state through it.
     */
    private LoadService loadService;
    private List<VehicleBean> vehicleList;
    /**
     * Slider upper limits, set one above the largest real amount. When the max thumb reaches
     * 50001, the label reads 不限 and firstPayMaxSelected is stored as 50000, not 50001.
     */
    private final int firstPayMax = 50001;
    private final int monthPayMax = 8001;
    private final int guidePriceMax = 200001;
    /**
     * True until the matching popup has been shown once. They guard the loops that add the five
     * preset chips, so reopening a popup does not append another five.
     */
    private boolean firstPayPending = true;
    private boolean monthPayPending = true;
    private boolean guidePricePending = true;

    /**
     * Live slider thumb positions, written by the range slider listeners. They are copied into the
     * query fields only when that popup's confirm button is pressed, and start at the full range 0
     * to the cap.
     */
    private int firstPayMinSelected = 0;
    private int monthPayMinSelected = 0;
    private int guidePriceMinSelected = 0;
    private int firstPayMaxSelected = 50000;
    private int monthPayMaxSelected = 8000;
    private int guidePriceMaxSelected = 200000;
    /**
     * The preset chip currently highlighted in each range popup, kept so the next chip click can
     * turn it grey again. Null until a chip in that popup is first clicked.
     */
    private TextView selectedFirstPayView;
    private TextView selectedMonthView;
    private TextView selectedGuideView;
    /**
     * Text of the brand tag that the brand popup's confirm button adds. reset and removing the
     * brand tag put the default label back.
     */
    private String brandName = "品牌";
    /**
     * One request object reused for every query. filterVehicles overwrites all nine of its fields
     * before each request, so no value from an earlier query survives.
     */
    private ChooseBean filter = new ChooseBean();
    /**
     * Query fields. 0 is the unset value that reset and tag removal write back. The open-ended
     * presets also store an end of 0, e.g. the last first-payment chip gives start 40000 and end
     * 0.
     */
    private int brandId = 0;
    private int firstPayEnd = 0;
    private int firstPayStart = 0;
    private int guidePriceEnd = 0;
    private int guidePriceStart = 0;
    private int monthPayEnd = 0;
    private int monthPayStart = 0;
    /**
     * Set only by setData with what 3. A brand message with a non-zero id clears it back to 0, and
     * so does reset.
     */
    private int seriesId = 0;

    private VehicleListAdapter vehicleAdapter;
    /**
     * Incremented for each added tag and decremented when a tag of the same type is replaced or a
     * tag is clicked away. Its current value is passed as the id of the next tag.
     */
    private int tabCount = 0;
    /**
     * Most recent tag view per filter type (1 brand, 2 first payment, 3 monthly payment, 4 guide
     * price). It lets addFilterTag take the previous tag of a type off screen before adding the
     * new one.
     */
    private Map<Integer, TextView> tabViews = new HashMap<>();

    // 首付标签
    private String[] firstPayOptions = new String[]{"1万以内", "1-2万", "2-3万", "3-4万", "4万以上"};
    // 月供标签
    private String[] monthPayOptions = new String[]{"2000元以内", "2000-3000元", "3000-4000元", "4000-5000元", "5000元以上"};
    // 指导价
    private String[] guidePriceOptions = new String[]{"5万以下", "5-10万", "10-15万", "15-20万", "20万以上"};
    // 排序方式
    private int orderType = 0;

    /**
     * Null until the brand list request succeeds, which is why reset checks it before clearing the
     * selection.
     */
    private BrandIndexAdapter brandAdapter;

    /**
     * Takes no arguments. All filter state starts from the field defaults.
     */
    public static CarFragment newInstance() {
        CarFragment fragment = new CarFragment();
        return fragment;
    }

    /**
     * Builds a component with a CarModule bound to this fragment as the view and injects this
     * fragment's dependencies, including the presenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        AppComponent.builder()
                .appComponent(appComponent)
                .carModule(new CarModule(this))
                .build()
                .inject(this);
    }

    /**
     * Inflated with attachToRoot false. The returned view is attached by the fragment machinery,
     * and the ButterKnife-bound fields refer into it.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                           @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car, container, false);
    }

    /**
     * initPopupWindows runs first because loadBrandList later looks up the index list inside
     * brandPopupView. setupLoadService must also run before filterVehicles, which immediately
     * shows the loading state through loadService.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initPopupWindows();
        setupLoadService();
        filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,seriesId);
        setupRecyclerView();
        loadBrandList();

    }

    /**
     * vehicleList only seeds the adapter. Each successful query replaces the adapter data through
     * setNewData.
     */
    private void setupRecyclerView() {
        vehicleList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vehicleAdapter = new VehicleListAdapter(vehicleList);
        recyclerView.setAdapter(vehicleAdapter);
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.height_0_5).colorResId(R.color.divider_color).build());
        // The state-change override only calls through to super. The behaviour lives in
        // onScrolled.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive while content moves up toward later items, which shows the
                // button. A scroll back toward the top or a zero delta hides it at once.
                if (dy <= 0){
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }

            }
        });
        // Opens the detail screen for the tapped vehicle, then records an analytics event with its
        // model name and payment amounts.
        vehicleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CarFragment.this.getContext(), VehicleDetailActivity.class);
                // Reads from the adapter's current data, which setNewData replaces on each
                // response, so the position matches what is on screen.
                VehicleBean bean = (VehicleBean) vehicleAdapter.getData().get(position);
                // The model id is sent as a String extra under key cmId. The empty-string
                // concatenation does the conversion.
                intent.putExtra("cmId", ""+bean.getModelId());
                startActivity(intent);
                // The analytics call comes after startActivity. A JSONException while building
                // properties is only printed, and navigation has already happened.
                try{
                    JSONObject properties = new JSONObject();
                    properties.put("汽车型号", bean.getModelName());
                    properties.put("首付金额", bean.getFirstPay());
                    properties.put("月供金额", bean.getMonthPay());
                    ZhugeSDK.getInstance().track(CarFragment.this.getContext(),"点击选车-汽车", properties);
                } catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Records a page-view analytics event each time the fragment becomes visible again after being
     * hidden. It does not fire when the fragment is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ZhugeSDK.getInstance().track(getActivity(),"进入选车页面");
        }
    }

    /**
     * Customises two of the state layouts shown over rltCar. The empty layout gets a search icon
     * and text with its button hidden. The error layout's button becomes a retry.
     */
    private void setupLoadService(){
        loadService = LoadSirHelper.bind(rltCar);
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // Each order call receives the state layout view. Lookups and listeners here apply
                // to that layout, not to the fragment's own view.
                TextView invalidTipTv = (TextView) view.findViewById(R.id.tv_empty);
                ImageView iconIv = (ImageView) view.findViewById(R.id.iv_empty);
                iconIv.setImageResource(R.drawable.ic_no_search);
                invalidTipTv.setText(getString(R.string.empty_txt_search));
                view.findViewById(R.id.btn_ok).setVisibility(View.GONE);
            }
        });

        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retries with the fields as they are at click time, so any filter chosen
                        // since the failed request is included.
                        filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,seriesId);
                        loadService.showCallback(LoadingCallback.class);
                    }
                });
            }
        });
    }

    /**
     * Callers usually pass the fields themselves. reset passes explicit zeros. orderType is not a
     * parameter and always comes from the field.
     */
    public void filterVehicles(int brandId, int firstPayEnd,int firstPayStart,int guidePriceEnd,int guidePriceStart,int monthPayEnd,int monthPayStart,int seriesId){
        filter.setBrandId(brandId);
        filter.setFirstPayEnd(firstPayEnd);
        filter.setFirstPayStart(firstPayStart);
        filter.setGuidePriceEnd(guidePriceEnd);
        filter.setGuidePriceStart(guidePriceStart);
        filter.setMonthPayEnd(monthPayEnd);
        filter.setMonthPayStart(monthPayStart);
        filter.setSeriesId(seriesId);
        filter.setOrderType(orderType);

        // The loading state is shown before the request, so an empty list or failure replaces it
        // with the empty or error layout.
        loadService.showCallback(LoadingCallback.class);
        // Composed with the fragment's lifecycle so the subscription ends with the view. The error
        // handler subscriber receives failures before onError shows the error layout.
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(CarApiService.class).getVehicles(filter)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<VehicleBean>>>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<VehicleBean>> vehicleData) {
                        // Three outcomes. A successful response with at least one vehicle shows
                        // the list. A successful but empty list shows the empty layout. A response
                        // flagged unsuccessful shows the error layout with its retry button.
                        if (vehicleData.isSuccess()){
                            if (vehicleData.getData().size() > 0){
                                loadService.showSuccess();
                                vehicleAdapter.setNewData(vehicleData.getData());
                            } else {
                                loadService.showCallback(EmptyCallback.class);
                            }
                        } else {
                            loadService.showCallback(ErrorCallback.class);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loadService.showCallback(ErrorCallback.class);
                    }
                });
    }

    /**
     * Inflates each popup content with no parent and wraps it in a full-screen SupportPopupWindow.
     * Nothing is shown here, and the show methods add listeners and chips later.
     */
    private void initPopupWindows() {
        // This layout contains the indexable brand list and the btn_brand confirm button that
        // loadBrandList and showBrandPopup look up.
        brandPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_pick_contact, null);
        brandPopup = new SupportPopupWindow(brandPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.
                LayoutParams.MATCH_PARENT);

        payPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.firstpay_pop_layout, null);
        payPopup = new SupportPopupWindow(payPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.
                LayoutParams.MATCH_PARENT);

        monthPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.firstpay_pop_layout, null);
        monthPopup = new SupportPopupWindow(monthPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.
                LayoutParams.MATCH_PARENT);

        guidePopupView = LayoutInflater.from(getActivity()).inflate(R.layout.firstpay_pop_layout, null);
        guidePopup = new SupportPopupWindow(guidePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.
                LayoutParams.MATCH_PARENT);

    }

    @OnClick(R.id.iv_compare)
    public void compare() {
        Intent intent = new Intent(getActivity(),TypeCompareActivity.class);
        startActivity(intent);
    }

    /**
     * The footprint screen opens only for a logged-in user. Otherwise the login screen starts
     * instead, and the footprint screen is not opened afterwards by this code.
     */
    @OnClick(R.id.iv_trail)
    public void trail(){

        if (LoginHelper.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), FootTrackActivity.class);
            startActivity(intent);
        } else {
            LoginActivity.start(getContext());
        }

    }

    /**
     * Smooth-scrolls to the first item. ivTop is then hidden by the scroll listener, because the
     * scroll back has a negative dy.
     */
    @OnClick(R.id.iv_top)
    public void top() {
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Toggles the brand popup. A second tap while it is open dismisses it and clears all tab
     * highlights, otherwise it opens and highlights tab 0.
     */
    @OnClick(R.id.layout_brand)
    public void brand() {
        ZhugeSDK.getInstance().track(getContext(),"点击选车-品牌按钮");
        if (brandPopup != null) {
            // A focusable popup receives key events, so the Back key closes it and triggers its
            // dismiss listener.
            brandPopup.setFocusable(true);
        }

        if (brandPopup.isShowing()) {
            brandPopup.dismiss();
            highlightFilterTab(-1);
        } else {
            showBrandPopup();
            highlightFilterTab(0);
        }
    }

    /**
     * Same toggle as brand for the first-payment popup, with tab index 1.
     */
    @OnClick(R.id.layout_pay)
    public void pay() {
        ZhugeSDK.getInstance().track(getContext(),"点击选车-首付按钮");
        if (payPopup != null) {
            payPopup.setFocusable(true);
        }

        if (payPopup.isShowing()) {
            payPopup.dismiss();
            highlightFilterTab(-1);
        } else {
            showPayPopup();
            highlightFilterTab(1);
        }
    }

    /**
     * Same toggle for the monthly-payment popup, with tab index 2.
     */
    @OnClick(R.id.layout_month)
    public void month() {
        ZhugeSDK.getInstance().track(getContext(),"点击选车-月供按钮");
        if (monthPopup != null) {
            monthPopup.setFocusable(true);
        }

        if (monthPopup.isShowing()) {
            monthPopup.dismiss();
            highlightFilterTab(-1);
        } else {
            showMonthPopup();
            highlightFilterTab(2);
        }
    }

    /**
     * Same toggle for the guide-price popup, with tab index 3.
     */
    @OnClick(R.id.layout_price)
    public void price() {
        ZhugeSDK.getInstance().track(getContext(),"点击选车-指导价按钮");
        if (guidePopup != null) {
            guidePopup.setFocusable(true);
        }

        if (guidePopup.isShowing()) {
            guidePopup.dismiss();
            highlightFilterTab(-1);
        } else {
            showGuidePopup();
            highlightFilterTab(3);
        }
    }

    /**
     * Clears every tag and query field, including orderType and seriesId, and deselects the brand
     * list, then queries with all zeros. The slider thumb fields and highlighted preset chips are
     * not changed here.
     */
    @OnClick(R.id.layout_reset)
    public void reset() {
        layoutTab.removeAllViews();
        layoutReset.setVisibility(View.GONE);
        orderType = 0;
        brandId = 0;
        firstPayEnd = 0;firstPayStart = 0;
        guidePriceEnd = 0;guidePriceStart = 0;
        monthPayEnd = 0;monthPayStart = 0;
        seriesId = 0;
        brandName = "品牌";
        if (brandAdapter != null) {
            brandAdapter.clearSelection();
        }
        filterVehicles(0,0,0,0,0,0,0,0);
    }

    /**
     * Records which page opened the city picker, then starts it. The location label changes only
     * when changeCity receives a ChooseCityEvent.
     */
    @OnClick(R.id.tv_location)
    public void location() {
        try{
            JSONObject properties = new JSONObject();
            properties.put("所属页面","选车");
            ZhugeSDK.getInstance().track(getContext(),"点击城市按钮", properties);
        } catch (JSONException e){
            e.printStackTrace();
        }
        Intent intent = new Intent(getActivity(), CityLocateActivity.class);
        startActivity(intent);
    }

    /**
     * First resets all four filter buttons to the down arrow and main text colour, then marks at
     * most one as open.
     */
    public void highlightFilterTab(int position) {
        ivBrand.setBackground(getResources().getDrawable(R.drawable.choosedown));
        ivPay.setBackground(getResources().getDrawable(R.drawable.choosedown));
        ivMonth.setBackground(getResources().getDrawable(R.drawable.choosedown));
        ivPrice.setBackground(getResources().getDrawable(R.drawable.choosedown));
        tvBrand.setTextColor(getResources().getColor(R.color.text_main));
        tvPay.setTextColor(getResources().getColor(R.color.text_main));
        tvMonth.setTextColor(getResources().getColor(R.color.text_main));
        tvPrice.setTextColor(getResources().getColor(R.color.text_main));

        // Index 0 to 3 maps to brand, first payment, monthly payment and guide price. -1, as
        // passed on dismiss, matches no case and leaves all four plain.
        switch (position) {
            case 0:
                ivBrand.setBackground(getResources().getDrawable(R.drawable.chooseup));
                tvBrand.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 1:
                ivPay.setBackground(getResources().getDrawable(R.drawable.chooseup));
                tvPay.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 2:
                ivMonth.setBackground(getResources().getDrawable(R.drawable.chooseup));
                tvMonth.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 3:
                ivPrice.setBackground(getResources().getDrawable(R.drawable.chooseup));
                tvPrice.setTextColor(getResources().getColor(R.color.yellow));
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the call is placed by the
     * user and no call permission is used.
     */
    @OnClick(R.id.iv_robot)
    void call() {
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Builds a clickable tag for one filter, replacing any earlier tag of the same type. Clicking
     * it later clears that filter and queries again. tabId is stored only as the view's tag.
     */
    public void addFilterTag(final String text, final int tabId, final int type) {
        final TextView tabView = new TextView(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins, and the padding below, are raw pixel values, unlike the preset chips,
        // which convert dp with dip2px.
        lp.setMargins(30, 20, 0, 20);
        tabView.setLayoutParams(lp);
        String title = null;
        switch (type) {
            case 1:
                title = "品牌: ";
                break;
            case 2:
                title = "首付: ";
                break;
            case 3:
                title = "月供: ";
                break;
            case 4:
                title = "指导价: ";
                break;
            default:
                break;
        }

        // Reuses the LinearLayout params just set, so the margins are kept while width and height
        // are set again to wrap content.
        ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tabView.setTextSize(14f);
        tabView.setLayoutParams(layoutParams);
        // Example: type 2 with text 1-2万 gives 首付: 1-2万 followed by two spaces and X.
        tabView.setText(title + text + "  X");
        tabView.setTag(tabId);
        tabView.setClickable(true);
        tabView.setGravity(Gravity.CENTER_VERTICAL);
        tabView.setBackground(ArmsUtils.getDrawablebyResource(getActivity(),R.drawable.bg_circle_white_txt));
        tabView.setPadding(20, 10, 20, 10);
        tabView.setTextColor(getResources().getColor(R.color.text_third));

        tabCount++;
        // 同一类型只保留一个标签
        for(Map.Entry<Integer, TextView> entry: tabViews.entrySet()){
            // The map is keyed by type, so at most one entry matches. Its old view is removed from
            // the tag bar and the count increment above is undone.
            if (entry.getKey() == type){
                layoutTab.removeView(entry.getValue());
                tabCount--;
            }
        }

        // Replaces the map entry for this type, so the next tag of the same type removes this
        // view.
        tabViews.put(type,tabView);
        layoutReset.setVisibility(View.VISIBLE);
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabCount--;
                layoutTab.removeView(tabView);
                // Checks the bar after removal. The reset button stays only while other tags
                // remain.
                if (layoutTab.getChildCount() == 0){
                    layoutReset.setVisibility(View.GONE);
                } else {
                    layoutReset.setVisibility(View.VISIBLE);
                }

                // Clears only the fields for this tag's type. seriesId and orderType are left as
                // they are, so a series or sort chosen through setData still applies to the next
                // query.
                switch (type){
                    case 1:
                        brandId = 0;
                        brandName = "品牌";
                        break;
                    case 2:
                        firstPayEnd = 0;firstPayStart = 0;
                        break;
                    case 3:
                        monthPayEnd = 0;monthPayStart = 0;
                        break;
                    case 4:
                        guidePriceEnd = 0;guidePriceStart = 0;
                        break;
                }
                filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,seriesId);
            }
        });

        layoutTab.addView(tabView);
    }

    public void showBrandPopup() {
        brandPopup.setOutsideTouchable(true);
        brandPopup.setTouchable(true);
        // Returning false lets every touch continue to the popup's normal handling, including
        // outside-touch dismissal.
        brandPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // A non-null background lets outside touches dismiss the popup on older platform releases.
        brandPopup.setBackgroundDrawable(new BitmapDrawable());
        brandPopup.showAsDropDown(popAnchor, 0, 2);

        // Confirms the brand picked in the list. The list's click listener in loadBrandList only
        // stores brandId and brandName. If nothing was picked, the query runs with brandId 0 and
        // the tag reads 品牌: 品牌.
        brandPopupView.findViewById(R.id.btn_brand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,seriesId);
                addFilterTag(brandName,tabCount,1);
                brandPopup.dismiss();
            }
        });

        // Runs however the popup closes (button, outside touch or Back), so the tab highlight is
        // always cleared.
        brandPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                brandPopup.dismiss();
                highlightFilterTab(-1);
            }
        });
    }

    /**
     * Shows the first-payment popup, wires its slider and confirm button, and on the first show
     * adds five preset chips that each apply a fixed range immediately.
     */
    public void showPayPopup() {
        payPopup.setOutsideTouchable(true);
        payPopup.setTouchable(true);
        payPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        payPopup.setBackgroundDrawable(new BitmapDrawable());
        payPopup.showAsDropDown(popAnchor, 0, 2);
        payPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                payPopup.dismiss();
                highlightFilterTab(-1);
            }
        });

        // The popup fills the screen. Taps on the root that no child consumes close it.
        payPopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payPopup.dismiss();
            }
        });

        // Applies the slider range. The live thumb values become firstPayStart and firstPayEnd,
        // the list is queried, and a tag such as 0-50000 is added.
        payPopupView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstPayStart = firstPayMinSelected;
                firstPayEnd = firstPayMaxSelected;
                filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,seriesId);
                addFilterTag(firstPayMinSelected + "-" + firstPayMaxSelected, tabCount, 2);
                payPopup.dismiss();
            }
        });

        final TextView maxPriceView = (TextView) payPopupView.findViewById(R.id.tv_maxprice);
        final TextView minPriceView = (TextView) payPopupView.findViewById(R.id.tv_minprice);
        MaterialRangeSlider doubleSlider = (MaterialRangeSlider) payPopupView.findViewById(R.id.doubleside);
        doubleSlider.setMin(0);
        doubleSlider.setMax(firstPayMax);
        // Restores the thumbs to the last slider selection, so reopening shows what was chosen
        // before, even if it was never confirmed.
        doubleSlider.setStartingMinMax(firstPayMinSelected,firstPayMaxSelected);

        doubleSlider.setRangeSliderListener(new MaterialRangeSlider.RangeSliderListener() {
            @Override
            public void onMaxChanged(int max) {
                // The top stop is one past the real cap. Reaching 50001 shows 不限 and stores 50000,
                // so the tag and query never carry 50001.
                if (max == firstPayMax) {
                    maxPriceView.setText("不限");
                    firstPayMaxSelected = 50000;
                } else {
                    maxPriceView.setText(max + "");
                    firstPayMaxSelected = max;
                }
            }

            @Override
            public void onMinChanged(int min) {
                if (min == 0) {
                    minPriceView.setText("0" + " - ");
                    firstPayMinSelected = 0;
                } else {
                    minPriceView.setText(min + " - ");
                    firstPayMinSelected = min;
                }
            }
        });

        FlexboxLayout flexboxLayout = (FlexboxLayout) payPopupView.findViewById(R.id.flex_layout);

        // The FlexboxLayout persists inside the reused popup view, so chips are added only once.
        // Their click listeners capture each chip, so they stay valid on later shows.
        if (firstPayPending) {
            for (int i = 0; i < firstPayOptions.length; i++) {
                final TextView optionView = new TextView(getActivity());
                optionView.setTextSize(14f);
                optionView.setText(firstPayOptions[i]);
                optionView.setTextColor(getResources().getColor(R.color.text_third));
                optionView.setBackground(getResources().getDrawable(R.drawable.gery_cornor));
                // Padding converts 10dp horizontal and 5dp vertical to pixels for the current
                // screen density.
                optionView.setPadding(ArmsUtils.dip2px(getActivity(), 10f),ArmsUtils.dip2px(getActivity(), 5f), ArmsUtils.dip2px(getActivity(), 10f),ArmsUtils.dip2px(getActivity(), 5f));
                optionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.
                        WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The loop index is stored as the tag. The chip's click switch reads it back to
                // pick the range.
                optionView.setTag(i);
                flexboxLayout.addView(optionView);

                optionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try{
                            JSONObject properties = new JSONObject();
                            properties.put("首付金额",optionView.getText());
                            ZhugeSDK.getInstance().track(CarFragment.this.getContext(),"点击选车-首付", properties);
                        } catch (JSONException e){
                            e.printStackTrace();
                        }

                        // Highlights the tapped chip and greys the previously selected one.
                        // Tapping the selected chip again keeps it highlighted, because the old
                        // and new views are the same.
                        optionView.setBackground(getResources().getDrawable(R.drawable.orange_cornor));
                        optionView.setTextColor(getResources().getColor(R.color.white));
                        if (selectedFirstPayView != null){
                            selectedFirstPayView.setTextColor(getResources().getColor(R.color.text_third));
                            selectedFirstPayView.setBackground(getResources().getDrawable(R.drawable.gery_cornor));
                        }
                        selectedFirstPayView = optionView;
                        // Adds the tag before the fields are set. The order does not matter,
                        // because only filterVehicles reads the fields.
                        addFilterTag(optionView.getText().toString(), tabCount, 2);

                        // Example: chip 1 (1-2万) gives start 10000 and end 20000. Chip 4 (4万以上)
                        // gives start 40000 and end 0.
                        switch ((int)optionView.getTag()){
                            case 0:
                                firstPayStart = 0;
                                firstPayEnd = 10000;break;
                            case 1:
                                firstPayStart = 10000;
                                firstPayEnd = 20000;break;
                            case 2:
                                firstPayStart = 20000;
                                firstPayEnd = 30000;break;
                            case 3:
                                firstPayStart = 30000;
                                firstPayEnd = 40000;break;
                            case 4:
                                firstPayStart = 40000;
                                firstPayEnd = 0;break;
                        }

                        filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,seriesId);
                        payPopup.dismiss();
                    }
                });
            }
            // Cleared after the loop, so a later show skips chip creation but still re-registers
            // the slider and button listeners.
            firstPayPending = false;
        }
    }

    /**
     * Same structure as showPayPopup for monthly payment. Its slider caps at 8000 via monthPayMax,
     * and the max label carries the 元 suffix.
     */
    public void showMonthPopup() {
        monthPopup.setOutsideTouchable(true);
        monthPopup.setTouchable(true);
        monthPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        monthPopup.setBackgroundDrawable(new BitmapDrawable());
        monthPopup.showAsDropDown(popAnchor, 0, 2);
        monthPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                highlightFilterTab(-1);
                monthPopup.dismiss();
            }
        });

        monthPopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monthPopup.dismiss();
            }
        });

        monthPopupView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the live thumbs, e.g. a max thumb at 8001 was stored as 8000, giving a
                // tag of 0-8000.
                monthPayEnd = monthPayMaxSelected;monthPayStart = monthPayMinSelected;
                filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,seriesId);
                addFilterTag(monthPayMinSelected + "-" + monthPayMaxSelected, tabCount, 3);
                monthPopup.dismiss();
            }
        });

        final TextView maxPriceView = (TextView) monthPopupView.findViewById(R.id.tv_maxprice);
        final TextView minPriceView = (TextView) monthPopupView.findViewById(R.id.tv_minprice);
        MaterialRangeSlider doubleSlider = (MaterialRangeSlider) monthPopupView.findViewById(R.id.doubleside);
        doubleSlider.setMin(0);
        doubleSlider.setMax(monthPayMax);
        doubleSlider.setStartingMinMax(monthPayMinSelected,monthPayMaxSelected);

        doubleSlider.setRangeSliderListener(new MaterialRangeSlider.RangeSliderListener() {
            @Override
            public void onMaxChanged(int max) {
                // Reaching 8001 shows 不限 and stores 8000.
                if (max == monthPayMax) {
                    maxPriceView.setText("不限");
                    monthPayMaxSelected = 8000;
                } else {
                    maxPriceView.setText(max + "元");
                    monthPayMaxSelected = max;
                }
            }

            @Override
            public void onMinChanged(int min) {
                if (min == 0) {
                    minPriceView.setText("0" + " - ");
                    monthPayMinSelected = 0;
                } else {
                    minPriceView.setText(min + " - ");
                    monthPayMinSelected = min;
                }
            }
        });

        FlexboxLayout flexboxLayout = (FlexboxLayout) monthPopupView.findViewById(R.id.flex_layout);

        // Builds the five monthly chips once. Later shows reuse them through the persistent popup
        // view.
        if (monthPayPending) {
            for (int i = 0; i < monthPayOptions.length; i++) {
                final TextView optionView = new TextView(getActivity());
                optionView.setTextSize(14f);
                optionView.setText(monthPayOptions[i]);
                optionView.setTextColor(getResources().getColor(R.color.text_third));
                optionView.setBackground(getResources().getDrawable(R.drawable.gery_cornor));
                optionView.setPadding(ArmsUtils.dip2px(getActivity(), 10f),ArmsUtils.dip2px(getActivity(), 5f), ArmsUtils.dip2px(getActivity(), 10f),ArmsUtils.dip2px(getActivity(), 5f));
                optionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                optionView.setTag(i);
                flexboxLayout.addView(optionView);

                optionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try{
                            JSONObject properties = new JSONObject();
                            properties.put("月供金额",optionView.getText());
                            ZhugeSDK.getInstance().track(CarFragment.this.getContext(),"点击选车-月供", properties);
                        } catch (JSONException e){
                            e.printStackTrace();
                        }

                        optionView.setBackground(getResources().getDrawable(R.drawable.orange_cornor));
                        optionView.setTextColor(getResources().getColor(R.color.white));
                        if (selectedMonthView != null){
                            selectedMonthView.setTextColor(getResources().getColor(R.color.text_third));
                            selectedMonthView.setBackground(getResources().getDrawable(R.drawable.gery_cornor));
                        }
                        selectedMonthView = optionView;
                        addFilterTag(optionView.getText().toString(), tabCount, 3);

                        // Example: chip 2 gives monthPayStart 3000 and monthPayEnd 4000. The last
                        // chip stores end 0 above a start of 5000.
                        switch ((int)optionView.getTag()){
                            case 0:
                                monthPayStart = 0;
                                monthPayEnd = 2000;break;
                            case 1:
                                monthPayStart = 2000;
                                monthPayEnd = 3000;break;
                            case 2:
                                monthPayStart = 3000;
                                monthPayEnd = 4000;break;
                            case 3:
                                monthPayStart = 4000;
                                monthPayEnd = 5000;break;
                            case 4:
                                monthPayStart = 5000;
                                monthPayEnd = 0;break;
                        }

                        filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,seriesId);
                        monthPopup.dismiss();
                    }
                });
            }
            monthPayPending = false;
        }
    }

    /**
     * Same structure again for guide price, with the slider cap at 200000 via guidePriceMax.
     */
    public void showGuidePopup() {
        guidePopup.setOutsideTouchable(true);
        guidePopup.setTouchable(true);
        guidePopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        guidePopup.setBackgroundDrawable(new BitmapDrawable());
        guidePopup.showAsDropDown(popAnchor, 0, 2);
        guidePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                highlightFilterTab(-1);
                guidePopup.dismiss();
            }
        });

        guidePopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guidePopup.dismiss();
            }
        });

        guidePopupView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the live thumbs. A max thumb at 200001 was stored as 200000.
                guidePriceEnd = guidePriceMaxSelected;guidePriceStart = guidePriceMinSelected;
                filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,seriesId);
                addFilterTag(guidePriceMinSelected + "-" + guidePriceMaxSelected, tabCount, 4);
                guidePopup.dismiss();
            }
        });

        final TextView maxPriceView = (TextView) guidePopupView.findViewById(R.id.tv_maxprice);
        final TextView minPriceView = (TextView) guidePopupView.findViewById(R.id.tv_minprice);
        MaterialRangeSlider doubleSlider = (MaterialRangeSlider) guidePopupView.findViewById(R.id.doubleside);
        doubleSlider.setMin(0);
        doubleSlider.setMax(guidePriceMax);
        doubleSlider.setStartingMinMax(guidePriceMinSelected,guidePriceMaxSelected);

        doubleSlider.setRangeSliderListener(new MaterialRangeSlider.RangeSliderListener() {
            @Override
            public void onMaxChanged(int max) {
                // Reaching 200001 shows 不限 and stores 200000.
                if (max == guidePriceMax) {
                    maxPriceView.setText("不限");
                    guidePriceMaxSelected = 200000;
                } else {
                    maxPriceView.setText(max + "");
                    guidePriceMaxSelected = max;
                }
            }

            @Override
            public void onMinChanged(int min) {
                if (min == 0) {
                    minPriceView.setText("0" + " - ");
                    guidePriceMinSelected = 0;
                } else {
                    minPriceView.setText(min + " - ");
                    guidePriceMinSelected = min;
                }
            }
        });

        FlexboxLayout flexboxLayout = (FlexboxLayout) guidePopupView.findViewById(R.id.flex_layout);

        // Guide-price chips are created only on the first show, for the same reason as the other
        // two popups.
        if (guidePricePending) {
            for (int i = 0; i < guidePriceOptions.length; i++) {
                final TextView optionView = new TextView(getActivity());
                optionView.setTextSize(14f);
                optionView.setText(guidePriceOptions[i]);
                optionView.setTextColor(getResources().getColor(R.color.text_third));
                optionView.setBackground(getResources().getDrawable(R.drawable.gery_cornor));
                optionView.setPadding(ArmsUtils.dip2px(getActivity(), 10f),ArmsUtils.dip2px(getActivity(), 5f), ArmsUtils.dip2px(getActivity(), 10f),ArmsUtils.dip2px(getActivity(), 5f));
                optionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.
                        WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                optionView.setTag(i);
                flexboxLayout.addView(optionView);

                optionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try{
                            JSONObject properties = new JSONObject();
                            properties.put("指导价",optionView.getText());
                            ZhugeSDK.getInstance().track(CarFragment.this.getContext(),"点击选车-指导价", properties);
                        } catch (JSONException e){
                            e.printStackTrace();
                        }

                        optionView.setBackground(getResources().getDrawable(R.drawable.orange_cornor));
                        optionView.setTextColor(getResources().getColor(R.color.white));
                        if (selectedGuideView != null){
                            selectedGuideView.setTextColor(getResources().getColor(R.color.text_third));
                            selectedGuideView.setBackground(getResources().getDrawable(R.drawable.gery_cornor));
                        }
                        selectedGuideView = optionView;
                        addFilterTag(optionView.getText().toString(), tabCount, 4);

                        // Example: chip 1 (5-10万) gives start 50000 and end 100000. Chip 4 gives
                        // start 200000 and end 0.
                        switch ((int)optionView.getTag()){
                            case 0:
                                guidePriceEnd = 50000;
                                guidePriceStart = 0;break;
                            case 1:
                                guidePriceEnd = 100000;
                                guidePriceStart = 50000;break;
                            case 2:
                                guidePriceEnd = 150000;
                                guidePriceStart = 100000;break;
                            case 3:
                                guidePriceEnd = 200000;
                                guidePriceStart = 150000;break;
                            case 4:
                                guidePriceEnd = 0;
                                guidePriceStart = 200000;break;
                        }

                        filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,seriesId);
                        guidePopup.dismiss();
                    }
                });
            }
            guidePricePending = false;
        }
    }

    /**
     * Only rebinds the rows already held by the adapter. No new query is sent.
     */
    @Subscriber
    public void onCarDelete(CarDeleteEvent event) {
        vehicleAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the brand list once, from initData. On success it fills the index list inside the
     * brand popup and wires brand clicks. An unsuccessful response leaves brandAdapter null.
     */
    private void loadBrandList() {
        // Filled inside onNext. The brand click listener reads entries from it through the
        // adapter.
        final List<CarInfo> brandList = new ArrayList<>();
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(CarApiService.class).getBrands()
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CarInfo>>>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<CarInfo>> brands) {
                        if (brands.isSuccess()) {
                            // Copies only the name and brand id into new CarInfo objects and
                            // records each item's index in the server order.
                            for (int i = 0; i < brands.getData().size(); i++) {
                                CarInfo brand = new CarInfo();
                                brand.setName(brands.getData().get(i).getName());
                                brand.setVehicleBrandId(brands.getData().get(i).getVehicleBrandId());
                                brand.setPosition(i);
                                brandList.add(brand);
                            }

                            IndexableLayout bindIndexableLayout = (IndexableLayout) brandPopupView.findViewById(R.id.indexableLayout);
                            bindIndexableLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
                            // The adapter is created only after the list has arrived, with its
                            // size, so reset can find it non-null from then on.
                            brandAdapter = new BrandIndexAdapter(getActivity(), brandList.size());
                            bindIndexableLayout.setAdapter(brandAdapter);
                            bindIndexableLayout.setOverlayStyle_Center();
                            brandAdapter.setData(brandList);

                            // A brand click only stores the choice and highlights it. The query
                            // and tag wait for the popup's confirm button.
                            brandAdapter.setOnBrandClickListener((v, originalPos, currentPos, CarInfo) -> {
                                try{
                                    JSONObject properties = new JSONObject();
                                    properties.put("品牌名称",CarInfo.getName());
                                    ZhugeSDK.getInstance().track(CarFragment.this.getContext(),"点击选车-品牌", properties);
                                } catch (JSONException e){
                                    e.printStackTrace();
                                }
                                brandName = CarInfo.getName();
                                brandId = CarInfo.getVehicleBrandId();
                                // The highlight uses the stored server-order position, not
                                // currentPos, and is applied only when originalPos is
                                // non-negative.
                                if (originalPos >= 0){
                                    brandAdapter.selectPosition(CarInfo.getPosition());
                                }
                            });

                        }
                    }
                });
    }

    /**
     * Handles Message objects by what. 2 sets a brand, 3 sets a series, 4 and 5 set the sort
     * order. Anything else, including null or non-Message input, is ignored.
     */
    @Override
    public void setData(@Nullable Object message) {
        if (message != null){
            if (message instanceof Message){
                Message msg = (Message) message;
                switch (msg.what){
                    case 2: { //品牌点击
                        // These locals shadow the fields. The fields are updated explicitly
                        // through this.
                        int brandId = msg.arg1;
                        String brandName = (String) msg.obj;
                        if (brandId != 0){
                            // A new brand clears any chosen series before querying. A brand id of
                            // 0 instead resets every filter.
                            this.seriesId = 0;
                            this.brandId = brandId;
                            filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,seriesId);
                            addFilterTag(brandName, tabCount, 1);
                        } else {
                            reset();
                        }
                        break;
                    }
                    case 3: { //车系点击
                        int seriesId = msg.arg1;
                        // A series id of 0 is ignored, so the current series stays.
                        if (seriesId != 0){
                            this.seriesId = seriesId;
                            filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,this.seriesId);
                        }
                        break;
                    }
                    // Sort order 1 or 2 stays in effect for every later query until reset sets it
                    // back to 0.
                    case 4:
                        this.orderType = 1;
                        filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,seriesId);
                        break;
                    case 5:
                        this.orderType = 2;
                        filterVehicles(brandId,firstPayEnd,firstPayStart,guidePriceEnd,guidePriceStart,monthPayEnd,monthPayStart,seriesId);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Opens search and tells it, through the page extra, which page it came from.
     */
    @OnClick(R.id.layout_pick)
    public void goSearch() {
        Intent intent = new Intent(this.getContext(), SearchCarActivity.class);
        intent.putExtra("page","选车");
        startActivity(intent);
    }

    /**
     * Only updates the location label. The vehicle list is not queried again.
     */
    @Subscriber
    public void changeCity(ChooseCityEvent event){
        tvLocation.setText(event.city);
    }

    /**
     * Requires a non-null message, then shows it as a snackbar.
     */
    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void c_() {

    }

    @Override
    public void i_() {

    }

    /**
     * Requires a non-null intent, then starts it through ArmsUtils instead of this fragment's
     * startActivity.
     */
    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Dismisses whichever filter popups are still showing, so none stays attached after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (brandPopup.isShowing()) {
            brandPopup.dismiss();
        }

        if (payPopup.isShowing()) {
            payPopup.dismiss();
        }

        if (monthPopup.isShowing()) {
            monthPopup.dismiss();
        }

        if (guidePopup.isShowing()) {
            guidePopup.dismiss();
        }
    }

    @Override
    public void j_() {

    }
}
