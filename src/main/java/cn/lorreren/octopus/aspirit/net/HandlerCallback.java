/*
 * Forwards request results to an Android Handler as Messages, so they are handled on the thread of
 * the Handler's Looper rather than on the worker thread that called back. Both methods drop the
 * result when AppState.state is 1 or no Handler was given. Success sends what 1 with the RespBase
 * as obj, and failure sends what 0 with the error text; both put the CrawledInfoBean in the data
 * Bundle under "octopus_intent_msg".
 */
package cn.lorreren.octopus.aspirit.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.lorreren.octopus.aspirit.bean.base.CrawledInfoBean;
import cn.lorreren.octopus.aspirit.bean.base.RespBase;
import cn.lorreren.octopus.aspirit.b.DataCallback;
import cn.lorreren.octopus.aspirit.utils.AppState;

/**
 * 处理封装http请求结果。
 */
public class HandlerCallback implements DataCallback {
    private Handler handler;

    //构造函数
    public HandlerCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(RespBase respBase, CrawledInfoBean infoBean) {
        if (AppState.state == 1) {
            return;
        }
        if (handler == null) {
            return;
        }
        Message message = Message.obtain();//消息
        message.what = 1;//返回成功
        message.obj = respBase;//结果
        Bundle bundle = new Bundle();
        bundle.putSerializable("octopus_intent_msg", infoBean);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void onFailure(String errorMsg, CrawledInfoBean infoBean) {
        if (AppState.state == 1) {
            return;
        }
        if (handler == null) {
            return;
        }
        Message message = Message.obtain();//消息
        message.what = 0;//返回失败
        message.obj = errorMsg;//错误信息
        Bundle bundle = new Bundle();
        bundle.putSerializable("octopus_intent_msg", infoBean);
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
