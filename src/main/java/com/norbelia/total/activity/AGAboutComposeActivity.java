/*
 * Shows a Compose page wrapped in the app theme, with a back-button frame titled by the my_account
 * string and a contact button passed in a RowScope lambda. onCreate sets content that nests the
 * theme lambda, the frame lambda and the RowScope lambda. A shared singleton lambda from
 * ComposableSingletons$AGAboutComposeActivityKt is passed to the frame as well. Tapping the
 * contact button calls AGSettingPageUtils.openContact with this activity. No view model or data
 * loading is involved, so what is drawn does not depend on any loaded state.
 */
package com.norbelia.total.activity;

import android.os.Bundle;

import com.norbelia.total.R;
import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.ui.compose.AGBackKt;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;
import com.norbelia.total.utils.AGSettingPageUtils;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.ActivityContent;
import unnamed.ComposableLambdas;
import androidx.compose.runtime.ComposerKt;
import unnamed.ContactButtons;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

@AndroidEntryPoint(AGBaseActivity.class)
public final class AGAboutComposeActivity extends Hilt_AGAboutComposeActivity {
    public static final int $stable = AGBaseActivity.$stable;
    /**
     * Content is set right after super.onCreate, with the top lambda held under a fixed group key.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); ActivityContent.setContentDefault(this, null, ComposableLambdas.lambdaInstance(-460033914, /* composable = */ true, (Function2) (composer, changed) -> onCreate$lambda$0(this, (Composer) composer, (Integer) changed)), 1, null); }

    /**
     * Both invoke methods are static forwarders. They let the Function lambdas reach the private
     * bodies, with the activity passed in explicitly.
     */
    public static Unit invokeBackActions(AGAboutComposeActivity activity, RowScope scope, Composer composer, int changed) { return onCreate$lambda$0$0$0(activity, scope, composer, changed); }

    public static Unit invokeThemeContent(AGAboutComposeActivity activity, Composer composer, int changed) { return onCreate$lambda$0$0(activity, composer, changed); }

    // 主题包裹层
    public static Unit onCreate$lambda$0(AGAboutComposeActivity activity, Composer composer, int changed) {
        // shouldExecute lets the composer skip this body and jump to the group end when the
        // changed bits show nothing to redo.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-460033914, changed, -1,
                        "com.norbelia.total.activity.AGAboutComposeActivity.onCreate.<anonymous> (AGAboutComposeActivity.kt:23)");
            }
            // The theme wraps the frame lambda, which is remembered in this composition, so it is
            // not rebuilt on every recomposition.
            AGThemeComponentsKt.AGThemeCompose(null, false, false,
                    ComposableLambdas.rememberLambda(1465411239, /* composable = */ true,
                            (Function2) (nestedComposer, nestedChanged) -> invokeThemeContent(activity, (Composer) nestedComposer, (Integer) nestedChanged),
                            composer, 54), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // 带返回按钮的页面框架，右侧为联系按钮
    private static Unit onCreate$lambda$0$0(AGAboutComposeActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1465411239, changed, -1,
                        "com.norbelia.total.activity.AGAboutComposeActivity.onCreate.<anonymous>.<anonymous> (AGAboutComposeActivity.kt:24)");
            }
            // The RowScope lambda carries the contact button, and the singleton lambda is passed
            // as the next argument. The title here is my_account, not about_us.
            AGBackKt.AGBack(R.string.my_account, null, null, false,
                    ComposableLambdas.rememberLambda(2061413665, /* composable = */ true,
                            (Function3) (scope, nestedComposer, nestedChanged) -> invokeBackActions(activity, (RowScope) scope, (Composer) nestedComposer, ((Integer) nestedChanged).intValue()),
                            composer, 54),
                    ComposableSingletons$AGAboutComposeActivityKt.INSTANCE.getLambda$_376048168$anguo(), null, null,
                    null, false, composer, 221184, 974);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit onCreate$lambda$0$0$0(AGAboutComposeActivity activity, RowScope scope, Composer composer, int changed) {
        // This body receives a RowScope, so it tests its own mask of the changed bits before
        // running.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2061413665, changed, -1,
                        "com.norbelia.total.activity.AGAboutComposeActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (AGAboutComposeActivity.kt:30)");
            }
            // The click lambda is recreated only when the activity instance differs or nothing has
            // been remembered yet; otherwise recompositions reuse the same Function0.
            boolean activityChanged = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> onCreate$lambda$0$0$0$0$0(activity);
                composer.updateRememberedValue(remembered);
            }
            // ContactButton gets the remembered click lambda, so tapping it runs openContact for
            // this activity.
            ContactButtons.ContactButton((Function0) remembered, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit onCreate$lambda$0$0$0$0$0(AGAboutComposeActivity activity) {
        // All of the contact action's behaviour lives in openContact; this wrapper only returns
        // Unit to satisfy the Function0 contract.
        AGSettingPageUtils.INSTANCE.openContact(activity);
        return Unit.INSTANCE;
    }
}
