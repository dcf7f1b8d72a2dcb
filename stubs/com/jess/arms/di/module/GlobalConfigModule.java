// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: the options that the
// application's ConfigModule sets (server address, OkHttp interceptors, error listener).
package com.jess.arms.di.module;

import com.jess.arms.http.BaseUrl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class GlobalConfigModule {

    private final BaseUrl mBaseUrl;
    private final List<Interceptor> mInterceptors;
    private final ResponseErrorListener mErrorListener;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mInterceptors = builder.interceptors;
        this.mErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public BaseUrl provideBaseUrl() {
        return mBaseUrl;
    }

    public List<Interceptor> provideInterceptors() {
        return mInterceptors;
    }

    public ResponseErrorListener provideResponseErrorListener() {
        return mErrorListener;
    }

    /**
     * This builder takes only the server address, the interceptors and the error listener. The
     * MVPArms builder also takes an image loader strategy and further HTTP, Gson and cache
     * settings, which cannot be set here.
     */
    public static final class Builder {
        private BaseUrl baseUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        public Builder baseurl(final String baseUrl) {
            if (baseUrl == null || baseUrl.isEmpty()) {
                throw new NullPointerException("BaseUrl can not be empty");
            }
            this.baseUrl = new BaseUrl() {
                @Override
                public String url() {
                    return baseUrl;
                }
            };
            return this;
        }

        /** A server address read again each time a service is obtained. */
        public Builder baseurl(BaseUrl baseUrl) {
            if (baseUrl == null) {
                throw new NullPointerException("BaseUrl can not be null");
            }
            this.baseUrl = baseUrl;
            return this;
        }

        /** An interceptor that every request of the app goes through. */
        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
