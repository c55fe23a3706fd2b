/*
 * Error callback for coordinate-based weather loads. It toasts the message, then dismisses the
 * held activity's loading indicator; invoke adapts this to Kotlin's Function1 and returns Unit.
 */
package com.norbelia.total.activity;

import com.hjq.toast.Toaster;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationWeatherErrorCallback extends Lambda<Unit> implements Function1<String,Unit> {
    public final AGWeatherActivity activity;

    public final void onLocationWeatherError(String message) {
        // A null message throws here, before the toast or the dismiss happens.
        Intrinsics.checkNotNullParameter(message, "it");
        Toaster.show(message);
        activity.dismissLoading();
    }

    @Override
    public Unit invoke(String message) {
        onLocationWeatherError(message);
        return Unit.INSTANCE;
    }

    public LocationWeatherErrorCallback(AGWeatherActivity agWeatherActivity) {
        super(1);
        this.activity = agWeatherActivity;
    }
}
