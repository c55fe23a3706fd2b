/*
 * Success callback for the refresh button's fetchAppParams. It dismisses loading, then starts an
 * APK download using the returned name, file size and download URL.
 */
package com.norbelia.total.activity;

import com.norbelia.total.bean.AdminParams;

import utils.ApkDownloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeatherDataCallback extends Lambda<Unit> implements Function1<AdminParams,Unit> {
    public final AGWeatherActivity activity;

    public final void startDownload(AdminParams adminParams) {
        Intrinsics.checkNotNullParameter(adminParams, "data");
        this.activity.dismissLoading();
        // The arguments are passed as name, size, activity, then URL, which is the order
        // downloadApk takes them in.
        ApkDownloader.INSTANCE.downloadApk(adminParams.getName(), adminParams.getApk_file_size(), this.activity, adminParams.getDown_app_url());
    }

    @Override
    public Unit invoke(AdminParams adminParams) {
        startDownload(adminParams);
        return Unit.INSTANCE;
    }

    public WeatherDataCallback(AGWeatherActivity agWeatherActivity) {
        super(1);
        this.activity = agWeatherActivity;
    }
}
