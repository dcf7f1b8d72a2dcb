/*
 * Fills a new DeviceInfoBean with the device's brand, model, Android release and API level from
 * Build, plus the package name of the calling app.
 */
package cn.lorreren.octopus.aspirit.utils;

import android.content.Context;
import android.os.Build;

import cn.lorreren.octopus.aspirit.bean.DeviceInfoBean;

/**
 * Reads the device facts sent with a run's log.
 */
public class DeviceInfoCollector {

    public static DeviceInfoBean collect(Context context) {
        DeviceInfoBean info = new DeviceInfoBean();
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        info.os_version = Build.VERSION.RELEASE;
        info.sdk_int = Build.VERSION.SDK_INT;
        info.package_name = context.getPackageName();
        return info;
    }
}
