// Stand-in names used by the body of the login sheet (AGLoginBottomSheetDialog, its companion's
// BottomContent), joined to the real Compose runtime and foundation. The sheet's file takes the type names
// (ComposerHandle, StateBox, ...) as import aliases of the real types; these are the helpers it calls.
@file:Suppress("UNUSED_PARAMETER")
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.ui.Modifier as UiModifier

/**
 * StateBox holds any value, so each reader must cast what it gets.
 */
typealias StateBox = MutableState<Any?>

/**
 * Boolean overload of changed, avoiding a boxed value; like any changed call it takes a slot, so
 * calls must keep the same order on every pass.
 */
fun RuntimeComposer.changedBoolean(value: Boolean): Boolean = changed(value)
fun RuntimeComposer.currentLocals() = currentCompositionLocalMap

/**
 * TopStart, for callers that write Alignment.Companion.topStart().
 */
fun Alignment.Companion.topStart(): Alignment = TopStart
val Arrangement.instance: Arrangement get() = this
fun Color.Companion.gray(): Color = Gray
/**
 * Returns the object itself, so code reading an instance member gets EmptyCoroutineContext.
 */
val EmptyCoroutineContext.instance: EmptyCoroutineContext get() = this

/** A remembered state of the sheet: its value now and its setter. */
fun MutableState<Any?>.current(): Any? = value
/**
 * getValue and current read the same value; reading inside a composition subscribes the caller to
 * later writes.
 */
fun MutableState<Any?>.getValue(): Any? = value
/**
 * A write schedules recomposition of every scope that read the state.
 */
fun MutableState<Any?>.setValue(newValue: Any?) {
    value = newValue
}
/**
 * Each call makes a new Action1, so passing it straight to a composable counts as a changed
 * argument on every pass unless it is remembered.
 */
fun MutableState<Any?>.setter(): Action1 = Action1 { value = it }

object StateFactory {
    /**
     * Not remembered: called in a composable body without remember, it would make a fresh state on
     * every recomposition.
     */
    fun stateOf(initial: Any?): MutableState<Any?> = mutableStateOf(initial)
}

object TextSearch {
    fun contains(text: String, part: String): Boolean = text.contains(part)
}

object TextUnits {
    /**
     * The Int is turned into a float before packing, e.g. 14 becomes 14f.
     */
    fun sp(value: Int): Long = packSp(value.toFloat())
}

object ComposeTracing {
    fun isTracing(): Boolean = ComposerTracing.isTraceInProgress()
    fun traceStart(key: Int, dirty1: Int, dirty2: Int, info: String) = ComposerTracing.traceEventStart(key, dirty1, dirty2, info)
    fun traceEnd() = ComposerTracing.traceEventEnd()
}

object ComposeNodes {
    /**
     * Reads the composer's hash directly and ignores changed, unlike
     * ComposablesHelper.currentCompositeKeyHash.
     */
    fun keyHash(composer: RuntimeComposer, changed: Int): Long = composer.compositeKeyHashCode
    /**
     * Throws IllegalStateException; the Nothing type lets it end a branch of an expression.
     */
    fun invalidApplier(): Nothing = error("Invalid applier")
}

object ContextLocals {
    fun localContext(): ProvidableCompositionLocal<android.content.Context> = LocalContext
    fun localLifecycle(): ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}

object UiLocals {
    fun localKeyboard(): ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
}

object ModifierMaterializer {
    /**
     * Forwards to ComposeCalls; ColumnLayouts and BoxLayouts below do the same.
     */
    fun materialize(composer: RuntimeComposer, modifier: UiModifier): UiModifier = ComposeCalls.materializeModifier(composer, modifier)
}

object ColumnLayouts {
    fun measureRule(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: RuntimeComposer,
                    changed: Int): MeasurePolicy = ComposeCalls.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object BoxLayouts {
    fun measureRule(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        ComposeCalls.boxMeasurePolicy(alignment, propagateMinConstraints)
}

/**
 * The unqualified call resolves to the ComposableLambdas member of the same name.
 */
fun ComposableLambdas.remembered(key: Int, tracked: Boolean, block: Any, composer: RuntimeComposer, changed: Int) =
    rememberComposableLambda(key, tracked, block, composer, changed)

/**
 * Resolves to StringResources' own stringResource member, which forwards to ComposeCalls.
 */
fun StringResources.string(id: Int, composer: RuntimeComposer, changed: Int): String = stringResource(id, composer, changed)

/** Text as the sheet calls it: text, modifier, color, fontSize, ..., style (the Material (2) Text's slots). */
fun TextViews.text(
    text: String?, modifier: UiModifier?, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: RuntimeComposer, changed: Int, changed1: Int, mask: Int
) = gwa.e(
    text, modifier?.let { j77(it) }, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style as? lya, composer, changed, changed1, mask
)
