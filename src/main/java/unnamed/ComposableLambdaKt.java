package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Stand-in name: Compose's ComposableLambdaKt as the activities call it; composableLambda without a
 * composer is the lambda made outside a composition (composableLambdaInstance).
 */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, boolean tracked, Object block) {
        // The cast is unchecked and erased, so a caller that takes the lambda as the wrong
        // function type fails at its own call site.
        return (T) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @SuppressWarnings("unchecked")
    public static <T> T rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        // The lambda is remembered in composer under key, so the same instance comes back on each
        // recomposition.
        return (T) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }
}
