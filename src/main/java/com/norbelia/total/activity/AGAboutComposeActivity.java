package com.norbelia.total.activity;

import android.os.Bundle;

import com.norbelia.total.R;
import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.ui.compose.AGBackKt;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;
import com.norbelia.total.utils.AGSettingPageUtils;

import unnamed.ActivityContent;
import unnamed.ComposableLambdas;
import unnamed.ComposeTracing;
import unnamed.ContactButtons;
import unnamed.NoArgFunction;
import unnamed.RowContentScope;
import unnamed.ThreeArgFunction;
import unnamed.TwoArgFunction;
import unnamed.UiComposer;
import unnamed.UnitResult;

public final class AGAboutComposeActivity extends com.norbelia.total.activity.Hilt_AGAboutComposeActivity {
    public static final int $stable = AGBaseActivity.$stable;
    @Override
    protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); ActivityContent.setContentDefault(this, null, ComposableLambdas.lambdaInstance(-460033914, /* composable = */ true, (TwoArgFunction) (composer, changed) -> onCreate$lambda$0(this, (UiComposer) composer, (Integer) changed)), 1, null); }

    public static UnitResult invokeBackActions(AGAboutComposeActivity activity, RowContentScope scope, UiComposer composer, int changed) { return onCreate$lambda$0$0$0(activity, scope, composer, changed); }

    public static UnitResult invokeThemeContent(AGAboutComposeActivity activity, UiComposer composer, int changed) { return onCreate$lambda$0$0(activity, composer, changed); }

    // 主题包裹层
    public static UnitResult onCreate$lambda$0(AGAboutComposeActivity activity, UiComposer composer, int changed) {
        // The group is skipped only when (changed & 3) == 2, meaning inputs are unchanged and
        // skipping is allowed.
        if (composer.shouldRun((changed & 3) != 2, changed & 1)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(-460033914, changed, -1,
                        "com.norbelia.total.activity.AGAboutComposeActivity.onCreate.<anonymous> (AGAboutComposeActivity.kt:23)");
            }
            AGThemeComponentsKt.AGThemeCompose(null, false, false,
                    ComposableLambdas.rememberLambda(1465411239, /* composable = */ true,
                            (TwoArgFunction) (nestedComposer, nestedChanged) -> invokeThemeContent(activity, (UiComposer) nestedComposer, (Integer) nestedChanged),
                            composer, 54), composer, 3072, 7);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            composer.skipGroup();
        }
        return UnitResult.INSTANCE;
    }

    // 带返回按钮的页面框架，右侧为联系按钮
    private static UnitResult onCreate$lambda$0$0(AGAboutComposeActivity activity, UiComposer composer, int changed) {
        if (composer.shouldRun((changed & 3) != 2, changed & 1)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(1465411239, changed, -1,
                        "com.norbelia.total.activity.AGAboutComposeActivity.onCreate.<anonymous>.<anonymous> (AGAboutComposeActivity.kt:24)");
            }
            // Trailing actions come from this activity's lambda; the next slot is a shared
            // singleton lambda that is not rebuilt.
            AGBackKt.AGBack(R.string.my_account, null, null, false,
                    ComposableLambdas.rememberLambda(2061413665, /* composable = */ true,
                            (ThreeArgFunction) (scope, nestedComposer, nestedChanged) -> invokeBackActions(activity, (RowContentScope) scope, (UiComposer) nestedComposer, ((Integer) nestedChanged).intValue()),
                            composer, 54),
                    ComposableSingletons$AGAboutComposeActivityKt.INSTANCE.getLambda$_376048168$anguo(), null, null,
                    null, false, composer, 221184, 974);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            composer.skipGroup();
        }
        return UnitResult.INSTANCE;
    }

    private static UnitResult onCreate$lambda$0$0$0(AGAboutComposeActivity activity, RowContentScope scope, UiComposer composer, int changed) {
        // Row-scope lambdas check the 0x11 mask; 16 is the only skippable value.
        if (composer.shouldRun((changed & 0x11) != 16, changed & 1)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(2061413665, changed, -1,
                        "com.norbelia.total.activity.AGAboutComposeActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (AGAboutComposeActivity.kt:30)");
            }
            boolean activityChanged = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            // The callback is recreated only when the activity instance changes, so ContactButton
            // sees a stable lambda across recompositions.
            if (activityChanged || remembered == UiComposer.Companion.empty()) {
                remembered = (NoArgFunction) () -> onCreate$lambda$0$0$0$0$0(activity);
                composer.updateRememberedValue(remembered);
            }
            ContactButtons.ContactButton((NoArgFunction) remembered, composer, 0);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            composer.skipGroup();
        }
        return UnitResult.INSTANCE;
    }

    private static UnitResult onCreate$lambda$0$0$0$0$0(AGAboutComposeActivity activity) {
        AGSettingPageUtils.INSTANCE.openContact(activity);
        return UnitResult.INSTANCE;
    }
}
