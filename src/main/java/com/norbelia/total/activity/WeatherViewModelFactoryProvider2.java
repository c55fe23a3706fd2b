/*
 * Hands the AGWeatherViewModel lazy the activity's default ViewModelProvider.Factory, read on each
 * invoke, so the weather view model is built by the standard factory.
 */
package com.norbelia.total.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeatherViewModelFactoryProvider2 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public WeatherViewModelFactoryProvider2(ComponentActivity componentActivity) {
        // Arity 0 marks a no-argument function for ViewModelLazy.
        super(0);
        this.activity = componentActivity;
    }
}
