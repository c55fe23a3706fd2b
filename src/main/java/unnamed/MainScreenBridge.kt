// The stand-in names MainScreen.kt (Compose with the composer passed by hand) uses, joined to the real Compose
// runtime: types as typealiases, renamed members as extensions, and UI calls as small objects that call the real
// composables through a composable lambda. A default-masked parameter takes the composable's own default.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@file:OptIn(InternalComposeApi::class, ExperimentalFoundationApi::class)

package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.roundToInt

// Kotlin and coroutines.

typealias UnitValue = Unit

/**
 * Lets code that reads Unit through a VALUE member get the Unit object itself.
 */
val Unit.VALUE: Unit get() = Unit

/** The function types of the lambdas; their arguments arrive untyped and are cast where used. */
fun interface Action0 : () -> Unit
/**
 * Action1 and Action2 take untyped arguments; each use site casts them, so a wrong argument type
 * fails with a ClassCastException there, not here.
 */
fun interface Action1 : (Any?) -> Unit
/**
 * Unlike the others, Action2 returns a value, so it can carry a suspend body taken as (scope,
 * continuation) that returns its result or the suspended marker.
 */
fun interface Action2 : (Any?, Any?) -> Any?
fun interface Action3 : (Any?, Any?, Any?) -> Unit

typealias ContinuationRef = Continuation<Any?>
typealias CoroutineScopeRef = CoroutineScope

/**
 * A suspend lambda as the compiler writes it (SuspendLambda): create() makes the coroutine's own instance,
 * invokeSuspend() runs its body. Resuming runs the body with the value it was resumed with and hands the result on.
 */
abstract class SuspendBlock(private val arity: Int, private val completion: ContinuationRef?) : ContinuationRef {
    /**
     * Uses the context of the continuation it will resume; with no completion the body runs in
     * EmptyCoroutineContext.
     */
    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    /**
     * A body started afresh for each launch needs its own instance bound to the new completion,
     * which a subclass gives by overriding this; the base version throws.
     */
    open fun create(value: Any?, completion: ContinuationRef): ContinuationRef =
        throw UnsupportedOperationException("create(Any?, Continuation) has not been overridden")

    /**
     * Receives the value the coroutine was resumed with and returns either the body's result or
     * COROUTINE_SUSPENDED when it suspends again.
     */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        // getOrThrow rethrows a failure the coroutine was resumed with, so a failed resume and an
        // exception from the body both become the same Result.failure.
        val outcome = try {
            Result.success(invokeSuspend(result.getOrThrow()))
        } catch (error: Throwable) {
            Result.failure(error)
        }
        // A body that suspended will resume later on its own, so completion hears only a finished
        // result; a failure has no value, so it always passes on, and with no completion the
        // outcome is dropped.
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion?.resumeWith(outcome)
    }
}

object Coroutines {
    /**
     * The marker a suspend body returns to say it has suspended; SuspendBlock compares against it
     * by identity.
     */
    fun suspendedMarker(): Any = COROUTINE_SUSPENDED
}

object Results {
    /** Throws the failure a resumed coroutine was handed, if it is one. */
    fun throwOnFailure(result: Any?) {
        // Only a boxed Result is inspected; any other value, and a successful Result, pass without
        // effect.
        if (result is Result<*>) result.getOrThrow()
    }
}

object Failures {
    /**
     * Declared Nothing so it can stand in expression position, such as the else branch of a when.
     */
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

object MathUtils {
    /**
     * Ties round toward positive infinity, e.g. 2.5f gives 3 and -2.5f gives -2; NaN throws
     * IllegalArgumentException.
     */
    fun roundToInt(value: Float): Int = value.roundToInt()
}

object Ranges {
    /**
     * E.g. coerceIn(1.4f, 0f, 1f) gives 1f; a minimum greater than the maximum throws
     * IllegalArgumentException.
     */
    fun coerceIn(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
    /**
     * Both ends included, the range type Slider's valueRange takes.
     */
    fun closedRange(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive
}

// Android.

typealias ActivityLauncher = ActivityResultLauncher<Intent>

// Compose runtime.

typealias ComposerHandle = Composer

/**
 * A companion named through a typealias (ComposerHandle.Companion, UiModifier.Companion, Alignments.Companion): Kotlin
 * reaches no nested name through an alias, but the alias itself is the companion object, which this hands back.
 */
val <T : Any> T.Companion: T get() = this

/**
 * Composer.Empty is what rememberedValue returns for a slot not yet filled; comparing against it
 * decides whether to compute and store a value.
 */
fun Composer.Companion.emptyMarker(): Any = Empty

/**
 * Returns the composer so calls can chain; each start must be matched by an endRestartGroup on the
 * same composer.
 */
fun Composer.beginRestartGroup(key: Int): Composer = startRestartGroup(key)

/**
 * Records the value in the current slot and reports whether it differs from the previous pass;
 * each call takes a slot, so the calls must keep their order.
 */
fun Composer.changedValue(value: Any?): Boolean = changed(value)

/**
 * Int overload, avoiding a boxed value.
 */
fun Composer.changedInt(value: Int): Boolean = changed(value)

fun <T> Composer.consumeLocal(local: CompositionLocal<T>): T = consume(local)

fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.applier(): Applier<*>? = applier

/**
 * True while the composer is adding new nodes rather than updating existing ones; one-time node
 * setup depends on it.
 */
fun Composer.isInserting(): Boolean = inserting

/** The restart scope's block, as the code writes it: an untyped two-argument lambda. */
fun ScopeUpdateScope.updateScope(block: Action2) = updateScope { composer, changed -> block(composer, changed) }

/**
 * Forwards to the runtime's tracing; each traceEventStart must be matched by a traceEventEnd.
 */
object ComposeTrace {
    fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()
    fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) =
        androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)
    fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
}

/**
 * Both names forward to the same ComposeCalls.updateChangedFlags, so either gives identical flags.
 */
object ChangedFlags {
    fun updateChangedFlags(flags: Int): Int = ComposeCalls.updateChangedFlags(flags)
    fun update(flags: Int): Int = ComposeCalls.updateChangedFlags(flags)
}

object ComposableLambdas {
    /**
     * Not remembered: each call makes a new lambda object, so in a composition the callee would
     * see a new instance on every pass.
     */
    fun rememberLambda(key: Int, tracked: Boolean, block: Any): Any = composableLambdaInstance(key, tracked, block)

    /** As the Java activities make them: outside a composition, as the function type the receiving parameter has. */
    @JvmStatic
    fun <T> lambdaInstance(key: Int, tracked: Boolean, block: Any): T = composableAs(composableLambdaInstance(key, tracked, block))

    /** As the Java activities make them inside a composition (remembered). */
    @JvmStatic
    fun <T> rememberLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): T =
        composableAs(rememberComposableLambda(key, tracked, block, composer, changed))

    fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        yk2.d(key, tracked, block, composer, changed)

    /**
     * Qualified in full so the call reaches the runtime function and not this object's member of
     * the same name, which would call itself without end.
     */
    fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
}

object ComposablesHelper {
    /**
     * The hash returned here is the value NodeUpdater later writes to a new node through
     * setCompositeKeyHash.
     */
    fun currentCompositeKeyHash(composer: Composer, changed: Int): Long = ComposeCalls.currentCompositeKeyHash(composer, changed)
    fun invalidApplier() = ComposeCalls.invalidApplier()
}

/** Updater, the node-property writer of a layout node; its value is the composer. */
object NodeUpdater {
    /**
     * Updater is a value class around the composer itself, so making one allocates nothing, and it
     * writes to the node of the group being composed.
     */
    fun of(composer: Composer): Updater<Any?> = Updater(composer)
    /**
     * Runs block on the node only while the node is being inserted, or when value differs from the
     * one remembered in the slot; otherwise nothing is written.
     */
    fun <V> set(updater: Updater<Any?>, value: V, block: Function2<Any?, V, Unit>) = updater.set(value, block)
    /**
     * block runs only while the node is being inserted; init and initialize are the same call
     * under two names.
     */
    fun init(updater: Updater<Any?>, block: Function1<Any?, Unit>) = updater.init(block)
    fun initialize(updater: Updater<Any?>, block: Function1<Any?, Unit>) = updater.init(block)
}

typealias IntState = MutableIntState
typealias FloatState = MutableFloatState
typealias MutableValueState = MutableState<Boolean>
/**
 * The read-only state the screen's UI state arrives in, as collectAsStateDefault returns it.
 */
typealias ValueState = State<MainUiState>

fun MutableIntState.getIntValue(): Int = intValue
/**
 * A write schedules recomposition of every scope that read intValue; the float setter below
 * behaves the same way.
 */
fun MutableIntState.setIntValue(value: Int) {
    intValue = value
}

fun MutableFloatState.getFloatValue(): Float = floatValue
fun MutableFloatState.setFloatValue(value: Float) {
    floatValue = value
}

object IntStates {
    /**
     * A primitive int state, so values are not boxed on each write.
     */
    fun mutableOf(value: Int): MutableIntState = mutableIntStateOf(value)
}

object FloatStates {
    fun mutableOf(value: Float): MutableFloatState = mutableFloatStateOf(value)
}

object SnapshotStates {
    /**
     * policy, defaults and marker are ignored: the state always uses mutableStateOf's default
     * structural-equality policy, so writing an equal value does not notify readers.
     */
    fun <T> mutableStateOfDefault(value: T, policy: Any?, defaults: Int, marker: Any?): MutableState<T> = mutableStateOf(value)

    /** StateFlow.collectAsState(): the state the screen reads its UI state from. */
    fun <T> collectAsStateDefault(
        flow: kotlinx.coroutines.flow.StateFlow<T>, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int
    ): State<T> {
        // lateinit because the value is known only after the composable body runs; the body runs
        // on the spot, called as a function of (Composer, Int), so the read at return finds it
        // set.
        lateinit var state: State<T>
        // Bit 1 of defaults, or a null context, collects in collectAsState's default context;
        // otherwise the flow is collected in the given one.
        val body: @Composable () -> Unit = {
            state = if (defaults and 1 != 0 || context == null) flow.collectAsState() else flow.collectAsState(context)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
        // Returns the State and not its value, so readers follow later emissions of the flow.
        return state
    }
}

// Compose UI and foundation.

typealias UiModifier = Modifier
/**
 * Alignments gives the alias through which the Companion extension reaches Alignment's companion.
 */
typealias Alignments = Alignment
typealias ListItemScope = LazyItemScope

fun Alignment.Companion.start(): Alignment.Horizontal = Start
fun Alignment.Companion.top(): Alignment.Vertical = Top
fun Alignment.Companion.centerVertically(): Alignment.Vertical = CenterVertically

object Arrangements {
    /**
     * Lets code written against an INSTANCE member reach the object itself.
     */
    val INSTANCE: Arrangements get() = this
    fun top(): Arrangement.Vertical = Arrangement.Top
    fun start(): Arrangement.Horizontal = Arrangement.Start
    /**
     * HorizontalOrVertical, so the same value serves both rows and columns.
     */
    fun spaceBetween(): Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

object LocalProviders {
    fun localContext(): CompositionLocal<Context> = LocalContext
}

object ComposedModifiers {
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = ComposeCalls.materializeModifier(composer, modifier)
}

/** ComposeUiNode's companion: the layout node's factory and property setters, as Layout writes them. */
class ComposeUiNode private constructor() {
    companion object {
        /**
         * The factory a layout uses to create its node when the composer is inserting.
         */
        fun nodeConstructor(): () -> Any? = ComposeCalls.nodeConstructor()
        fun setMeasurePolicy(): Function2<Any?, Any?, Unit> = ComposeCalls.setMeasurePolicy()
        /**
         * setLocalMap forwards to setResolvedCompositionLocals, and both names write the same node
         * property.
         */
        fun setLocalMap(): Function2<Any?, Any?, Unit> = ComposeCalls.setResolvedCompositionLocals()
        fun setCompositeKeyHash(): Function2<Any?, Any?, Unit> = ComposeCalls.setCompositeKeyHash()
        fun setModifier(): Function2<Any?, Any?, Unit> = ComposeCalls.setModifier()

        /** This Compose's layout nodes need nothing done when they are first made (its Layout writes no init). */
        fun nodeInitializer(): Function1<Any?, Unit> = { }

        // The same under the profile screen's and the login sheet's names.
        fun nodeFactory(): () -> Any? = nodeConstructor()
        /**
         * Each alias below returns the same function as its counterpart above, so either name
         * writes the same property.
         */
        fun setResolvedCompositionLocals(): Function2<Any?, Any?, Unit> = setLocalMap()
        fun factory(): () -> Any? = nodeConstructor()
        fun measureRuleSetter(): Function2<Any?, Any?, Unit> = setMeasurePolicy()
        fun localsSetter(): Function2<Any?, Any?, Unit> = setLocalMap()
        fun keyHashSetter(): Function2<Any?, Any?, Unit> = setCompositeKeyHash()
        fun modifierSetter(): Function2<Any?, Any?, Unit> = setModifier()
        /**
         * Returns the same empty function as nodeInitializer.
         */
        fun deactivationCheck(): Function1<Any?, Unit> = nodeInitializer()
    }
}

object ColumnLayout {
    /**
     * Forwards unchanged, as RowLayout does for rows.
     */
    fun columnMeasurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ComposeCalls.columnMeasurePolicy(vertical, horizontal, composer, changed)
}

object RowLayout {
    fun rowMeasurePolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ComposeCalls.rowMeasurePolicy(horizontal, vertical, composer, changed)
}

object RowScopeImpl {
    /**
     * Every read returns the same shared row scope.
     */
    val INSTANCE: RowScope get() = ComposeCalls.rowScope()
}

object RowScopeApi {
    /**
     * Bit 2 of defaults means fill was left out, so it takes weight's own default of true; weight
     * itself must be positive or weight throws.
     */
    fun weightDefault(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, defaults: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, if (defaults and 2 != 0) true else fill) }
}

object Dimens {
    /**
     * dp wraps the float as a Dp, while of returns it unchanged for callers that take a raw dp
     * float.
     */
    fun dp(value: Float): Dp = Dp(value)
    fun of(value: Float): Float = value
}

object Shapes {
    fun rounded(radius: Dp): Shape = RoundedCornerShape(radius)
    /**
     * A bare float is read as dp, e.g. 12f gives a 12.dp corner radius.
     */
    fun rounded(radius: Float): Shape = RoundedCornerShape(Dp(radius))
    fun circle(): Shape = androidx.compose.foundation.shape.CircleShape
}

object ClipModifiers {
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

object PaddingModifiers {
    fun paddingAll(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)
    /**
     * The floats are read as dp: padding(m, 16f, 8f) pads 16.dp left and right and 8.dp top and
     * bottom.
     */
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))
    fun paddingSymmetric(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)
    /**
     * Bit 1 zeroes horizontal and bit 2 zeroes vertical, padding's own 0.dp defaults; e.g.
     * defaults 1 with vertical 8f pads only top and bottom by 8.dp.
     */
    fun paddingHorizontalDefault(modifier: Modifier, horizontal: Dp, vertical: Float, defaults: Int, marker: Any?): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) Dp(0f) else horizontal,
            vertical = if (defaults and 2 != 0) Dp(0f) else Dp(vertical),
        )
}

object SizeModifiers {
    /**
     * Bit 1 means fraction was left out and becomes 1f, the full width; otherwise e.g. 0.5f takes
     * half the maximum width.
     */
    fun fillMaxWidthDefault(modifier: Modifier, fraction: Float, defaults: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (defaults and 1 != 0) 1f else fraction)

    fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    fun fillWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /**
     * NaN marks a bound as absent and maps to Dp.Unspecified, so heightLimit(m, max = 200f) caps
     * the height at 200.dp and leaves the minimum open.
     */
    fun heightLimit(modifier: Modifier, min: Float = Float.NaN, max: Float = Float.NaN): Modifier =
        modifier.heightIn(if (min.isNaN()) Dp.Unspecified else Dp(min), if (max.isNaN()) Dp.Unspecified else Dp(max))
}

object BackgroundModifiers {
    /**
     * color is a packed Color value, not an ARGB int; an ARGB colour must go through
     * Colors.fromArgb first.
     */
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color.toColor(), shape)
    /**
     * Bit 2, or a null shape, draws with background's default rectangular shape; otherwise the
     * given shape is filled.
     */
    fun backgroundDefault(modifier: Modifier, color: Long, shape: Shape?, defaults: Int, marker: Any?): Modifier =
        if (defaults and 2 != 0 || shape == null) modifier.background(color.toColor()) else modifier.background(color.toColor(), shape)
}

object Clickables {
    /**
     * Bit 1 turns a left-out enabled into true; the label, role, interaction source and onClick
     * pass through unchanged.
     */
    fun clickableDefault(
        modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, interactionSource: MutableInteractionSource?,
        onClick: () -> Unit, defaults: Int, marker: Any?
    ): Modifier = modifier.clickable(
        enabled = if (defaults and 1 != 0) true else enabled,
        onClickLabel = onClickLabel,
        role = role,
        interactionSource = interactionSource,
        onClick = onClick,
    )

    /**
     * Only enabled and onClick reach clickable, and the label, role and interaction source are
     * dropped; when the mask reports index 0 as defaulted, the click is enabled whatever enabled
     * says.
     */
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, interactionSource: Any?,
                  onClick: () -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.clickable(enabled = mask.isDefault(0) || enabled, onClick = onClick)
}

object Spacers {
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) = ComposeCalls.spacer(modifier, composer, changed)
}

object StringResources {
    fun load(id: Int, composer: Composer, changed: Int): String = ComposeCalls.stringResource(id, composer, changed)
    /**
     * JvmStatic, so Java callers reach it as a static method of StringResources.
     */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer, changed: Int): String = ComposeCalls.stringResource(id, composer, changed)
}

/**
 * A composable lambda object (ComposableLambda) as the composable function type it is used as. It is every arity at
 * once, which a checked cast to one function type rejects (that check counts the first arity it implements).
 */
internal fun <T> composableAs(lambda: Any): T = lambda as T

/** A colour as the code passes it: Color's packed value. */
internal fun Long.toColor(): Color = Color(toULong())

/**
 * Color.value is unsigned; its bits are reused as a signed Long, so toColor gets back exactly the
 * same colour.
 */
internal val Color.packed: Long get() = value.toLong()

object Colors {
    /** Color.copy: the colour with the components whose bit is not in [defaults] (alpha 1, red 2, green 4, blue 8) replaced. */
    fun copyAlpha(color: Long, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int, marker: Any?): Long {
        val source = color.toColor()
        // E.g. defaults 0b1110 with alpha 0.5f keeps red, green and blue from the source and sets
        // alpha to half.
        return source.copy(
            alpha = if (defaults and 1 != 0) source.alpha else alpha,
            red = if (defaults and 2 != 0) source.red else red,
            green = if (defaults and 4 != 0) source.green else green,
            blue = if (defaults and 8 != 0) source.blue else blue,
        ).packed
    }

    // For an sRGB colour the ARGB int lands in the upper 32 bits, e.g. opaque red 0xFFFF0000 packs
    // to 0xFFFF0000_00000000.
    fun fromArgb(argb: Int): Long = Color(argb).packed
}

object ColorConversions {
    /**
     * The same conversion as Colors.fromArgb.
     */
    fun fromArgb(argb: Int): Long = Color(argb).packed
}

// Lists.

/** LazyListScope, with the list's item calls (item with its default mask) on the companion. */
interface ListScope : LazyListScope {
    companion object {
        /**
         * Bits 1 and 2 turn key and contentType into null, item's own defaults; a non-null key
         * must be unique in the list, since LazyColumn throws on a key used twice.
         */
        fun addItem(scope: ListScope, key: Any?, contentType: Any?, content: Any, defaults: Int, marker: Any?) = scope.item(
            if (defaults and 1 != 0) null else key,
            if (defaults and 2 != 0) null else contentType,
            composableAs<@Composable LazyItemScope.() -> Unit>(content),
        )

        /**
         * The same as addItem under the name the section titles use.
         */
        fun addSectionItem(scope: ListScope, key: Any?, contentType: Any?, content: Any, defaults: Int, marker: Any?) =
            addItem(scope, key, contentType, content, defaults, marker)
    }
}

object LazyLists {
    /** LazyColumn; [content] is handed the list's scope as a ListScope. */
    fun column(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, overscrollEffect: OverscrollEffect?, content: Action1, composer: Composer, changed: Int,
        defaults: Int
    ) {
        // Each bit of defaults, from 1 for modifier to 256 for overscrollEffect, makes that
        // parameter take LazyColumn's default; a null for any nullable one except overscrollEffect
        // does too.
        val body: @Composable () -> Unit = {
            val reverse = if (defaults and 8 != 0) false else reverseLayout
            LazyColumn(
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                state = if (defaults and 2 != 0 || state == null) rememberLazyListState() else state,
                contentPadding = if (defaults and 4 != 0 || contentPadding == null) PaddingValues(Dp(0f)) else contentPadding,
                reverseLayout = reverse,
                verticalArrangement = if (defaults and 16 != 0 || verticalArrangement == null) {
                    // The default arrangement follows the reverse flag already worked out, so a
                    // reversed list defaults to Bottom.
                    if (!reverse) Arrangement.Top else Arrangement.Bottom
                } else verticalArrangement,
                horizontalAlignment = if (defaults and 32 != 0 || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
                flingBehavior = if (defaults and 64 != 0 || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                userScrollEnabled = if (defaults and 128 != 0) true else userScrollEnabled,
                overscrollEffect = if (defaults and 256 != 0) rememberOverscrollEffect() else overscrollEffect,
            ) {
                // content gets the list's scope wrapped in ug6, which implements ListScope by
                // delegating to the real scope, so ListScope.addItem can add to it.
                content(ug6(this))
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Only modifier and content reach LazyColumn; every other argument is dropped, so the list
     * takes LazyColumn's own defaults.
     */
    fun lazyColumn(modifier: Modifier, state: Any?, contentPadding: Any?, reverseLayout: Boolean,
                   verticalArrangement: Any?, horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
                   overscrollEffect: Any?, content: (unnamed.LazyListScope) -> Unit, composer: Composer, changed: Int, mask: Int) =
        emit(composer) { LazyColumn(modifier) { content(unnamed.LazyListScope(this)) } }
}

// Material 3.

/** Material 3's MaterialTheme, as the screen reads it. */
open class MaterialThemeAccess protected constructor() {
    /**
     * Both read the nearest MaterialTheme's values through ComposeCalls, so they follow theme
     * changes on recomposition.
     */
    fun colorScheme(composer: Composer, changed: Int): ColorScheme = ComposeCalls.colorScheme(composer, changed)
    fun typography(composer: Composer, changed: Int): Typography = ComposeCalls.typography(composer, changed)

    companion object {
        // The shared instance; the protected constructor leaves further instances to subclasses.
        @JvmField
        val INSTANCE = MaterialThemeAccess()
    }
}

/** MaterialTheme's typography under the name the cards read their text styles through. */
class ThemeTypography private constructor() : MaterialThemeAccess() {
    /**
     * The same Typography as typography, under another name.
     */
    fun textStyles(composer: Composer, changed: Int): Typography = typography(composer, changed)

    companion object {
        @JvmField
        val INSTANCE = ThemeTypography()
    }
}

// The screen's colour and text roles in Material 3's scheme.
fun ColorScheme.titleColor(): Long = primary.packed
/**
 * Each role is packed from the current scheme; titleColor and accentColor both give primary.
 */
fun ColorScheme.cardBackground(): Long = background.packed
fun ColorScheme.panelBackground(): Long = surfaceVariant.packed
fun ColorScheme.contentColor(): Long = onSurface.packed
fun ColorScheme.accentColor(): Long = primary.packed

/**
 * The text roles map onto Material 3's type scale: title to titleSmall, heading to titleMedium,
 * body to bodySmall, label to labelSmall and item to bodyMedium.
 */
fun Typography.titleStyle(): TextStyle = titleSmall
fun Typography.headingStyle(): TextStyle = titleMedium
fun Typography.bodyStyle(): TextStyle = bodySmall
fun Typography.labelStyle(): TextStyle = labelSmall
fun Typography.itemStyle(): TextStyle = bodyMedium

/** A TextUnit as the code passes it: its packed value (unit type in the high bits, the float's bits below). */
internal fun Long.toTextUnit(): TextUnit {
    // The low 32 bits are the float's raw bits, e.g. 0x1_4180_0000 reads as 16.sp.
    val value = Float.fromBits((this and 0xFFFFFFFFL).toInt())
    // Only the unit bits are compared; any other pattern, 0 among them, reads as
    // TextUnit.Unspecified.
    return when (this and 0xFF_0000_0000L) {
        0x1_0000_0000L -> value.sp
        0x2_0000_0000L -> value.em
        else -> TextUnit.Unspecified
    }
}

internal fun TextUnit.packed(): Long = when {
    // The reverse of toTextUnit: 16.sp packs to 0x1_4180_0000, em uses the 0x2 tag, and an
    // unspecified unit packs to 0.
    isSp -> 0x1_0000_0000L or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    isEm -> 0x2_0000_0000L or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    else -> 0L
}

/** Text (Material 3) with autoSize: its 18 parameters and the mask of the defaulted ones. */
object PlainText {
    /**
     * Bit i of defaults set means parameter i, counting text as 0, takes Text's own default.
     */
    fun show(
        text: String, modifier: Modifier?, color: Long, autoSize: TextAutoSize?, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        defaults: Int
    ) {
        // given(i) is true when bit i is clear, e.g. defaults 0b10 makes given(1) false, so
        // modifier becomes Modifier.
        fun given(index: Int) = defaults and (1 shl index) == 0
        // A given overflow that matches none of the five values throws NoSuchElementException, and
        // a null modifier or style falls back to the default even when given.
        val body: @Composable () -> Unit = {
            Text(
                text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) color.toColor() else Color.Unspecified,
                autoSize = if (given(3)) autoSize else null,
                fontSize = if (given(4)) fontSize.toTextUnit() else TextUnit.Unspecified,
                fontStyle = if (given(5)) fontStyle else null,
                fontWeight = if (given(6)) fontWeight else null,
                fontFamily = if (given(7)) fontFamily else null,
                letterSpacing = if (given(8)) letterSpacing.toTextUnit() else TextUnit.Unspecified,
                textDecoration = if (given(9)) textDecoration else null,
                textAlign = if (given(10)) textAlign else null,
                lineHeight = if (given(11)) lineHeight.toTextUnit() else TextUnit.Unspecified,
                overflow = if (given(12)) textOverflows.first { it.hashCode() == overflow } else TextOverflow.Clip,
                softWrap = if (given(13)) softWrap else true,
                maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
                minLines = if (given(15)) minLines else 1,
                onTextLayout = if (given(16)) onTextLayout else null,
                style = if (given(17) && style != null) style else LocalTextStyle.current,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** TextOverflow's values; each one's hash is the number it is passed as. */
    private val textOverflows = listOf(
        TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis
    )
}

/** Text (Material 3) without autoSize: its 17 parameters and the mask of the defaulted ones. */
object StyledText {
    /**
     * Forwards to PlainText with autoSize null; e.g. defaults 0b1010 (modifier and fontSize left
     * out) becomes 0b11010 (modifier, autoSize and fontSize).
     */
    fun show(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = PlainText.show(
        text, modifier, color, null, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1,
        // The same mask with autoSize (parameter 3) left at its default.
        (defaults and 0b111) or 0b1000 or ((defaults shr 3) shl 4)
    )
}

/** SliderDefaults. */
class SliderStyles private constructor() {
    companion object {
        /** SliderDefaults.colors: each colour whose bit is in [defaults] keeps the default. */
        fun colors(
            thumbColor: Long, activeTrackColor: Long, activeTickColor: Long, inactiveTrackColor: Long, inactiveTickColor: Long,
            disabledThumbColor: Long, disabledActiveTrackColor: Long, disabledActiveTickColor: Long,
            disabledInactiveTrackColor: Long, disabledInactiveTickColor: Long, composer: Composer, changed: Int, changed1: Int,
            defaults: Int
        ): SliderColors {
            // The list keeps SliderDefaults.colors' parameter order, so bit i matches parameter i,
            // e.g. defaults 0b11 leaves thumb and active track to the theme.
            val given = listOf(
                thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor, disabledThumbColor,
                disabledActiveTrackColor, disabledActiveTickColor, disabledInactiveTrackColor, disabledInactiveTickColor
            ).mapIndexed { index, color -> if (defaults and (1 shl index) != 0) Color.Unspecified else color.toColor() }
            // lateinit because the colours exist only after the composable body runs, which
            // happens on the spot before the return.
            lateinit var colors: SliderColors
            val body: @Composable () -> Unit = {
                // Unspecified takes the theme's colour for that part.
                colors = SliderDefaults.colors(
                    given[0], given[1], given[2], given[3], given[4], given[5], given[6], given[7], given[8], given[9]
                )
            }
            (body as (Composer, Int) -> Unit)(composer, 0)
            return colors
        }
    }
}

object Sliders {
    /** Slider (Material 3). */
    fun slider(
        value: Float, onValueChange: (Float) -> Unit, modifier: Modifier?, enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>?, steps: Int, onValueChangeFinished: (() -> Unit)?, colors: SliderColors?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, defaults: Int
    ) {
        // value and onValueChange are always passed; bits from 4 (modifier) to 256
        // (interactionSource) choose Slider's defaults, and the default interaction source is
        // remembered, so it stays the same across passes.
        val body: @Composable () -> Unit = {
            Slider(
                value = value,
                onValueChange = onValueChange,
                modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                enabled = if (defaults and 8 != 0) true else enabled,
                valueRange = if (defaults and 16 != 0 || valueRange == null) 0f..1f else valueRange,
                steps = if (defaults and 32 != 0) 0 else steps,
                onValueChangeFinished = if (defaults and 64 != 0) null else onValueChangeFinished,
                colors = if (defaults and 128 != 0 || colors == null) SliderDefaults.colors() else colors,
                interactionSource = if (defaults and 256 != 0 || interactionSource == null) remember { MutableInteractionSource() } else interactionSource,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

object Buttons {
    /**
     * Only onClick, modifier, enabled and shape reach Button; colours, elevation, border, padding
     * and interaction source are dropped.
     */
    fun button(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?,
               border: androidx.compose.foundation.BorderStroke?, contentPadding: Any?, interactionSource: Any?,
               content: (RowScope, Composer, Int) -> Any?, composer: Composer, changed: Int, mask: Int) =
        emit(composer) {
            // content gets the row scope and currentComposer with changed 0, so it composes inside
            // the button's row.
            Button(
                onClick = onClick,
                modifier = modifier,
                enabled = mask.isDefault(2) || enabled,
                shape = if (mask.isDefault(3) || shape == null) ButtonDefaults.shape else shape
            ) { content(this, androidx.compose.runtime.currentComposer, 0) }
        }

    /** Button (Material 3). */
    fun primaryButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: androidx.compose.foundation.BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int
    ) {
        // Bits from 2 (modifier) to 256 (interactionSource) choose Button's defaults; a null
        // modifier, shape, colours or padding falls back too, and content is cast to the
        // row-scoped composable type.
        val body: @Composable () -> Unit = {
            Button(
                onClick = onClick,
                modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                shape = if (defaults and 8 != 0 || shape == null) ButtonDefaults.shape else shape,
                colors = if (defaults and 16 != 0 || colors == null) ButtonDefaults.buttonColors() else colors,
                elevation = if (defaults and 32 != 0) ButtonDefaults.buttonElevation() else elevation,
                border = if (defaults and 64 != 0) null else border,
                contentPadding = if (defaults and 128 != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
                interactionSource = if (defaults and 256 != 0) null else interactionSource,
                content = composableAs<@Composable RowScope.() -> Unit>(content),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** TextButton (Material 3): a button without a container of its own. */
    fun secondaryButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: androidx.compose.foundation.BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int
    ) {
        // The same bit mapping as primaryButton with TextButton's defaults: textShape,
        // textButtonColors, no elevation and TextButtonContentPadding.
        val body: @Composable () -> Unit = {
            TextButton(
                onClick = onClick,
                modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                shape = if (defaults and 8 != 0 || shape == null) ButtonDefaults.textShape else shape,
                colors = if (defaults and 16 != 0 || colors == null) ButtonDefaults.textButtonColors() else colors,
                elevation = if (defaults and 32 != 0) null else elevation,
                border = if (defaults and 64 != 0) null else border,
                contentPadding = if (defaults and 128 != 0 || contentPadding == null) ButtonDefaults.TextButtonContentPadding else contentPadding,
                interactionSource = if (defaults and 256 != 0) null else interactionSource,
                content = composableAs<@Composable RowScope.() -> Unit>(content),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

// The colour palette (ColorSurface.kt, here unnamed/ColorPaletteKt.java) under the names the screen calls it by.
object ColorPickers {
    /**
     * Forwards unchanged; color is a packed Color value, and defaults go on as they came.
     */
    fun colorSwatch(color: Long, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
        ColorPaletteKt.ColorSurface(color, modifier, composer, changed, defaults)

    /**
     * Forwards unchanged; onSelect is an untyped Action2 that ColorPaletteKt calls.
     */
    fun presetColors(selectedColor: Int, onSelect: Action2, onCustomClick: Action0, composer: Composer, changed: Int) =
        ColorPaletteKt.VipColorPaletteSection(selectedColor, onSelect, onCustomClick, composer, changed)
}

/** The screen's strings (goggles R.string) and its two tutorial videos (R.raw). */
typealias StringRes = com.norbelia.goggles.R.string
typealias RawResources = com.norbelia.goggles.R.raw

/**
 * The composable lambdas the compiler keeps once for the whole screen (ComposableSingletons of MainScreen.kt): the
 * section titles of the list and the labels of its buttons.
 */
class MainScreenSingletons private constructor() {
    /**
     * Each lambda is made once, when INSTANCE is created, and kept in a field, so every getter
     * returns the same object and Compose sees the content as unchanged between passes.
     */
    private val settingsSection: @Composable LazyItemScope.() -> Unit = {
        AGSettingItemTitles(StringRes.main_section_settings, androidx.compose.runtime.currentComposer, 0)
    }
    private val accessibilitySection: @Composable LazyItemScope.() -> Unit = {
        AGSettingItemTitles(StringRes.main_section_accessibility, androidx.compose.runtime.currentComposer, 0)
    }
    private val tutorialSection: @Composable LazyItemScope.() -> Unit = {
        AGSettingItemTitles(StringRes.main_section_tutorial, androidx.compose.runtime.currentComposer, 0)
    }
    private val accessibilityButton: @Composable RowScope.() -> Unit = {
        Text(androidx.compose.ui.res.stringResource(StringRes.open_accessibility_settings))
    }
    private val basicVideoButton: @Composable RowScope.() -> Unit = {
        Text(androidx.compose.ui.res.stringResource(StringRes.basic_video_tutorial))
    }
    private val quickVideoButton: @Composable RowScope.() -> Unit = {
        Text(androidx.compose.ui.res.stringResource(StringRes.quick_video_tutorial))
    }

    /**
     * Returned as Any; callers cast with composableAs to the matching composable type.
     */
    fun settingsSectionItem(): Any = settingsSection
    fun accessibilitySectionItem(): Any = accessibilitySection
    fun tutorialSectionItem(): Any = tutorialSection
    fun accessibilityButtonContent(): Any = accessibilityButton
    fun basicVideoButtonContent(): Any = basicVideoButton
    fun quickVideoButtonContent(): Any = quickVideoButton

    companion object {
        /**
         * The only instance, since the constructor is private.
         */
        @JvmField
        val INSTANCE = MainScreenSingletons()
    }
}
