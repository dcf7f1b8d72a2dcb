package cn.lorreren.octopus.aspirit.b;

import cn.lorreren.octopus.aspirit.bean.base.CrawledInfoBean;
import cn.lorreren.octopus.aspirit.bean.base.RespBase;

/**
 * @description: 应用层回调
 */
public interface DataCallback {
    /**
     * 成功
     */
    int STATE_SUCCESS = 1;
    /**
     * 失败
     */
    int STATE_FAILURE = 0;

    /**
     * 请求上传日志成功
     *
     * @param resp 接口响应实体类
     * @param uploadBean 成功上传日志
     */
    void onSuccess(RespBase resp, CrawledInfoBean uploadBean);

    /**
     * 请求上传日志失败
     *
     * @param msg 错误原因
     * @param uploadBean 上传失败日志
     */
    void onFailure(String msg, CrawledInfoBean uploadBean);

}
