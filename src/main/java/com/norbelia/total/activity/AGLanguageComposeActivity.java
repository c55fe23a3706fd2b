/*
 * Hilt-injected activity that shows the language screen in Compose. A ViewModelLazy creates
 * AGLanguageViewModel on first access, using the activity's default factory and default creation
 * extras; onCreate sets content that wraps LanguageScreen in the app theme and passes it both that
 * view model and the activity itself.
 */
package com.norbelia.total.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.activity.ui.screen.LanguageScreenKt;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;
import com.norbelia.total.viewmodel.AGLanguageViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdaKt;
import unnamed.ComposeActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

@AndroidEntryPoint(AGBaseActivity.class)
public final class AGLanguageComposeActivity extends Hilt_AGLanguageComposeActivity {
    public static final int $stable = AGBaseActivity.$stable;
    /**
     * Resolved on the first getViewModel call; later calls return the same instance.
     */
    private final Lazy viewModelDelegate;

    public AGLanguageComposeActivity() {
        // A null extras producer means the activity's default creation extras are always used.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AGLanguageViewModel.class),
                new LanguageViewModelStoreProvider(this),
                new LanguageViewModelFactoryProvider(this),
                new LanguageCreationExtrasProvider(null, this));
    }

    public final AGLanguageViewModel getViewModel() {
        return (AGLanguageViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mask 1 leaves the parent composition argument at its default.
        ComposeActivityKt.setContent$default(this, null,
                ComposableLambdaKt.composableLambda(-1491568742, true,
                        (Function2) (composer, changed) -> onCreate$lambda$0(this, (Composer) composer,
                                (Integer) changed)),
                1, null);
    }

    /**
     * Root content: applies the app theme, with the mask 7 leaving its first three arguments at
     * their defaults; it skips when nothing changed and recomposition is not forced.
     */
    private static final Unit onCreate$lambda$0(AGLanguageComposeActivity this$0, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1491568742, $changed, -1,
                        "com.norbelia.total.activity.AGLanguageComposeActivity.onCreate.<anonymous> (AGLanguageComposeActivity.kt:24)");
            }
            AGThemeComponentsKt.AGThemeCompose(null, false, false,
                    ComposableLambdaKt.rememberComposableLambda(-902196997, true,
                            (Function2) (themeComposer, changed) -> onCreate$lambda$0$0(this$0,
                                    (Composer) themeComposer, (Integer) changed),
                            $composer, 54),
                    $composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Theme content: fetches the view model, which triggers lazy creation on first use, and hands
     * it to LanguageScreen together with the activity.
     */
    private static final Unit onCreate$lambda$0$0(AGLanguageComposeActivity this$0, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-902196997, $changed, -1,
                        "com.norbelia.total.activity.AGLanguageComposeActivity.onCreate.<anonymous>.<anonymous> (AGLanguageComposeActivity.kt:25)");
            }
            // The view model's stability flag is passed as the change flags, so LanguageScreen can
            // decide for itself whether to skip.
            LanguageScreenKt.LanguageScreen(this$0.getViewModel(), this$0, $composer, AGLanguageViewModel.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
