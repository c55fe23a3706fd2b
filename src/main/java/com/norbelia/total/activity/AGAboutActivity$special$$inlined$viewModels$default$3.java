package com.norbelia.total.activity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

public final class AGAboutActivity$special$$inlined$viewModels$default$3 implements Function0 {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public AGAboutActivity$special$$inlined$viewModels$default$3(final Function0 $extrasProducer, final ComponentActivity $this_viewModels) {
        this.$extrasProducer = $extrasProducer;
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public final CreationExtras invoke() {
        final CreationExtras extras;
        // A producer returning null falls back to defaults in the same way as having no producer.
        if (this.$extrasProducer != null && (extras = (CreationExtras) this.$extrasProducer.invoke()) != null) {
            return extras;
        }
        final CreationExtras defaultExtras = this.$this_viewModels.getDefaultViewModelCreationExtras();
        return defaultExtras;
    }
}
