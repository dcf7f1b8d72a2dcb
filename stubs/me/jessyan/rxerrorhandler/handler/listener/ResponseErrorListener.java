// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler), not served by any registry:
// the application's listener that is told every error an ErrorHandleSubscriber receives.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
