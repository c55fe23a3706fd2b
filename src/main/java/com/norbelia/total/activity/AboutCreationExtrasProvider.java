/*
 * Supplies the CreationExtras for making an activity's view model: the producer's extras when it
 * yields some, otherwise the activity's defaults.
 */
package com.norbelia.total.activity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

public final class AboutCreationExtrasProvider implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public AboutCreationExtrasProvider(final Function0 extrasProducer, final ComponentActivity activity) {
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        final CreationExtras extras;
        // Both a null producer and a producer that returns null fall back to the activity's
        // default extras.
        if (this.extrasProducer != null && (extras = (CreationExtras) this.extrasProducer.invoke()) != null) {
            return extras;
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
