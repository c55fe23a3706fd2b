package com.norbelia.total.activity;

import unnamed.ModelCreationExtras;
import unnamed.NoArgFunction;
import unnamed.ViewModelOwnerActivity;

public final class AGAboutActivity$special$$inlined$viewModels$default$3 implements NoArgFunction {
    final NoArgFunction $extrasProducer;
    final ViewModelOwnerActivity $this_viewModels;

    public AGAboutActivity$special$$inlined$viewModels$default$3(final NoArgFunction $extrasProducer, final ViewModelOwnerActivity $this_viewModels) {
        this.$extrasProducer = $extrasProducer;
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public final ModelCreationExtras invoke() {
        final ModelCreationExtras extras;
        // A producer returning null falls back to defaults in the same way as having no producer.
        if (this.$extrasProducer != null && (extras = (ModelCreationExtras) this.$extrasProducer.invoke()) != null) {
            return extras;
        }
        final ModelCreationExtras defaultExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        return defaultExtras;
    }
}
