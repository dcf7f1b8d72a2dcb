package com.privilio.yza.easytotravel.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.JsonParseException;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.SpHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.HttpException;

/**
 * The app's MVPArms setup: the server is the one {@link HostConfig} names, each request carries
 * the signed-in user's token (stored by AppUtils.saveUserInfo), a failed request is told to
 * the user, and a screen's title (set with setTitle) shows in its title bar.
 */
public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(() -> HostConfig.getInstance().getDomainUrl())
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", SpHelper.getInstance().getString("token")).build()))
                .responseErrorListener((ctx, t) -> ArmsUtils.makeText(ctx, errorMessage(t)));
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            /**
             * Runs once onCreate has set the layout and the title. A title bar that the screen has
             * filled itself keeps its text.
             */
            @Override
            public void onActivityStarted(Activity activity) {
                TextView title = activity.findViewById(R.id.toolbar_title);
                if (title != null && TextUtils.isEmpty(title.getText())) {
                    title.setText(activity.getTitle());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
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
