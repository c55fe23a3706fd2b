package com.norbelia.total.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class AGLanguageComposeActivity$special$$inlined$viewModels$default$3 implements Function0 {

    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public AGLanguageComposeActivity$special$$inlined$viewModels$default$3(Function0 function0, ComponentActivity componentActivity) {
        this.$extrasProducer = function0;
        this.$this_viewModels = componentActivity;
    }

    /**
     * A supplied producer's non-null extras win; a null producer or null result falls back to the
     * activity's default extras.
     */
    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = $extrasProducer;
        if (extrasProducer != null) {
            CreationExtras extras = (CreationExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        return $this_viewModels.getDefaultViewModelCreationExtras();
    }
}
