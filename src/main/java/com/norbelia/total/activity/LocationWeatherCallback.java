/*
 * Success callback for coordinate-based weather loads. It dismisses the loading indicator on the
 * held activity and shows the result with the detail block visible, unlike the coordinate-free
 * load.
 */
package com.norbelia.total.activity;

import com.norbelia.total.bean.FreeWeather;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationWeatherCallback extends Lambda<Unit> implements Function1<FreeWeather,Unit> {
    public final AGWeatherActivity activity;

    public final void onLocationWeatherLoaded(FreeWeather weather) {
        Intrinsics.checkNotNullParameter(weather, "it");
        activity.dismissLoading();
        AGWeatherActivity.updateWeather(activity,weather,true);
    }

    @Override
    public Unit invoke(FreeWeather weather) {
        onLocationWeatherLoaded(weather);
        return Unit.INSTANCE;
    }

    public LocationWeatherCallback(AGWeatherActivity agWeatherActivity) {
        // Arity 1 matches the single FreeWeather argument that invoke receives.
        super(1);
        this.activity = agWeatherActivity;
    }
}
