/*
 * Gives the lazy view model the activity's default ViewModelProvider.Factory, read again on each
 * invoke, so AGViewModel is built by the activity's standard factory.
 */
package com.norbelia.total.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoreFunctionViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public MoreFunctionViewModelFactoryProvider(ComponentActivity componentActivity) {
        // Arity 0 marks a no-argument function for ViewModelLazy.
        super(0);
        this.activity = componentActivity;
    }
}
