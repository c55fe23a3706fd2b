package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in name: Compose's effects (EffectsKt) as the main screen and login sheet call them with its composer. A launched
 * block is a suspend lambda seen as (scope, continuation); a disposable one gives its DisposableEffectResult.
 */
public final class Effects {
    private Effects() {
    }

    /** LaunchedEffect(key) running [block], a suspend lambda in its compiled form (scope, continuation). */
    public static void launched(Object key, Action2 block, Composer composer, int changed) {
        // launched and launchedEffect make the same call.
        EffectsKt.LaunchedEffect(key, block, composer, changed);
    }

    public static void launchedEffect(Object key, Action2 block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key, block, composer, changed);
    }

    public static void launchedEffectPair(Object key1, Object key2, Action2 block, Composer composer, int changed) {
        // The block is cancelled and relaunched whenever either key changes.
        EffectsKt.LaunchedEffect(key1, key2, block, composer, changed);
    }

    @SuppressWarnings("unchecked")
    public static void disposableEffect(Object key1, Object key2, Object key3, kotlin.jvm.functions.Function1<Object, Object> effect, Composer composer, int changed) {
        // Whenever any of the three keys changes, the previous result is disposed and effect runs
        // again. effect must return the DisposableEffectResult.
        EffectsKt.DisposableEffect(key1, key2, key3, (kotlin.jvm.functions.Function1) effect, composer, changed);
    }

    /** A coroutine scope of the composition (what rememberCoroutineScope remembers). */
    public static CoroutineScope scopeOf(CoroutineContext context, Composer composer) {
        // Each call builds a new scope, and nothing here remembers it across recompositions.
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
