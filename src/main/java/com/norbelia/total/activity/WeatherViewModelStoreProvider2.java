/*
 * Returns the activity's ViewModelStore to the AGWeatherViewModel lazy, so both weather-screen
 * view models share one store.
 */
package com.norbelia.total.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeatherViewModelStoreProvider2 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }

    public WeatherViewModelStoreProvider2(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
