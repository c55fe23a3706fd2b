/*
 * Hilt-injected activity whose onCreate runs the base activity setup and then sets one fixed
 * Compose content lambda taken from a shared singleton holder; it keeps no state of its own.
 */
package com.norbelia.total.activity;

import android.os.Bundle;

import com.norbelia.total.activity.base.AGBaseActivity;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.ComposeActivityKt;

@AndroidEntryPoint(AGBaseActivity.class)
public final class AGDebugActivity extends Hilt_AGDebugActivity {
    public static final int $stable = AGBaseActivity.$stable;

    private final String TAG = "AGAboutComposeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeActivityKt.setContent$default(this, null,
                ComposableSingletons$AGDebugActivityKt.INSTANCE.getLambda$1539537210$anguo(), 1, null);
    }
}
