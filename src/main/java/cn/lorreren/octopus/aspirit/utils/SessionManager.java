package cn.lorreren.octopus.aspirit.utils;

import android.content.Context;

import cn.lorreren.octopus.aspirit.bean.ChannelBean;
import cn.lorreren.octopus.aspirit.bean.DeviceInfoBean;
import cn.lorreren.octopus.aspirit.bean.base.CrawledInfoBean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores what the current run has reached (stage, task id, channel, device, request records)
 * under the keys that OctopusSdk reads back at init, so that a run cut short is uploaded then.
 */
public class SessionManager {
    private static SessionManager inst;
    private PrefStore store;

    public static synchronized SessionManager getInstance() {
        if (inst == null) {
            inst = new SessionManager();
        }
        return inst;
    }

    public void init(Context context) {
        store = new PrefStore(context.getApplicationContext());
    }

    public void saveStage(String stage) {
        store.putString("octopus_state", stage);
    }

    public void saveTaskId(String taskId) {
        store.putString("octopus_taskid", taskId == null ? "" : taskId);
    }

    public void saveChannel(ChannelBean channel) {
        store.putString("octopus_channel_info", JSON.toJSONString(channel));
    }

    public void saveDeviceInfo(DeviceInfoBean device) {
        store.putString("octopus_device_info", JSON.toJSONString(device));
    }

    /**
     * Adds one request record to the run's stored list (octopus_current_data).
     */
    public void addCrawled(CrawledInfoBean record) {
        String json = store.getString("octopus_current_data", "");
        List<CrawledInfoBean> list = "".equals(json)
                ? new ArrayList<CrawledInfoBean>() : JSON.parseArray(json, CrawledInfoBean.class);
        list.add(record);
        store.putString("octopus_current_data", JSON.toJSONString(list));
    }
}
