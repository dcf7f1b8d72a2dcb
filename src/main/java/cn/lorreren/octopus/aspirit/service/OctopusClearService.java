package cn.lorreren.octopus.aspirit.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Started beside OctopusIntentService when that one must run in the foreground (API 26 and up):
 * it takes the same notification id into the foreground and gives it up at once, which clears the
 * upload's notification while the upload goes on.
 */
public class OctopusClearService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(OctopusIntentService.NOTIFICATION_ID, OctopusIntentService.notification(this));
            stopForeground(true);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
