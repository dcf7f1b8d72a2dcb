/*
 * Shows a promotions screen: a banner carousel and a vertical list of activities, both filled from
 * one getActivityList request, plus a row of shortcut buttons. initData creates activeList before
 * initContent builds the list adapter on that same list instance, so appending to activeList and
 * calling notifyDataSetChanged is how results reach the screen. Banner and list taps open a web
 * page or a vehicle detail screen, and most taps first send a ZhugeSDK tracking event. The
 * banner's auto-play follows onResume and onPause, and the city label changes when a
 * ChooseCityEvent reaches changeCity.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.CarServiceApi;
import com.privilio.yza.easytotravel.mvp.model.entity.ActiviBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BannerBean;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.PromoteBean;
import com.privilio.yza.easytotravel.mvp.model.event.ChooseCityEvent;
import com.privilio.yza.easytotravel.mvp.ui.activity.BuyerShowActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.CityLocateActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.LoginActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SearchCarActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleLifeActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.PromoteAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class PromoteFragment extends BaseFragment implements com.jess.arms.mvp.c_2 {
    /**
     * Attaches an empty arguments Bundle, so getArguments() is non-null even though no keys are
     * read from it here.
     */
    public static PromoteFragment newInstance() {
        Bundle bundle = new Bundle();
        PromoteFragment fragment = new PromoteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;
    @BindView(R.id.banner)
    MZBannerView banner;

    /**
     * The same instance is handed to PromoteAdapter, so items added here appear after
     * notifyDataSetChanged, and adapter click positions index straight into it.
     */
    private List<ActiviBean> activeList;

    private PromoteAdapter adapter;
    @BindView(R.id.rv_active)
    RecyclerView rvActive;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promot, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before initContent, because the adapter is constructed with this list; swapping
        // the two calls would give the adapter a null list.
        activeList = new ArrayList<>();

        initContent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only when show or hide changes the hidden state, not on the first
        // add, so this page-entry event is sent each time the fragment is shown again.
        if (!hidden) {
            ZhugeSDK.getInstance().track(getActivity(), "进入活动页面");
        }
    }

    private void initContent() {
        rvActive.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvActive
                .addItemDecoration(
                        new HorizontalDividerItemDecoration.Builder(getContext()).sizeResId(R.dimen.height_15)
                                .color(ArmsUtils.getColor(getContext(), R.color.white)).build());
        adapter = new PromoteAdapter(activeList);
        rvActive.setAdapter(adapter);
        rvActive.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter shares activeList, so the clicked position maps directly to the
                // tapped activity.
                ActiviBean item = activeList.get(position);
                // If putOpt throws, track is skipped and only the stack trace is printed; the page
                // below still opens.
                try {
                    JSONObject object = new JSONObject();
                    object.putOpt("横幅名称", item.getTitle());
                    ZhugeSDK.getInstance().track(getContext(), "点击活动-横幅", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebViewActivity.start(getContext(), new H5Bean(false, item.getTitle(), "", item.getUrl(), item.getPictureUrl()));
            }
        });

        // Errors from the request go to the app-wide rxErrorHandler rather than onNext, so onNext
        // only sees emitted responses.
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(CarServiceApi.class).getActivityList()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<Object>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(Object object) {
                        // This is an unchecked cast. If getActivityList emits something other
                        // than a BaseResponse, onNext throws ClassCastException.
                        handleResponse((BaseResponse<PromoteBean>) object);
                    }

                    public void handleResponse(BaseResponse<PromoteBean> response) {
                        // A non-success response changes nothing. On success the banner pages are
                        // replaced through setPages, while activities are appended to whatever
                        // activeList already holds.
                        if (response.isSuccess()) {
                            setBanners(response.getData().getBannerList());
                            activeList.addAll(response.getData().getActivitiList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * The click lambda captures the same list given to setPages, so a page position indexes the
     * banner that page shows; BGAHolderCreator::new gives each page its own holder.
     */
    public void setBanners(List<BannerBean> list) {
        //设置页码是否显示
        banner.setIndicatorVisible(false);
        banner.setBannerPageClickListener((view, position) -> onBannerClick(list, view, position));
        //创建HolderCreator，实现自定义布局
        banner.setPages(list, BGAHolderCreator::new);
    }


    private void onBannerClick(List<BannerBean> list, View view, int position) {
        BannerBean item = list.get(position);
        // contentType 1 opens the banner URL in WebViewActivity, 2 opens VehicleDetailActivity
        // with the car model id under the key cmId, and any other value opens nothing but is still
        // tracked below.
        if (item.getContentType() == 1) {
            // 网页类型
            WebViewActivity.start(getContext(), new H5Bean(false, item.getTitle(), "", item.getUrl(), item.getPictureUrl()));
        } else if (item.getContentType() == 2) {
            // 车型类型
            Intent intent = new Intent(getContext(), VehicleDetailActivity.class);
            intent.putExtra("cmId", item.getCarmodelId());
            ArmsUtils.startActivity(intent);
        }
        try {
            JSONObject object = new JSONObject();
            object.putOpt("banner名称", item.getTitle());
            // Reported screen number is 1-based: a tap on the first page, position 0, records 1.
            object.putOpt("屏数", position + 1);
            ZhugeSDK.getInstance().track(getContext(), "点击活动banner", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
    public void a(@NonNull Intent intent) {

    }

    @Override
    public void e_() {

    }

    /**
     * Each instance serves one page: createView caches the ImageView that onBind later fills, so
     * onBind relies on createView having run first on the same instance.
     */
    public static class BGAHolderCreator implements MZViewHolder<BannerBean> {
        private ImageView bannerImage;

        @Override
        public View createView(Context context) {
            // Inflated with no parent, so the layout root's own layout parameters are not applied
            // here.
            View bannerView = LayoutInflater.from(context).inflate(R.layout.item_promote_banner, null);
            bannerImage = bannerView.findViewById(R.id.iv_banner);
            return bannerView;
        }

        @Override
        public void onBind(Context context, int position, BannerBean data) {
            // The image URL is plain concatenation with no separator added: a space base URL
            // ending in a slash plus a pictureUrl of img/1.png yields that base followed by
            // img/1.png.
            Glide
                    .with(context)
                    .load(HostConfig.getInstance()
                            .getSpaceBaseUrl() + data.getPictureUrl())


                    .into(bannerImage);
        }


    }

    /**
     * Called by the event bus when a ChooseCityEvent is posted while this fragment is registered;
     * it only updates the visible city label.
     */
    @Subscriber
    public void changeCity(ChooseCityEvent Event){
        tvLocation.setText(Event.city);

    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner's auto-play while the fragment is not in the foreground; onResume
        // restarts it.
        banner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.start();
    }

    @OnClick(R.id.ll_location)
    public void goLocation() {
        // Tracks the city button tap with the page it came from, then opens the city picker.
        try {
            JSONObject object = new JSONObject();
            object.putOpt("所属页面", "活动");
            ZhugeSDK.getInstance().track(getContext(), "点击城市按钮", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(getContext(), CityLocateActivity.class));
    }

    @OnClick(R.id.rl_search)
    public void goSearch() {
        Intent intent1 = new Intent(getContext(), SearchCarActivity.class);
        // The page extra tells SearchCarActivity which screen started the search.
        intent1.putExtra("page", "活动页面");
        startActivity(intent1);
    }

    @OnClick(R.id.ll_reduce)
    public void reduce() {
        // Only records the navigation tap; nothing is opened.
        trackNavClick("月供减免");
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.ll_share)
    public void share() {
        trackNavClick("分享有礼");
    }

    @OnClick(R.id.ll_buyer_show)
    public void show() {
        trackNavClick("买家秀");
        Intent intent1 = new Intent(getContext(), BuyerShowActivity.class);
        ArmsUtils.startActivity(intent1);
    }

    @OnClick(R.id.ll_car_life)
    public void life() {
        // Without an active session the user is sent to login and no tracking event is sent; with
        // one, the tap is tracked and the vehicle life screen opens.
        if (SessionHelper.isSessionActive()) {

            trackNavClick("车生活");
            Intent intent = new Intent(getActivity(), VehicleLifeActivity.class);
            ArmsUtils.startActivity(intent);

        } else {
            LoginActivity.start(getContext());
        }
    }


    @OnClick(R.id.iv_call)
    public void call() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Shared by the shortcut buttons: every event uses the same event name with the button label
     * as its one property, and a JSONException skips sending that event.
     */
    private void trackNavClick(String target) {
        try {
            JSONObject object = new JSONObject();
            object.putOpt("导航名称", target);
            ZhugeSDK.getInstance().track(getActivity(), "点击活动-导航", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
