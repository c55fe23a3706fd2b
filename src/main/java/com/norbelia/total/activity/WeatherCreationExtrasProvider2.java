/*
 * Supplies CreationExtras for AGWeatherActivity's AGWeatherViewModel lazy. An optional producer's
 * non-null result is used; otherwise the activity's default extras are used.
 */
package com.norbelia.total.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeatherCreationExtrasProvider2 extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * The activity passes null here, so the weather view model is created with the activity's
     * default extras.
     */
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.extrasProducer;
        CreationExtras creationExtras;
        // Falls back to the activity's default extras when no producer gives any
        if (extrasProducer == null || (creationExtras = (CreationExtras)
            extrasProducer.invoke()) == null) {
            creationExtras = this.activity.getDefaultViewModelCreationExtras();
        }
        return creationExtras;
    }

    public WeatherCreationExtrasProvider2(Function0 function0, ComponentActivity componentActivity) {
        // Arity 0, because the lazy calls invoke without arguments.
        super(0);
        this.extrasProducer = function0;
        this.activity = componentActivity;
    }
}
