package com.norbelia.total.activity;

import androidx.lifecycle.ViewModelProvider;

import unnamed.NoArgFunction;
import unnamed.ViewModelOwnerActivity;

public final class AGAboutActivity$special$$inlined$viewModels$default$1 implements NoArgFunction {
    final ViewModelOwnerActivity $this_viewModels;
    public AGAboutActivity$special$$inlined$viewModels$default$1(final ViewModelOwnerActivity $this_viewModels) { this.$this_viewModels = $this_viewModels; }
    @Override
    public final ViewModelProvider.Factory invoke() { return $this_viewModels.getDefaultViewModelProviderFactory(); }
}
