package com.norbelia.total.activity;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStore;

public final class AGLanguageComposeActivity$special$$inlined$viewModels$default$2 implements Function0 {

    final ComponentActivity $this_viewModels;

    public AGLanguageComposeActivity$special$$inlined$viewModels$default$2(ComponentActivity activity) {
        this.$this_viewModels = activity;
    }

    /**
     * Uses the activity's own store, so the view model survives configuration changes.
     */
    @Override
    public final ViewModelStore invoke() {
        return $this_viewModels.getViewModelStore();
    }
}
