package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** Foundation's RowScope instance, which the rows use for weight; Compose keeps it internal. */
public final class LayoutScopes {
    private LayoutScopes() {
    }

    public static RowScope row() {
        // This is the same shared instance that ComposeCalls.rowScope returns.
        return RowScopeInstance.INSTANCE;
    }
}
