/*
 * Shows the account page: a header card sized to the screen, the user's phone, an unread-message
 * badge, a location-aware headline, a background image, and rows that open other screens. onResume
 * and the user-update and login events all go through refreshUserInfo. With an active session it
 * fetches customer info; without one it hides the phone and badge. The fetched result is kept in
 * baseInfo and shared with the click handlers, which pass it to the profile screen. It is also
 * shared with onHiddenChanged, which, together with the fetch callback, shows a one-time
 * change-password prompt. Most rows send the user to login when no session is active and log an
 * analytics event before navigating.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.LocationHelper;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.CustomerInfoApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseInfoResult;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.event.LoginEvent;
import com.privilio.yza.easytotravel.mvp.model.event.UserUpdateEvent;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddCarLifeActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.ApplyActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.AppointmentActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.BankCarListActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.CollectionActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.CouponActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.FootTrackActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.LoginActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MessageActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.ModifyPasswordActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MonthPayActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.OpinionActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.PersonActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.ProblemActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SettingsActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.TypeCompareActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;
import com.privilio.yza.easytotravel.mvp.ui.widget.CommonInformDialog;
import com.privilio.yza.easytotravel.mvp.ui.widget.ConfirmMsgCodeDialog;
import com.privilio.yza.easytotravel.mvp.ui.widget.ObservableScrollview;
import com.zhuge.analysis.stat.ZhugeSDK;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment implements com.jess.arms.mvp.c_2 {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.msg_iv)
    ImageView msgIv;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.scroll_view)
    ObservableScrollview scrollView;
    @BindView(R.id.notice_title_text)
    TextView noticeTitleText;
    @BindView(R.id.notice_second_title_text)
    TextView noticeSecondTitleText;
    @BindView(R.id.top_head_rl)
    View topHeadRl;
    @BindView(R.id.confirm_msg_code)
    View confirmMsgCode;
    @BindView(R.id.divider_view)
    View dividerView;
    @BindView(R.id.confirm_msg_divider)
    View confirmMsgDivider;
    /**
     * Analytics event name for the list rows; topNavLabel below is used for the top shortcut row
     * (appointments, collections, footprints, compare), both sent through trackNavClick.
     */
    private final String navListLabel = "点击我的-导航列表";
    private final String topNavLabel = "点击我的-顶部导航";
    @BindView(R.id.card_view_head)
    View cardViewHead;

    GradientDrawable cardBackground;
    /**
     * Latest customer info from loadBaseInfo; null until the first response and overwritten by
     * each response's data, even when that data is null.
     */
    private BaseInfoResult baseInfo;
    /**
     * Set only in showChangePwdDialog and never reset in this class, so the change-password prompt
     * appears at most once per fragment instance.
     */
    private boolean pwdDialogShown = false;
    /**
     * Created on the first tap of the confirm-code row, then reused; dismissed in onDetach.
     */
    private ConfirmMsgCodeDialog msgCodeDialog;
    /**
     * Changed only in onHiddenChanged, so it stays false until the fragment has been hidden or
     * shown once; it gates the prompt raised from the fetch callback.
     */
    private boolean visible = false;
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    private boolean ready = false;


    /**
     * Arguments are an empty bundle; nothing in this class reads them.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No injection happens here; loadBaseInfo gets its API service straight from the app
     * component.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The cast assumes cardViewHead sits in a RelativeLayout; any other parent makes it throw
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardViewHead.getLayoutParams();
        int marginStart = params.getMarginStart();
        int marginEnd = params.getMarginEnd();
        // Card width is the screen width minus both margins, e.g. 1080 - 20 - 20 = 1040 px.
        int imageViewWidth = getResources().getDisplayMetrics().widthPixels - marginStart - marginEnd;
        // keep the header card at the 335:120 ratio of its background image
        int settingViewHeight = (int) ((float) imageViewWidth * 120 / 335);
        b.a.b_2.c("imageViewWidth " + imageViewWidth + "image_height 120");
        b.a.b_2.c("settingViewHeight " + settingViewHeight + "image_width 335");
        // With a width of 1040, the height above is 1040 * 120 / 335 = 372.5, truncated by the int
        // cast to 372 px.
        params.width = imageViewWidth;
        params.height = settingViewHeight;
        cardViewHead.setLayoutParams(params);
        // Requests a new layout pass from the parent so the changed size is applied.
        cardViewHead.getParent().requestLayout();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        b.a.b_2.c(" onHiddenChanged " + hidden);
        // onHiddenChanged fires when a fragment transaction hides or shows this fragment, not on
        // resume, so visible tracks only that state.
        visible = !hidden;
        if (visible) {
            // Uses info that is already loaded; if the fetch has not returned yet, the fetch
            // callback shows the prompt instead.
            if (baseInfo != null) {
                if (baseInfo.getChangePwd() == 1 && !pwdDialogShown) {
                    showChangePwdDialog();
                }
            }
            // The page-enter analytics event is sent every time the fragment becomes visible.
            ZhugeSDK.getInstance().track(getActivity(), "进入我的页面");
        }
    }

    private float downX, downY;


    /**
     * Without a session it only hides the badge and phone; baseInfo and the other header views
     * keep their previous contents.
     */
    private void refreshUserInfo() {
        if (SessionHelper.isSessionActive()) {
            loadBaseInfo();
        } else {
            tvMsgNum.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
        }
    }

    private void loadBaseInfo() {
        // Errors are routed to the app's rxErrorHandler through ErrorHandleSubscriber, so a failed
        // fetch changes no view.
        ArmsUtils.obtainAppComponentFromContext(getContext())
                .repositoryManager()
                .obtainRetrofitService(CustomerInfoApi.class)
                .getCustomerInfo()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseInfoResult>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<BaseInfoResult> response) {
                        onBaseInfoResponse(response);
                    }

                    void onBaseInfoResponse(BaseResponse<BaseInfoResult> data) {
                        // A response without data leaves every view untouched but still clears
                        // baseInfo.
                        baseInfo = data.getData();
                        if (baseInfo != null) {
                            // The badge shows the count only when it is present and above zero;
                            // null or 0 hides it.
                            if (baseInfo.getUnreadMsgNum() != null && baseInfo.getUnreadMsgNum() > 0) {
                                tvMsgNum.setVisibility(View.VISIBLE);
                                tvMsgNum.setText(String.valueOf(baseInfo.getUnreadMsgNum()));
                            } else {
                                tvMsgNum.setVisibility(View.GONE);
                            }
                            // With no last location or an empty city, the fixed default place name
                            // is used as is.
                            BDLocation lastLocation = LocationHelper.getInstance().getLastLocation();
                            String defaultCity = "奋斗";
                            if (lastLocation != null) {
                                String city = lastLocation.getCity();
                                if (!TextUtils.isEmpty(city)) {
                                    // only a city name ending in "市" replaces the default, without that suffix
                                    if (city.lastIndexOf("市") == city.length() - 1) {
                                        defaultCity = city.substring(0, city.length() - 1);
                                    }
                                    // A trailing 区 is stripped from the district as well, and the
                                    // district is appended to whatever defaultCity holds, so city
                                    // X市 with district Y区 gives XY.
                                    String district = lastLocation.getDistrict();
                                    if (!TextUtils.isEmpty(district)) {
                                        if (district.lastIndexOf("区") == district.length() - 1) {
                                            district = district.substring(0, district.length() - 1);
                                        }
                                        defaultCity = defaultCity + district;
                                    }
                                }
                            }
                            CharSequence title = AppUtils.formatHighlightText(baseInfo.getCopyWriterTitle(), defaultCity);
                            noticeTitleText.setText(title);
                            String secondTitle = baseInfo.getCopyWriterSubTitle();
                            noticeSecondTitleText.setText(secondTitle);
                            // Font color type 10 selects the main text color for the titles; any
                            // other value, or null, selects white.
                            if (baseInfo.getFontColorType() != null && baseInfo.getFontColorType() == 10) {
                                noticeTitleText.setTextColor(getResources().getColor(R.color.text_main));
                                noticeSecondTitleText.setTextColor(getResources().getColor(R.color.text_main));
                                noticeSecondTitleText.setTextColor(getResources().getColor(R.color.text_main));
                            } else {
                                noticeTitleText.setTextColor(getResources().getColor(R.color.white));
                                noticeSecondTitleText.setTextColor(getResources().getColor(R.color.white));
                            }
                            // The image loads only when a path is given, prefixed with the
                            // configured space base URL; the default header drawable serves as
                            // placeholder, error and fallback image.
                            if (!TextUtils.isEmpty(baseInfo.getBgImgUrl())) {
                                String url = HostConfig.getInstance().getSpaceBaseUrl() + baseInfo.getBgImgUrl();
                                ArmsUtils.obtainAppComponentFromContext(MineFragment.this.mContext).imageLoader().loadImage(MineFragment.this.mContext,
                                        ImageConfigImpl.builder().isCrossFade(true)
                                        .fallback(R.drawable.bg_mine_head)
                                        .errorPic(R.drawable.bg_mine_head)
                                        .placeholder(R.drawable.bg_mine_head)
                                        .cacheStrategy(0)
                                        .url(url)
                                        .imageView(topImage)
                                        .build());
                            }
                            tvPhone.setVisibility(View.VISIBLE);
                            tvPhone.setText(baseInfo.getTel());
                            // This is the second route to the prompt: data arrived while the
                            // fragment is visible and the prompt has not been shown yet.
                            if (visible && !pwdDialogShown && baseInfo.getChangePwd() == 1) {
                                showChangePwdDialog();
                            }
                            // PiccSendMsg equal to 1 shows the confirm-code row and its divider;
                            // any other value hides both.
                            confirmMsgCode.setVisibility(baseInfo.getPiccSendMsg() == 1 ? View.VISIBLE : View.GONE);
                            confirmMsgDivider.setVisibility(baseInfo.getPiccSendMsg() == 1 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    private void showChangePwdDialog() {
        // The flag is set before the dialog is built, so neither calling path can raise a second
        // prompt.
        pwdDialogShown = true;
        CommonInformDialog dialog = new CommonInformDialog(getContext(), "为了您的帐号安全，请修改密码！", "确定", "取消");
        // The right button only closes the dialog; the left one opens the password screen and then
        // closes it.
        dialog.setOnButtonClickListener(new CommonInformDialog.OnButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                dialog.dismiss();
            }

            @Override
            public void onLeftButtonClick() {
                ArmsUtils.startActivity(ModifyPasswordActivity.class);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches on every resume so the badge and header reflect changes made on other
        // screens.
        refreshUserInfo();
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

    @OnClick(R.id.ll_head)
    public void head() {
        if (SessionHelper.isSessionActive()) {
            ZhugeSDK.getInstance().track(getContext(), "点击我的-昵称");
            Intent intent = new Intent(getActivity(), PersonActivity.class);
            // baseInfo may still be null here if the fetch has not completed or returned no data.
            intent.putExtra("bean", baseInfo);
            startActivity(intent);
        } else {
            LoginActivity.start(getContext());
        }
    }

    @OnClick(R.id.iv_message)
    public void message() {
        if (SessionHelper.isSessionActive()) {
            ZhugeSDK.getInstance().track(getContext(), "点击我的-信息图标");
            MessageActivity.start(getContext(), 0);
        } else {
            LoginActivity.start(getContext());
        }
    }

    @OnClick(R.id.confirm_msg_code)
    public void confirMsgCode() {
        if (SessionHelper.isSessionActive()) {
            // The dialog is built once with the activity and reused; dismissing before show closes
            // a copy already on screen first.
            if (msgCodeDialog == null) {
                msgCodeDialog = new ConfirmMsgCodeDialog(getActivity());
            }
            msgCodeDialog.dismiss();
            msgCodeDialog.show();
        } else {
            LoginActivity.start(getContext());
        }
    }

    @OnClick(R.id.appoint_ll)
    public void appoint() {
        if (SessionHelper.isSessionActive()) {
            trackNavClick("预约", topNavLabel);
            startActivity(new Intent(getContext(), AppointmentActivity.class));
        } else {
            LoginActivity.start(getContext());
        }
    }

    @OnClick(R.id.collect_ll)
    public void collect() {
        if (SessionHelper.isSessionActive()) {
            trackNavClick("收藏", topNavLabel);
            startActivity(new Intent(getActivity(), CollectionActivity.class));
        } else {
            LoginActivity.start(getContext());
        }
    }

    @OnClick(R.id.foottract_ll)
    public void foottract() {
        if (SessionHelper.isSessionActive()) {
            trackNavClick("足迹", topNavLabel);
            startActivity(new Intent(getActivity(), FootTrackActivity.class));
        } else {
            LoginActivity.start(getContext());
        }
    }

    /**
     * Open without a session; compare is one of the rows with no login check.
     */
    @OnClick(R.id.compare_ll)
    public void compare() {
        trackNavClick("比比车", topNavLabel);
        startActivity(new Intent(getActivity(), TypeCompareActivity.class));
    }

    @OnClick(R.id.car_service_rl)
    public void carService() {
        if (SessionHelper.isSessionActive()) {
            // Requires a session but sends no analytics event, unlike the other gated rows.
            startActivity(new Intent(getActivity(), AddCarLifeActivity.class));
        } else {
            LoginActivity.start(getContext());
        }
    }
    @OnClick(R.id.real_name_rl)
    public void toMyBankCard() {
        // No session check; the bank card list opens with a fixed payType code.
        Intent intent = new Intent(getActivity(), BankCarListActivity.class);
        intent.putExtra("payType", "01040008");
        startActivity(intent);
    }

    private void trackNavClick(String navName, String navLabel) {
        // navLabel becomes the event name and navName a property; a JSONException is printed and
        // swallowed, so the caller still navigates.
        try {
            JSONObject props = new JSONObject();
            props.putOpt("导航名称", navName);
            ZhugeSDK.getInstance().track(getActivity(), navLabel, props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.apply_rl)
    public void apply() {
        if (SessionHelper.isSessionActive()) {
            trackNavClick("我的申请", navListLabel);
            startActivity(new Intent(getActivity(), ApplyActivity.class));
        } else {
            LoginActivity.start(getContext());
        }
    }

    @OnClick(R.id.month_rl)
    public void month() {
        if (SessionHelper.isSessionActive()) {
            trackNavClick("我的月供", navListLabel);
            startActivity(new Intent(getActivity(), MonthPayActivity.class));
        } else {
            LoginActivity.start(getContext());
        }
    }

    @OnClick(R.id.coupon_rl)
    public void coupon() {
        if (SessionHelper.isSessionActive()) {
            trackNavClick("优惠劵", navListLabel);
            // Opens coupons with isChoice false, started through ArmsUtils rather than the
            // fragment's own startActivity.
            ArmsUtils.startActivity(new Intent(getActivity(), CouponActivity.class).putExtra("isChoice", false));
        } else {
            LoginActivity.start(getContext());
        }
    }

    @OnClick(R.id.personal_rl)
    public void personal() {
        if (SessionHelper.isSessionActive()) {
            trackNavClick("个人信息", navListLabel);
            Intent intent = new Intent(getActivity(), PersonActivity.class);
            intent.putExtra("bean", baseInfo);
            startActivity(intent);
        } else {
            LoginActivity.start(getContext());
        }
    }

    @OnClick(R.id.problem_rl)
    public void problem() {
        // Open without a session, like settings and the two agreement rows below.
        trackNavClick("常见问题", navListLabel);
        startActivity(new Intent(getActivity(), ProblemActivity.class));
    }

    @OnClick(R.id.opinion_rl)
    public void opinion() {
        if (SessionHelper.isSessionActive()) {
            trackNavClick("意见反馈", navListLabel);
            startActivity(new Intent(getActivity(), OpinionActivity.class));
        } else {
            LoginActivity.start(getContext());
        }
    }

    @OnClick(R.id.settings_rl)
    public void settings() {
        trackNavClick("设置", navListLabel);
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @OnClick(R.id.register_protocol_rl)
    public void registerContract() {
        // Opens the registration agreement in the in-app web view.
        H5Bean bean = new H5Bean(false, "注册协议", "", "https://erp.carshop.example/mtch5/agreement", "");
        WebViewActivity.start(getActivity(), bean);
    }

    @OnClick(R.id.protocol_rl)
    public void privacyContract() {
        // Opens the privacy agreement in the in-app web view.
        H5Bean bean = new H5Bean(false, "隐私协议", "", "https://m.carshop.example/web/act/private/index.html", "");
        WebViewActivity.start(getActivity(), bean);
    }


    /**
     * Both EventBus subscribers, for user updates and login events, reload the header through
     * refreshUserInfo.
     */
    @Subscriber
    public void onUpdate(UserUpdateEvent event) {
        refreshUserInfo();
    }
    @Subscriber
    public void onLogout(LoginEvent event) {
        refreshUserInfo();
    }

    @Override
    public void onDetach() {
        // Closes the reused confirm-code dialog so it is not left showing on the window of the
        // activity being detached from.
        if (msgCodeDialog != null) {
            msgCodeDialog.dismiss();
        }
        super.onDetach();
    }
}
