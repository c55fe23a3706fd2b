package unnamed;

import androidx.compose.runtime.ComposerKt;

/** Stand-in name: Compose's composition tracing (ComposerKt), as the composables call it. */
public final class n33 {
    private n33() {
    }

    public static boolean j() {
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Call only while j() is true, and match each start with l().
     */
    public static void m(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void l() {
        ComposerKt.traceEventEnd();
    }
}
