/*
 * Runs DownloadHelper.send for one request on a new thread, so the download and its callback calls
 * happen off the caller's thread.
 */
package cn.lorreren.octopus.aspirit.net;

import cn.lorreren.octopus.aspirit.bean.base.BaseRequest;
import cn.lorreren.octopus.aspirit.b.DataCallback;

/**
 * 封装网络请求模块。
 */
public class DownloadThread extends Thread {
    private DataCallback callback;
    private BaseRequest request;

    public DownloadThread(BaseRequest request, DataCallback callback) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        super.run();
        new DownloadHelper(callback).send(request);
    }
}
