package cn.lorreren.octopus.aspirit.c;

/**
 * 定义爬取完成回调
 */
public interface ResultCallback {
    /**
     * 回调函数
     *
     * @param code        状态码
     * @param channelInfo 返回信息
     */
    public void onCallBack(int code, String channelInfo);

}
