package com.norbelia.total.activity;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

public final class AGAboutActivity$special$$inlined$viewModels$default$2 implements Function0 {
    final ComponentActivity $this_viewModels;
    public AGAboutActivity$special$$inlined$viewModels$default$2(final ComponentActivity $this_viewModels) { this.$this_viewModels = $this_viewModels; }
    @Override
    public final ViewModelStore invoke() { return $this_viewModels.getViewModelStore(); }
}
