// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler), not served by any registry:
// holds the application context and its ResponseErrorListener, and hands errors on to it.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.util.Log;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class RxErrorHandler {

    private final Context mContext;
    private final ResponseErrorListener mListener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public ResponseErrorListener getResponseErrorListener() {
        return mListener;
    }

    /** Tells the listener about the error; without a listener it is only logged. */
    public void handleError(Throwable t) {
        if (mListener != null) {
            mListener.handleResponseError(mContext, t);
        } else {
            Log.w("RxErrorHandler", "Unhandled error", t);
        }
    }
}
