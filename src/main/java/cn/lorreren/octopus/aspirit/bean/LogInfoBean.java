package cn.lorreren.octopus.aspirit.bean;

import cn.lorreren.octopus.aspirit.bean.base.CrawledInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The log of one run that OctopusIntentService uploads: who and what device, which channel, the
 * stage reached ("channel", "task", "success", "failure", "cancel"; ",reissue" added on a resend)
 * and the record of each request.
 */
public class LogInfoBean implements Serializable {
    public String partner_code;
    public String task_id;
    public String sdk_version;
    public String stage;
    public DeviceInfoBean device_info;
    public UserInfoBean user_info;
    public ChannelBean channel_info;
    public ArrayList<CrawledInfoBean> crawled_info = new ArrayList<>();
}
