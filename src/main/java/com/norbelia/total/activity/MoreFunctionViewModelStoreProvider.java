/*
 * Returns the activity's ViewModelStore, so the view model created through it is held in that
 * store alongside the activity's other view models.
 */
package com.norbelia.total.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoreFunctionViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }

    public MoreFunctionViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
