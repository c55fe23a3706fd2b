/*
 * Failure callback for the refresh button's fetchAppParams. It dismisses loading before toasting
 * the message, the reverse order from the location error callback.
 */
package com.norbelia.total.activity;

import com.hjq.toast.Toaster;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeatherErrorCallback extends Lambda<Unit> implements Function1<String,Unit> {
    public final AGWeatherActivity activity;

    public final void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "it");
        this.activity.dismissLoading();
        Toaster.show(message);
    }

    @Override
    public Unit invoke(String message) {
        showError(message);
        return Unit.INSTANCE;
    }

    public WeatherErrorCallback(AGWeatherActivity agWeatherActivity) {
        super(1);
        this.activity = agWeatherActivity;
    }
}
