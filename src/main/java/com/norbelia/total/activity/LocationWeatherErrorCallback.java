package com.norbelia.total.activity;

import com.hjq.toast.Toaster;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Failure of a coordinate-based load. The message is toasted before loading is dismissed, and it
 * must be non-null.
 */
public final class LocationWeatherErrorCallback extends Lambda<Unit> implements Function1<String,Unit> {
    public final AGWeatherActivity activity;

    public final void onLocationWeatherError(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        Toaster.show(str);
        activity.dismissLoading();
    }

    @Override
    public Unit invoke(String p1) {
        onLocationWeatherError(p1);
        return Unit.INSTANCE;
    }

    public LocationWeatherErrorCallback(AGWeatherActivity agWeatherActivity) {
        super(1);
        this.activity = agWeatherActivity;
    }
}
