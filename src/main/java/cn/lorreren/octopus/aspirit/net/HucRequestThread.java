/*
 * Runs HUCNetHelperImpl.send on a new thread. The one-argument constructor leaves request null,
 * and run still passes it to send, which reads its fields.
 */
package cn.lorreren.octopus.aspirit.net;

import cn.lorreren.octopus.aspirit.bean.base.BaseRequest;
import cn.lorreren.octopus.aspirit.b.DataCallback;

/**
 * 封装网络请求模块。
 */
public class HucRequestThread extends Thread {

    private DataCallback callback;

    private BaseRequest request;

    public HucRequestThread(DataCallback callback) {
        this.callback = callback;
    }

    public HucRequestThread(DataCallback callback, BaseRequest request) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        new HUCNetHelperImpl(callback).send(request);
    }
}
