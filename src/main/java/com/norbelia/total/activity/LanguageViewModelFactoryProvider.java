/*
 * Supplies the activity's default ViewModelProvider.Factory on every invoke, so the lazily created
 * view model is built by that factory.
 */
package com.norbelia.total.activity;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

public final class LanguageViewModelFactoryProvider implements Function0 {

    final ComponentActivity activity;

    public LanguageViewModelFactoryProvider(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
