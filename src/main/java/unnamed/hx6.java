package unnamed;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Stand-in name: Material (2) MaterialTheme, called with the colours that th2 holds. */
public final class hx6 {
    private hx6() {
    }

    @SuppressWarnings("unchecked")
    public static void d(th2 colors, Typography typography, Shapes shapes,
                         Function2 content, Composer composer, int changed,
                         int defaults) {
        MaterialThemeKt.MaterialTheme(colors.getColors(), typography, shapes, content, composer, changed, defaults);
    }
}
