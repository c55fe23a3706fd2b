package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Stand-in name: the changed flags a restarted composable passes on (RecomposeScopeImplKt.updateChangedFlags). */
public final class px8 {
    private px8() {
    }

    public static int a(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
