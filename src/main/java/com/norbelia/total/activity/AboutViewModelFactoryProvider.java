/*
 * Returns the activity's default view model factory each time it is called, so a lazily made view
 * model uses the factory current at first read.
 */
package com.norbelia.total.activity;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

public final class AboutViewModelFactoryProvider implements Function0 {
    final ComponentActivity activity;
    public AboutViewModelFactoryProvider(final ComponentActivity activity) { this.activity = activity; }
    @Override
    public final ViewModelProvider.Factory invoke() { return activity.getDefaultViewModelProviderFactory(); }
}
