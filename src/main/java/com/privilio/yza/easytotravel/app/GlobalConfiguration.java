package com.privilio.yza.easytotravel.app;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.SpHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * The app's MVPArms setup: the server is the one {@link HostConfig} names, each request carries
 * the signed-in user's token (stored by AppUtils.saveUserInfo), and a failed request is told to
 * the user.
 */
public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(() -> HostConfig.getInstance().getDomainUrl())
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", SpHelper.getInstance().getString("token")).build()))
                .responseErrorListener((ctx, t) -> ArmsUtils.makeText(ctx, errorMessage(t)));
    }

    static String errorMessage(Throwable t) {
        if (t instanceof UnknownHostException) {
            return "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            return "请求网络超时";
        } else if (t instanceof HttpException) {
            return "服务器错误 " + ((HttpException) t).code();
        } else if (t instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "未知错误";
    }
}
