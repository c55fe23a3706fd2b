package com.norbelia.total.activity;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

public final class AGLanguageComposeActivity$special$$inlined$viewModels$default$1 implements Function0 {

    final ComponentActivity $this_viewModels;

    public AGLanguageComposeActivity$special$$inlined$viewModels$default$1(ComponentActivity activity) {
        this.$this_viewModels = activity;
    }

    /**
     * Returns the activity's default factory at call time, so it reflects Hilt's factory when the
     * activity is Hilt-enabled.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        return $this_viewModels.getDefaultViewModelProviderFactory();
    }
}
