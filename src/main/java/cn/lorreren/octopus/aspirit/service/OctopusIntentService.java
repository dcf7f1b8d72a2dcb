package cn.lorreren.octopus.aspirit.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.lorreren.octopus.aspirit.R;
import cn.lorreren.octopus.aspirit.b.DataCallback;
import cn.lorreren.octopus.aspirit.b.HttpRequester;
import cn.lorreren.octopus.aspirit.bean.LogInfoBean;
import cn.lorreren.octopus.aspirit.bean.base.BaseRequest;
import cn.lorreren.octopus.aspirit.bean.base.CrawledInfoBean;
import cn.lorreren.octopus.aspirit.bean.base.RespBase;
import cn.lorreren.octopus.aspirit.net.HUCNetHelperImpl;
import cn.lorreren.octopus.aspirit.utils.Logger;
import cn.lorreren.octopus.aspirit.utils.PrefStore;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

/**
 * Uploads a run's log (octopus_intent_id 1, the LogInfoBean under octopus_intent_data) to the
 * SDK's service as JSON, on the service's worker thread. Once the service has taken it, the stored
 * copy is removed: the pending lists and crash record for a resend, the run's own list otherwise.
 * A failed upload leaves them stored for the next init. From API 26 it runs in the foreground.
 */
public class OctopusIntentService extends IntentService {
    public static final String TAG = "OctopusIntentService";
    public static final String PATH_LOG = "octopus/log/upload";
    static final int NOTIFICATION_ID = 0x0c70;

    public OctopusIntentService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(NOTIFICATION_ID, notification(this));
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getIntExtra("octopus_intent_id", 0) != 1) {
            return;
        }
        final LogInfoBean info = (LogInfoBean) intent.getSerializableExtra("octopus_intent_data");
        if (info == null) {
            return;
        }
        BaseRequest request = new BaseRequest();
        request.url = PATH_LOG;
        request.method = HttpRequester.METHOD_POST;
        request.upType = HttpRequester.CONTENT_TYPE_JSON;
        // HttpConnection sends as a JSON body the form entry keyed by the JSON content type.
        request.params = new HashMap<>();
        request.params.put(HttpRequester.CONTENT_TYPE_JSON, JSON.toJSONString(info));
        new HUCNetHelperImpl(new DataCallback() {
            @Override
            public void onSuccess(RespBase resp, CrawledInfoBean uploadBean) {
                PrefStore store = new PrefStore(OctopusIntentService.this);
                if (info.stage != null && info.stage.endsWith(",reissue")) {
                    store.remove("octopus_OLD_data");
                    store.remove("octopus_crash");
                } else {
                    store.remove("octopus_current_data");
                }
                Logger.log(TAG, "log uploaded");
            }

            @Override
            public void onFailure(String msg, CrawledInfoBean uploadBean) {
                Logger.log(TAG, "log upload failed, kept for the next init: " + msg);
            }
        }).send(request);
    }

    /**
     * The notification a foreground SDK service shows while it works.
     */
    static Notification notification(Context context) {
        String channelId = "octopus_upload";
        NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(channelId,
                context.getString(R.string.octopus_uploading), NotificationManager.IMPORTANCE_MIN));
        return new Notification.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(context.getString(R.string.octopus_uploading))
                .build();
    }
}
