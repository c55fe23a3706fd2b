/*
 * Base for the pay entry activity that injects its dependencies once, as soon as a context is
 * available. The package-private constructor registers a listener whose callback calls inject().
 * The injected flag turns any later call into a no-op.
 */
package com.norbelia.goggles.wxapi;

import android.content.Context;

import com.norbelia.total.activity.pay.BaseWXPayActivity;

import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponentHolder;
import unnamed.UnsafeCaster;
import unnamed.WXPayEntryActivityInjector;

public abstract class WXPayEntryActivityBase extends BaseWXPayActivity {
    private boolean injected = false;

    /**
     * Injects the dependencies of this activity once.
     */
    @Override
    protected void inject() {
        // The flag is set before the injector runs, so an injection that throws is not retried and
        // a repeated call does nothing.
        if (!injected) {
            injected = true;
            ((WXPayEntryActivityInjector) ((GeneratedComponentHolder) UnsafeCaster.cast(this)).generatedComponent()).injectWXPayEntryActivity((com.norbelia.goggles.wxapi.WXPayEntryActivity) UnsafeCaster.cast(this));
        }
    }

    WXPayEntryActivityBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
