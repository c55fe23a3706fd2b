package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Stand-in name: Compose's composable lambdas (ComposableLambdaKt), as the composables make them. */
public final class yk2 {
    private yk2() {
    }

    /**
     * Remembered in the composer under key, so recomposition returns the same lambda.
     */
    public static ComposableLambda d(int key, boolean tracked, Object block, Composer composer, int changed) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    /** A composable lambda made once (composableLambdaInstance), typed as the block it runs. */
    public static y15 b(int key, boolean tracked, y15 block) {
        // Made once per call of b, outside any composition.
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
        // changed must be an Integer and composer a Composer, or the casts throw
        // ClassCastException.
        return (composer, changed) -> lambda.invoke((Composer) composer, (Integer) changed);
    }

    public static a25 b(int key, boolean tracked, a25 block) {
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
        return (scope, composer, changed) -> lambda.invoke(scope, (Composer) composer, (Integer) changed);
    }
}
