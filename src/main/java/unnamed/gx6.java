package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Stand-in name: Material 3 MaterialTheme, as the decompiled composables call it. */
public final class gx6 {
    private gx6() {
    }

    @SuppressWarnings("unchecked")
    public static void f(ColorScheme colorScheme, Shapes shapes, Typography typography,
                         Function2 content, Composer composer, int changed,
                         int defaults) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, defaults);
    }
}
