package unnamed;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

/** Stand-in name: isSystemInDarkTheme (foundation's DarkThemeKt), as the decompiled composables call it. */
public final class ti3 {
    private ti3() {
    }

    public static boolean a(Composer composer, int changed) {
        return DarkThemeKt.isSystemInDarkTheme(composer, changed);
    }
}
