/*
 * Runs the SDK's one-screen flow on the main thread. onCreate styles the views from the OctopusSdk
 * settings, fills the shared run log and its stored copy, then sends the channel request. Each
 * request leaves through send on a HucRequestThread, and its reply comes back as a Message to
 * handler, which passes it to onReply. onReply either lists or picks a channel, which leads to
 * createTask and a second send, or ends the run through finishWith. The done flag lets finishWith
 * act once, so the first of a reply, a back press or a destroy decides the result.
 */
package cn.lorreren.octopus.aspirit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lorreren.octopus.aspirit.R;
import cn.lorreren.octopus.aspirit.a.ChannelAdapter;
import cn.lorreren.octopus.aspirit.b.HttpRequester;
import cn.lorreren.octopus.aspirit.bean.ChannelBean;
import cn.lorreren.octopus.aspirit.bean.LogInfoBean;
import cn.lorreren.octopus.aspirit.bean.UserInfoBean;
import cn.lorreren.octopus.aspirit.bean.base.BaseRequest;
import cn.lorreren.octopus.aspirit.bean.base.CrawledInfoBean;
import cn.lorreren.octopus.aspirit.bean.base.RespBase;
import cn.lorreren.octopus.aspirit.c.OctopusSdk;
import cn.lorreren.octopus.aspirit.c.ResultCallback;
import cn.lorreren.octopus.aspirit.net.HandlerCallback;
import cn.lorreren.octopus.aspirit.net.HucRequestThread;
import cn.lorreren.octopus.aspirit.service.OctopusIntentService;
import cn.lorreren.octopus.aspirit.utils.AppState;
import cn.lorreren.octopus.aspirit.utils.CollectorState;
import cn.lorreren.octopus.aspirit.utils.DeviceInfoCollector;
import cn.lorreren.octopus.aspirit.utils.SessionManager;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

/**
 * The SDK's screen, opened by OctopusSdk.start with the channel code (octopus_intent_data) and the
 * host's task id (octopus_intent_param). It asks the service for the channel's entries
 * (GET PATH_CHANNELS, reply {"result_code":0,"channels":[{"channel_code","city_name"}]}), lets the
 * user pick one when there are several, asks the service to create the task for it (POST JSON to
 * PATH_TASK, reply {"result_code":0,"task_id":"..."}) and gives the task id to the ResultCallback
 * with code 0. A failed request gives the code at the head of its error text ("10:...",
 * "1050:..."), leaving the screen gives CODE_CANCEL. The run's log then goes to
 * OctopusIntentService.
 */
public class OctopusMainActivity extends Activity {
    public static final String PATH_CHANNELS = "octopus/channel/list";
    public static final String PATH_TASK = "octopus/task/create";
    /**
     * Reported with the text "cancel" both by onBackPressed and by onDestroy when the screen
     * finishes without a result.
     */
    public static final int CODE_CANCEL = -1;

    /**
     * Read from the launching intent. It filters the channel list and is used alone as the channel
     * when that list comes back empty.
     */
    private String channelCode;
    /**
     * The host's id, sent in the task body; it stays the log's task id until the service returns
     * one of its own.
     */
    private String taskId;
    /**
     * The very object CollectorState holds, filled in place, so everything set on it here is what
     * finishWith hands to the upload service.
     */
    private LogInfoBean log;
    private ChannelAdapter adapter;
    private ListView channelList;
    private ProgressBar loadingBar;
    private TextView tipText;
    /**
     * Set only by finishWith. It stops a second result and makes onReply ignore replies that
     * arrive afterwards.
     */
    private boolean done;

    /**
     * Bound to the main looper so that replies from the request thread are handled on the UI
     * thread, where the views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onReply(msg);
        }
    };

    /**
     * Reply to PATH_CHANNELS.
     */
    public static class ChannelListResp extends RespBase {
        /**
         * May be null or empty; showChannels then falls back to channelCode alone.
         */
        public List<ChannelBean> channels;
    }

    /**
     * Reply to PATH_TASK.
     */
    public static class TaskResp extends RespBase {
        /**
         * A null or empty value ends the run with code 31.
         */
        public String task_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.octopus_activity_main);
        // Either extra may be missing and give null; saveTaskId stores a null task id as an empty
        // string.
        channelCode = getIntent().getStringExtra("octopus_intent_data");
        taskId = getIntent().getStringExtra("octopus_intent_param");

        OctopusSdk sdk = OctopusSdk.getInstance();
        // The SDK hands back colour resource ids, which getColor turns into colours here.
        findViewById(R.id.octopus_title_bar).setBackgroundColor(getResources().getColor(sdk.getTitleBarColor()));
        ImageView back = (ImageView) findViewById(R.id.octopus_back_img);
        back.setImageResource(sdk.getBackIcon());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = (TextView) findViewById(R.id.octopus_title_txt);
        title.setTextColor(getResources().getColor(sdk.getTitleTextColor()));
        title.setTextSize(sdk.getTitleTextSize());
        tipText = (TextView) findViewById(R.id.octopus_tip_txt);
        tipText.setTextColor(getResources().getColor(sdk.getTipTextColor()));
        tipText.setTextSize(sdk.getTextSize());
        loadingBar = (ProgressBar) findViewById(R.id.octopus_loading_bar);
        channelList = (ListView) findViewById(R.id.octopus_channel_list);
        adapter = new ChannelAdapter(this);
        channelList.setAdapter(adapter);
        // A tap starts task creation for that entry; createTask then hides the list.
        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                createTask((ChannelBean) adapter.getItem(position));
            }
        });

        // Marks the run open; finishWith sets STATE_CLOSED.
        AppState.state = AppState.STATE_RUNNING;
        // SessionManager.init must have run before this point, because its store is set only there
        // and every save below writes to it.
        log = CollectorState.getInstance().getLogInfo();
        log.partner_code = sdk.getPartnerCode();
        log.sdk_version = sdk.getSdkVersion();
        log.task_id = taskId;
        log.device_info = DeviceInfoCollector.collect(this);
        log.user_info = new UserInfoBean();
        SessionManager.getInstance().saveTaskId(taskId);
        SessionManager.getInstance().saveDeviceInfo(log.device_info);

        // First request: a GET (BaseRequest's default) whose only form parameter is channel_code,
        // parsed into ChannelListResp.
        BaseRequest request = new BaseRequest();
        request.url = PATH_CHANNELS;
        request.params = new HashMap<>();
        request.params.put("channel_code", channelCode);
        request.resultClass = ChannelListResp.class;
        send(request, "channel");
    }

    /**
     * The stage is written to the log and the store before the request leaves, so a run cut short
     * mid-request still shows the step it reached. Each call adds one to AppState.counter. The
     * loading bar shows only when the SDK allows it, and onReply hides it again.
     */
    private void send(BaseRequest request, String stage) {
        log.stage = stage;
        SessionManager.getInstance().saveStage(stage);
        AppState.counter++;
        loadingBar.setVisibility(OctopusSdk.getInstance().isShowLoading() ? View.VISIBLE : View.GONE);
        new HucRequestThread(new HandlerCallback(handler), request).start();
    }

    /**
     * Keeps the chosen channel in the log and the store, hides the list, and posts the task body
     * as one JSON string with the keys channel_code, city_name, task_id, passback_params and
     * device_info.
     */
    private void createTask(ChannelBean channel) {
        log.channel_info = channel;
        SessionManager.getInstance().saveChannel(channel);
        channelList.setVisibility(View.GONE);
        tipText.setText(R.string.octopus_loading);

        HashMap<String, Object> body = new HashMap<>();
        body.put("channel_code", channel.channel_code);
        body.put("city_name", channel.city_name);
        body.put("task_id", taskId);
        OctopusSdk sdk = OctopusSdk.getInstance();
        // An empty string is sent when no OctopusParam is set on the SDK.
        body.put("passback_params", sdk.param == null ? "" : sdk.param.passbackarams);
        body.put("device_info", log.device_info);
        BaseRequest request = new BaseRequest();
        request.url = PATH_TASK;
        request.method = HttpRequester.METHOD_POST;
        request.upType = HttpRequester.CONTENT_TYPE_JSON;
        // HttpConnection sends as a JSON body the form entry keyed by the JSON content type.
        request.params = new HashMap<>();
        request.params.put(HttpRequester.CONTENT_TYPE_JSON, JSON.toJSONString(body));
        request.resultClass = TaskResp.class;
        send(request, "task");
    }

    /**
     * A reply of either kind may carry a request record under octopus_intent_msg; it goes into
     * both the log and the stored list before the outcome is handled. The code treats what 1 as
     * success, with obj holding the parsed reply; any other value ends the run with obj's text as
     * the error. A success of any other reply type changes nothing.
     */
    private void onReply(Message msg) {
        // Once a result has been given, late replies touch nothing.
        if (done) {
            return;
        }
        loadingBar.setVisibility(View.GONE);
        CrawledInfoBean record = (CrawledInfoBean) msg.getData().getSerializable("octopus_intent_msg");
        if (record != null) {
            log.crawled_info.add(record);
            SessionManager.getInstance().addCrawled(record);
        }
        if (msg.what != 1) {
            String error = String.valueOf(msg.obj);
            finishWith(codeOf(error), error, "failure");
        } else if (msg.obj instanceof ChannelListResp) {
            showChannels(((ChannelListResp) msg.obj).channels);
        } else if (msg.obj instanceof TaskResp) {
            String id = ((TaskResp) msg.obj).task_id;
            if (id == null || "".equals(id)) {
                // Uses the same code:text form that codeOf reads.
                finishWith(31, "31:Return empty data!", "failure");
            } else {
                // The service's id replaces the host's in both the log and the store before it is
                // reported.
                log.task_id = id;
                SessionManager.getInstance().saveTaskId(id);
                finishWith(0, id, "success");
            }
        }
    }

    /**
     * A channel with no city entries is taken as it is; one entry is taken at once; several are
     * listed for the user to choose.
     */
    private void showChannels(List<ChannelBean> channels) {
        // A null list is handled like an empty one. The stand-alone entry has no city_name.
        if (channels == null || channels.isEmpty()) {
            ChannelBean channel = new ChannelBean();
            channel.channel_code = channelCode;
            createTask(channel);
        } else if (channels.size() == 1) {
            createTask(channels.get(0));
        } else {
            tipText.setText(R.string.octopus_choose_city);
            adapter.setChannels(channels);
            channelList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The number before the first ':' of an error text, or 11 (request failed) when there is none.
     */
    private static int codeOf(String error) {
        // For "1050:timeout" the colon is at index 4 and 1050 is parsed; " 10 :x" trims to 10.
        // "timeout" has no colon, so the whole text is tried, fails and gives 11, as do an empty
        // text and "null".
        int colon = error.indexOf(':');
        try {
            return Integer.parseInt(error.substring(0, colon < 0 ? error.length() : colon).trim());
        } catch (NumberFormatException e) {
            return 11;
        }
    }

    /**
     * The log is handed to OctopusIntentService before the host's callback runs, so the upload has
     * already started whatever the callback does; finish comes last.
     */
    private void finishWith(int code, String info, String stage) {
        if (done) {
            return;
        }
        done = true;
        AppState.state = AppState.STATE_CLOSED;
        log.stage = stage;
        SessionManager.getInstance().saveStage(stage);
        Intent service = new Intent(this, OctopusIntentService.class);
        // 1 is the only id the service acts on.
        service.putExtra("octopus_intent_id", 1);
        service.putExtra("octopus_intent_data", log);
        startService(service);
        ResultCallback callback = OctopusSdk.getInstance().getCallback();
        if (callback != null) {
            callback.onCallBack(code, info);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(CODE_CANCEL, "cancel", "cancel");
    }

    @Override
    protected void onDestroy() {
        // Drops queued replies so that none reaches a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        // A finish from elsewhere still reports a cancel. A destroy that is not finishing, as in a
        // configuration change, reports nothing.
        if (!done && isFinishing()) {
            finishWith(CODE_CANCEL, "cancel", "cancel");
        }
        super.onDestroy();
    }
}
