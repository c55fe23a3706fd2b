/*
 * Supplies CreationExtras for a lazily created view model: it asks the optional producer first and
 * falls back to the activity's default extras when the producer is absent or returns null.
 */
package com.norbelia.total.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class LanguageCreationExtrasProvider implements Function0 {

    final Function0 extrasProducer;
    final ComponentActivity activity;

    public LanguageCreationExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        this.extrasProducer = function0;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.extrasProducer;
        // With a null producer, as AGLanguageComposeActivity passes, the activity's defaults are
        // used.
        if (extrasProducer != null) {
            CreationExtras extras = (CreationExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        return activity.getDefaultViewModelCreationExtras();
    }
}
