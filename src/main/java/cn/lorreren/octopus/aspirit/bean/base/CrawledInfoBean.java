package cn.lorreren.octopus.aspirit.bean.base;

import java.io.Serializable;

/**
 * The record of one request: its url, result code ("0" on success), message and time taken in
 * milliseconds. Kept in the run's log and passed along with every result.
 */
public class CrawledInfoBean implements Serializable {
    public String url;
    public String code;
    public String message;
    public String cost_time;
}
