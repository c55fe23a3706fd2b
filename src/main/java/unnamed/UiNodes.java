package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The layout node that the decompiled composables emit by hand: its factory, the setters of its properties and the
 * materialized modifier. Compose publishes them for its inline layouts only (@PublishedApi), so they are reached
 * from Java.
 */
public final class UiNodes {
    private UiNodes() {
    }

    public static Function0<Object> constructor() {
        return cast(ComposeUiNode.Companion.getConstructor());
    }

    public static Function2<Object, Object, Unit> setMeasurePolicy() {
        return cast(ComposeUiNode.Companion.getSetMeasurePolicy());
    }

    public static Function2<Object, Object, Unit> setResolvedCompositionLocals() {
        return cast(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    }

    public static Function2<Object, Object, Unit> setCompositeKeyHash() {
        return cast(ComposeUiNode.Companion.getSetCompositeKeyHash());
    }

    public static Function2<Object, Object, Unit> setModifier() {
        return cast(ComposeUiNode.Companion.getSetModifier());
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }
}
