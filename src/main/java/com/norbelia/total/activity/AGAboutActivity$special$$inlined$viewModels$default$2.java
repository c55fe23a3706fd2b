package com.norbelia.total.activity;

import unnamed.ModelStore;
import unnamed.NoArgFunction;
import unnamed.ViewModelOwnerActivity;

public final class AGAboutActivity$special$$inlined$viewModels$default$2 implements NoArgFunction {
    final ViewModelOwnerActivity $this_viewModels;
    public AGAboutActivity$special$$inlined$viewModels$default$2(final ViewModelOwnerActivity $this_viewModels) { this.$this_viewModels = $this_viewModels; }
    @Override
    public final ModelStore invoke() { return $this_viewModels.getViewModelStore(); }
}
