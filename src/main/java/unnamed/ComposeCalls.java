/*
 * Gives Kotlin code in this package static Java entry points into Compose functions that take a
 * Composer and its changed bits as plain arguments, calls Kotlin source cannot write itself. Each
 * method makes one library call, passing its arguments on unchanged and returning the library's
 * result. None of them holds state, and none needs a call order beyond belonging to the
 * composition its composer runs. The layout-node getters cast the library's typed property setters
 * to raw function types, so callers can hand a node and a value over as plain objects.
 */
package unnamed;


import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The Compose calls the screens make with the composer in hand, where Kotlin cannot make them: functions
 * the inline layouts use (published for inlining only) and composables called with an explicit composer. The stand-in
 * objects of MainScreen.kt and ColorPaletteKt.java go through here.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternalInJava"})
public final class ComposeCalls {
    // Only static members; the class is never instantiated.
    private ComposeCalls() {
    }

    // Takes the composer because the library's policy function is itself composable, and the
    // caller's changed bits go along with it.
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical vertical, Alignment.Horizontal horizontal,
                                                    Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, changed);
    }

    // The row counterpart of the column call: horizontal arrangement first and vertical alignment
    // second, the reverse of the column's argument order.
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontal, Alignment.Vertical vertical,
                                                 Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontal, vertical, composer, changed);
    }

    // Unlike the column and row calls, this takes no composer, so it can be reached outside a
    // composable body.
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    // Row scope has one shared instance, and weight and the other row-only modifiers are reached
    // through it.
    public static RowScope rowScope() {
        return RowScopeInstance.INSTANCE;
    }

    // A long hash of the caller's position in the composition, the value a new layout node
    // receives through setCompositeKeyHash.
    public static long currentCompositeKeyHash(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, changed);
    }

    /** The changed flags a restarted composable passes on. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    // The library function throws IllegalStateException; it belongs on the branch where the
    // composer's applier is not the UI node applier.
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    // Expands composed modifiers in the chain into plain ones against the composer's current
    // locals, before the chain is set on a node.
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    // The raw casts let callers hold the node factory and setters as Function0 and Function2 of
    // Object; the node and value passed in must still be the library's own types, or the call
    // fails with a ClassCastException.
    public static Function0<Object> nodeConstructor() {
        return (Function0) androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
    }

    public static Function2<Object, Object, Unit> setMeasurePolicy() {
        return (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2<Object, Object, Unit> setResolvedCompositionLocals() {
        return (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Function2<Object, Object, Unit> setCompositeKeyHash() {
        return (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Function2<Object, Object, Unit> setModifier() {
        return (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
    }

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static String stringResource(int id, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer, changed);
    }

    /** Material 3's MaterialTheme.colorScheme. */
    public static ColorScheme colorScheme(Composer composer, int changed) {
        return androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, changed);
    }

    /** Material 3's MaterialTheme.typography. */
    public static Typography typography(Composer composer, int changed) {
        return androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, changed);
    }

    /** Material (2)'s MaterialTheme.colors. */
    public static androidx.compose.material.Colors materialColors(Composer composer, int changed) {
        return androidx.compose.material.MaterialTheme.INSTANCE.getColors(composer, changed);
    }
}
