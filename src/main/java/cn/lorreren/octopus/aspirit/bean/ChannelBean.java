package cn.lorreren.octopus.aspirit.bean;

import java.io.Serializable;

/**
 * One entry of a data channel (a channel may have one entry per city).
 */
public class ChannelBean implements Serializable {
    public String channel_code;
    public String city_name;
}
