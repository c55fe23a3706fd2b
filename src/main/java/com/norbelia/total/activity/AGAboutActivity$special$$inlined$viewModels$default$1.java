package com.norbelia.total.activity;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

public final class AGAboutActivity$special$$inlined$viewModels$default$1 implements Function0 {
    final ComponentActivity $this_viewModels;
    public AGAboutActivity$special$$inlined$viewModels$default$1(final ComponentActivity $this_viewModels) { this.$this_viewModels = $this_viewModels; }
    @Override
    public final ViewModelProvider.Factory invoke() { return $this_viewModels.getDefaultViewModelProviderFactory(); }
}
