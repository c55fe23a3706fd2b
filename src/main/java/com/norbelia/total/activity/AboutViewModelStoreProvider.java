/*
 * Returns the activity's view model store on each call, so view models made through it share that
 * store's lifetime across configuration changes.
 */
package com.norbelia.total.activity;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

public final class AboutViewModelStoreProvider implements Function0 {
    final ComponentActivity activity;
    public AboutViewModelStoreProvider(final ComponentActivity activity) { this.activity = activity; }
    @Override
    public final ViewModelStore invoke() { return activity.getViewModelStore(); }
}
