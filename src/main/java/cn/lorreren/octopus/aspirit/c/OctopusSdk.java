package cn.lorreren.octopus.aspirit.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import cn.lorreren.octopus.aspirit.BuildInfo;
import cn.lorreren.octopus.aspirit.R;
import cn.lorreren.octopus.aspirit.activity.OctopusMainActivity;
import cn.lorreren.octopus.aspirit.bean.ChannelBean;
import cn.lorreren.octopus.aspirit.bean.DeviceInfoBean;
import cn.lorreren.octopus.aspirit.bean.LogInfoBean;
import cn.lorreren.octopus.aspirit.bean.OctopusParam;
import cn.lorreren.octopus.aspirit.bean.UserInfoBean;
import cn.lorreren.octopus.aspirit.bean.base.CrawledInfoBean;
import cn.lorreren.octopus.aspirit.service.OctopusClearService;
import cn.lorreren.octopus.aspirit.service.OctopusIntentService;
import cn.lorreren.octopus.aspirit.utils.AppState;
import cn.lorreren.octopus.aspirit.utils.CollectorState;
import cn.lorreren.octopus.aspirit.utils.DeviceInfoCollector;
import cn.lorreren.octopus.aspirit.utils.Logger;
import cn.lorreren.octopus.aspirit.utils.PrefStore;
import cn.lorreren.octopus.aspirit.utils.SessionManager;
import cn.lorreren.octopus.aspirit.utils.SslHelper;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;

/**
 * @description: SDK该类包含 获取sdk所需要的信息，启动SDK等
 */
public class OctopusSdk {

    /**
     * Shared instance created lazily by getInstance(); start() keeps the param and callback here
     * for later reads.
     */
    private static OctopusSdk inst;
    private final String SDK_VERSION = BuildInfo.VERSION_NAME;
    private ResultCallback callback;//数据回调
    private String partnerCode;
    private String appKey;
    /**
     * Default service root, replaced by setBaseUrl. An https URL makes checkParams run
     * SslHelper.init before each start.
     */
    private String baseUrl = "https://api.sdk-service.example/";
    public OctopusParam param;
    /**
     * Color and icon fields hold resource ids, not color values; the text sizes are plain ints, 14
     * and 17 by default.
     */
    private int titleBarColor = R.color.color_white;
    private int backIcon = R.mipmap.img_navigation;
    private int titleTextColor = R.color.color_white;
    private int tipTextColor = R.color.color_font_grayest;
    private int textSize = 14;
    private int titleTextSize = 17;
    /**
     * 是否在爬取时显示该sdk中的进度条
     */
    private boolean showLoading = true;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized OctopusSdk getInstance() {
        if (inst == null) {
            inst = new OctopusSdk();
        }
        return inst;
    }

    public OctopusSdk() {
    }

    /**
     * 初始化sdk
     */
    public void init(final Context context, String partnerCode, String appKey) {
        // Stores the partner code and app key, which checkParams and reissued uploads read. The X5
        // environment gets the application context, so no Activity is held.
        this.appKey = appKey;
        this.partnerCode = partnerCode;
        QbSdk.initX5Environment(context.getApplicationContext(), null);

        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadPendingData(context);
            }
        }).start();
    }


    public String getPartnerCode() {
        return partnerCode;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * 启动sdk
     *
     * @param activity     当前activity 接受返回参数
     * @param channelCode  渠道编码
     * @param taskId       传给页面的附加参数
     * @param param        用于传递透传的参数
     * @param callback     回调函数
     */
    public void start(Activity activity, String channelCode, String taskId, OctopusParam param, ResultCallback callback) {

        // On a failed check it returns after a toast, or silently when activity is null. A second
        // start replaces the param and callback of the first.
        if (!checkParams(activity,channelCode, param, callback)) {
            return;
        }
        this.param = param;
        this.callback = callback;
        Intent intent = new Intent(activity, OctopusMainActivity.class);
        // The channel code and task id reach OctopusMainActivity under these keys.
        intent.putExtra("octopus_intent_data", channelCode);
        intent.putExtra("octopus_intent_param", taskId);
        activity.startActivity(intent);

    }

    /**
     * 启动sdk
     *
     * @param activity    当前activity 接受返回参数
     * @param data        渠道编码
     * @param param       用于传递透传的参数
     * @param callback    注册结果回调函数
     */
    private void startInternal(Activity activity, String data, OctopusParam param, ResultCallback callback) {
        if (!checkParams(activity,data, param, callback)) {
            return;
        }
        this.param = param;
        this.callback = callback;
        Intent intent = new Intent(activity, OctopusMainActivity.class);
        intent.putExtra("octopus_intent_data", data);
        activity.startActivity(intent);
    }


    //上次上传失败或意外中断的数据在重新启动sdk后尝试再次上传
    private void uploadPendingData(Context context) {
        // A stored crash record takes precedence. When one exists it is sent as is, and the
        // pending crawl data stays stored.
        if (context == null) return;
        // crashInfo
        LogInfoBean upLoadInfo = null;
        try {
            PrefStore prefStore = new PrefStore(context);
            String crash = prefStore.getString("octopus_crash", "");
            Logger.debug("crash:" + crash);
            if (crash != null && !"".equals(crash)) {
                upLoadInfo = JSON.parseObject(crash, LogInfoBean.class);
            } else {
                // 处理抓取的数据
                String jsonCurrent = prefStore.getString("octopus_current_data", "");
                // The current list is removed as soon as it is read. Its entries survive only
                // through the merged list saved to octopus_OLD_data at the end of this branch.
                prefStore.remove("octopus_current_data");
                String jsonOld = prefStore.getString("octopus_OLD_data", "");
                ArrayList<CrawledInfoBean> current = new ArrayList<>();
                ArrayList<CrawledInfoBean> old = null;
                if (jsonCurrent != null && !"".equals(jsonCurrent)) {
                    current = (ArrayList<CrawledInfoBean>) JSON.parseArray(jsonCurrent, CrawledInfoBean.class);
                }
                if (jsonOld != null && !"".equals(jsonOld)) {
                    old = (ArrayList<CrawledInfoBean>) JSON.parseArray(jsonOld, CrawledInfoBean.class);
                }
                if (old == null) {
                    old = new ArrayList<>();
                }
                old.addAll(current);
                if (old != null && old.size() > 0) {
                    upLoadInfo = new LogInfoBean();
                    // Stored device info is preferred. If it is absent or cannot be parsed, the
                    // device is collected again.
                    if (upLoadInfo.device_info == null) {
                        String temp = prefStore.getString("octopus_device_info", "");
                        if (!"".equals(temp)) {
                            try {
                                upLoadInfo.device_info = JSON.parseObject(temp, DeviceInfoBean.class);
                            } catch (Exception e) {
                                upLoadInfo.device_info = DeviceInfoCollector.collect(context);
                            }
                        } else {
                            upLoadInfo.device_info = DeviceInfoCollector.collect(context);
                        }
                    }
                    if (upLoadInfo.user_info == null) {
                        upLoadInfo.user_info = new UserInfoBean();
                    }
                    upLoadInfo.user_info.account_name = prefStore.getString("octopus_username", "");
                    upLoadInfo.crawled_info = old;
                    // Marks the upload as a resend: a stored "login" becomes "login,reissue", and
                    // no stored stage gives ",reissue".
                    upLoadInfo.stage = prefStore.getString("octopus_state", "") + ",reissue";
                    upLoadInfo.sdk_version = getInstance().getSdkVersion();
                    String channel = prefStore.getString("octopus_channel_info", "");
                    if (!"".equals(channel)) {
                        upLoadInfo.channel_info = JSON.parseObject(channel, ChannelBean.class);
                    }
                    if (upLoadInfo.channel_info == null) {
                        upLoadInfo.channel_info = new ChannelBean();
                    }
                    upLoadInfo.partner_code = partnerCode;
                    upLoadInfo.task_id = prefStore.getString("octopus_taskid", "");
                    // The merged list replaces octopus_OLD_data, so entries keep accumulating
                    // there until that key is cleared elsewhere.
                    prefStore.putString("octopus_OLD_data", JSON.toJSONString(old));
                }
            }
        } catch (Exception e) {
            // A failure while reading or parsing only prints a trace. Whatever upLoadInfo holds by
            // then is still sent.
            e.printStackTrace();
        }
        if (upLoadInfo != null) {
            Intent service = new Intent(context, OctopusIntentService.class);
            // The service receives the upload under id 1 and the key octopus_intent_data.
            service.putExtra("octopus_intent_id", 1);
            service.putExtra("octopus_intent_data", upLoadInfo);
            // From API 26 a background service start must use startForegroundService. The clear
            // service is started only on this path.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(service);
                final Intent clearService = new Intent(context, OctopusClearService.class);
                context.startForegroundService(clearService);
            } else {
                context.startService(service);
            }
        }
    }


    /**
     * Checks run in order: activity, partner code, pass-back length, channel code, callback. The
     * first failure shows a toast and returns false.
     */
    private boolean checkParams(Activity activity, String data, OctopusParam param, ResultCallback callback) {

        if (activity == null) {
            return false;

        }
        if (partnerCode == null || "".equals(partnerCode)) {
            showToast(activity, activity.getString(R.string.octopus_partnercode_emp));
            return false;
        }

        //校验透传参数规范
        if (param != null && param.passbackarams.length() > 512) {
            showToast(activity, activity.getResources().getString(R.string.octopus_pass_param_toolong));
            return false;
        }

        if (data == null || "".equals(data)) {
            showToast(activity, activity.getString(R.string.octopus_channelcode_emp));
            return false;
        }
        if (callback == null) {
            showToast(activity, activity.getString(R.string.octopus_callback_emp));
            return false;
        }

        if (baseUrl.contains("https:")) {
            SslHelper.init();
        }
        // Shared state is reset only after every check passes, so a rejected start leaves the
        // previous run's state untouched.
        AppState.counter = 0;
        CollectorState.getInstance().clearLogInfo();
        SessionManager.getInstance().init(activity.getApplicationContext());
        return true;
    }

    private void showToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    public void setBaseUrl(String baseUrl) {
        // Call this before start, so that the https check in checkParams sees the new value.
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public ResultCallback getCallback() {
        return callback;
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public int getTitleBarColor() {
        return titleBarColor;
    }

    /**
     *  @param titleBarColor 菜单状态栏颜色 默认白色
     */
    public void setTitleBarColor(int titleBarColor) {
        this.titleBarColor = titleBarColor;
    }

    public int getBackIcon() {
        return backIcon;
    }

    /**
     *     @param backIcon 返回图标
     */
    public void setBackIcon(int backIcon) {
        this.backIcon = backIcon;
    }

    public int getTipTextColor() {
        return tipTextColor;
    }

    /**
     * @param tipTextColor  提示文字颜色
     */
    public void setTipTextColor(int tipTextColor) {
        this.tipTextColor = tipTextColor;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * @param textSize   正文文字大小
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    /**
     *  @param titleTextSize 标题文字大小
     */
    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    /**
     * @param titleTextColor 标题文字颜色
     */
    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    /**
     * 是否在爬取时显示该sdk中的进度条
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
