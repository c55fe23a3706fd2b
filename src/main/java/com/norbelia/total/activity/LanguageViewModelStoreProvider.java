/*
 * Returns the activity's view model store each time it is called, so view models obtained through
 * it share that activity's lifetime and outlive configuration changes.
 */
package com.norbelia.total.activity;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStore;

public final class LanguageViewModelStoreProvider implements Function0 {

    final ComponentActivity activity;

    public LanguageViewModelStoreProvider(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
