// Stand-in names used by the profile screen (PersonalInformationScreen.kt), joined to the real Compose
// runtime, layouts and Material 3 components they stand for. Colours are packed longs, sizes are dp floats, as the
// calls pass them; a default mask bit set means the component's own default.
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress as runtimeIsTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd as runtimeTraceEventEnd
import androidx.compose.runtime.traceEventStart as runtimeTraceEventStart
import androidx.compose.ui.Modifier as UiModifierType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.foundation.layout.Arrangement as FoundationArrangement
import androidx.compose.foundation.layout.ColumnScope as FoundationColumnScope
import androidx.compose.foundation.layout.RowScope as FoundationRowScope
import androidx.compose.foundation.lazy.LazyItemScope as FoundationLazyItemScope
import androidx.compose.foundation.lazy.LazyListScope as FoundationLazyListScope
import androidx.compose.material3.CardDefaults as Material3CardDefaults
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.ui.Alignment as UiAlignment
import androidx.compose.ui.graphics.Color as UiColor
import androidx.compose.ui.text.font.FontWeight as UiFontWeight

typealias RowScope = FoundationRowScope
typealias ColumnScope = FoundationColumnScope
typealias LazyItemScope = FoundationLazyItemScope

/** The marker the composer keeps in a slot nothing was remembered in yet. */
fun RuntimeComposer.Companion.empty(): Any? = Empty

fun RuntimeComposer.changedFlag(value: Boolean): Boolean = changed(value)

fun RuntimeComposer.inserting(): Boolean = inserting

fun RuntimeComposer.currentCompositionLocalMap() = currentCompositionLocalMap

fun UiAlignment.Companion.center(): UiAlignment = Center
fun UiAlignment.Companion.centerHorizontally(): UiAlignment.Horizontal = CenterHorizontally

fun FoundationArrangement.top(): FoundationArrangement.Vertical = Top
fun FoundationArrangement.start(): FoundationArrangement.Horizontal = Start
fun FoundationArrangement.spaceBetween(): FoundationArrangement.HorizontalOrVertical = SpaceBetween

fun UiFontWeight.Companion.bold(): UiFontWeight = Bold
fun UiFontWeight.Companion.medium(): UiFontWeight = Medium

/** The unused options of the profile screen. */
class ScreenOptions

object ComposerTracing {
    fun isTraceInProgress(): Boolean = runtimeIsTraceInProgress()
    fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) = runtimeTraceEventStart(key, dirty1, dirty2, info)
    fun traceEventEnd() = runtimeTraceEventEnd()
}

object ComposablesRuntime {
    fun currentCompositeKeyHash(composer: RuntimeComposer, changed: Int): Long = composer.compositeKeyHashCode
    fun invalidApplier(): Nothing = error("Invalid applier")
}

object BoxLayout {
    fun boxMeasurePolicy(alignment: UiAlignment, propagateMinConstraints: Boolean): MeasurePolicy =
        ComposeCalls.boxMeasurePolicy(alignment, propagateMinConstraints)
}

/** Compose's node Updater: a property of the emitted node is written when it is new or changed. */
object Updater {
    @JvmStatic
    fun of(composer: RuntimeComposer): RuntimeComposer = composer

    /** [of] under the name the video player calls it by. */
    @JvmStatic
    fun wrap(composer: RuntimeComposer): RuntimeComposer = composer

    @JvmStatic
    fun <N, T> set(composer: RuntimeComposer, value: T, block: Function2<N, T, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply<T, N>(value) { block(this, it) }
        }
    }

    fun initialize(composer: RuntimeComposer, block: (Any?) -> Unit) {
        if (composer.inserting) composer.apply<Unit, Any?>(Unit) { block(this) }
    }

    /** [initialize] as the Java screens call it. */
    @JvmStatic
    fun <N> init(composer: RuntimeComposer, block: Function1<N, Unit>) {
        if (composer.inserting) composer.apply<Unit, N>(Unit) { block(this) }
    }

    /** A node step run on every composition (Updater.reconcile). */
    @JvmStatic
    fun <N> update(composer: RuntimeComposer, block: Function1<N, Unit>) = composer.apply<Unit, N>(Unit) { block(this) }

    /**
     * ComposeUiNode's node step of later Compose versions (ApplyOnDeactivatedNodeAssertion, InitializeNode); the
     * runtime here (1.9) has none, so it does nothing.
     */
    @JvmStatic
    fun <N> nodeStep(): Function1<N, Unit> = {}
}

object Dp {
    fun dp(value: Float): Float = value

    /** [dp] under the name the Java screens call it by. */
    @JvmStatic
    fun of(value: Float): Float = value
}

object Sizing {
    fun fillMaxWidth(modifier: UiModifierType, fraction: Float, mask: Int, marker: Any?): UiModifierType =
        modifier.fillMaxWidth(if (mask.isDefault(0)) 1f else fraction)

    fun fillMaxSize(modifier: UiModifierType, fraction: Float, mask: Int, marker: Any?): UiModifierType =
        modifier.fillMaxSize(if (mask.isDefault(0)) 1f else fraction)

    fun size(modifier: UiModifierType, size: Float): UiModifierType = modifier.size(size.dp)
    fun height(modifier: UiModifierType, height: Float): UiModifierType = modifier.height(height.dp)
    fun width(modifier: UiModifierType, width: Float): UiModifierType = modifier.width(width.dp)
}

object Paddings {
    fun padding(modifier: UiModifierType, all: Float): UiModifierType = modifier.padding(all.dp)

    fun paddingHorizontal(modifier: UiModifierType, horizontal: Float, vertical: Float, mask: Int, marker: Any?): UiModifierType =
        modifier.padding(
            horizontal = if (mask.isDefault(0)) 0.dp else horizontal.dp,
            vertical = if (mask.isDefault(1)) 0.dp else vertical.dp
        )

    fun paddingSymmetric(modifier: UiModifierType, horizontal: Float, vertical: Float): UiModifierType =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}

object Clipping {
    fun clip(modifier: UiModifierType, shape: Shape): UiModifierType = modifier.clip(shape)
}

object Backgrounds {
    fun background(modifier: UiModifierType, color: Long, shape: Shape?, mask: Int, marker: Any?): UiModifierType =
        if (mask.isDefault(1) || shape == null) modifier.background(color.asColor()) else modifier.background(color.asColor(), shape)
}

object BorderStrokes {
    fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, color.asColor())
}

internal fun Long.asColor(): UiColor = UiColor(toULong())

internal fun UiColor.packed(): Long = value.toLong()

object ColorUtils {
    /** Color.copy: a set mask bit keeps that channel (alpha, red, green, blue) as it is. */
    fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
        val source = color.asColor()
        return source.copy(
            alpha = if (mask.isDefault(0)) source.alpha else alpha,
            red = if (mask.isDefault(1)) source.red else red,
            green = if (mask.isDefault(2)) source.green else green,
            blue = if (mask.isDefault(3)) source.blue else blue
        ).packed()
    }
}

/** Material 3's MaterialTheme, read with the caller's composer. */
object MaterialTheme {
    fun colorScheme(composer: RuntimeComposer, changed: Int): SchemeColors =
        SchemeColors(read(composer) { Material3Theme.colorScheme })

    fun typography(composer: RuntimeComposer, changed: Int): TypeStyles =
        TypeStyles(read(composer) { Material3Theme.typography })
}

class SchemeColors(private val scheme: ColorScheme) {
    fun primary(): Long = scheme.primary.packed()
    fun surface(): Long = scheme.surface.packed()
    fun onSurface(): Long = scheme.onSurface.packed()
    fun onSurfaceVariant(): Long = scheme.onSurfaceVariant.packed()
    fun outlineVariant(): Long = scheme.outlineVariant.packed()
}

class TypeStyles(private val typography: Typography) {
    fun titleLarge(): TextStyle = typography.titleLarge
    fun bodyLarge(): TextStyle = typography.bodyLarge
    fun bodySmall(): TextStyle = typography.bodySmall
}

class IconSet {
    companion object {
        fun defaultIcons(): Icons.Filled = Icons.Default
    }
}

object AccountIcon {
    fun get(icons: Icons.Filled): ImageVector = icons.AccountCircle
}

object ArrowIcon {
    fun get(icons: Icons.Filled): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}

object IconViews {
    fun icon(icon: ImageVector, contentDescription: String?, modifier: UiModifierType, tint: Long,
             composer: RuntimeComposer, changed: Int, mask: Int) = emit(composer) {
        Icon(icon, contentDescription, modifier, tint.asColor())
    }
}

object LiveDataAdapter {
    /** LiveData.observeAsState: the value, followed while the screen's lifecycle is active. */
    fun <T> observeAsState(liveData: LiveData<T>, initial: T, composer: RuntimeComposer, changed: Int): State<T> =
        read(composer) { observedState(liveData, initial) }

    @Composable
    private fun <T> observedState(liveData: LiveData<T>, initial: T): State<T> {
        val lifecycleOwner = LocalLifecycleOwner.current
        val state = remember(liveData) { mutableStateOf(if (liveData.isInitialized) liveData.value as T else initial) }
        DisposableEffect(liveData, lifecycleOwner) {
            val observer = Observer<T> { state.value = it }
            liveData.observe(lifecycleOwner, observer)
            onDispose { liveData.removeObserver(observer) }
        }
        return state
    }
}

object TextViews {
    /** Material 3 Text (text, modifier, color, autoSize, fontSize, ..., style); masked slots take Text's defaults. */
    fun text(
        text: String?, modifier: UiModifierType?, color: Long, autoSize: Any?, fontSize: Long,
        fontStyle: FontStyle?, fontWeight: UiFontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: RuntimeComposer, changed: Int, changed1: Int, mask: Int
    ) = emit(composer) {
        Text(
            text = text ?: "",
            modifier = if (mask.isDefault(1) || modifier == null) UiModifierType else modifier,
            color = if (mask.isDefault(2)) UiColor.Unspecified else color.asColor(),
            fontSize = if (mask.isDefault(4)) androidx.compose.ui.unit.TextUnit.Unspecified else packedTextUnit(fontSize),
            fontStyle = if (mask.isDefault(5)) null else fontStyle,
            fontWeight = if (mask.isDefault(6)) null else fontWeight,
            fontFamily = if (mask.isDefault(7)) null else fontFamily,
            textDecoration = if (mask.isDefault(9)) null else textDecoration,
            textAlign = if (mask.isDefault(10)) null else textAlign,
            overflow = if (mask.isDefault(12)) TextOverflow.Clip else textOverflow(overflow),
            softWrap = mask.isDefault(13) || softWrap,
            maxLines = if (mask.isDefault(14)) Int.MAX_VALUE else maxLines,
            minLines = if (mask.isDefault(15)) 1 else minLines,
            onTextLayout = if (mask.isDefault(16)) null else onTextLayout,
            style = if (mask.isDefault(17) || style == null) LocalTextStyle.current else style
        )
    }
}

/** TextOverflow from the int the calls pass. */
internal fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

object CardDefaults {
    fun cardColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
                   composer: RuntimeComposer, changed: Int, mask: Int): CardColors = read(composer) {
        Material3CardDefaults.cardColors(containerColor = if (mask.isDefault(0)) UiColor.Unspecified else containerColor.asColor())
    }

    fun cardElevation(defaultElevation: Float, pressed: Float, focused: Float, hovered: Float, dragged: Float,
                      disabled: Float, composer: RuntimeComposer, changed: Int, mask: Int): CardElevation = read(composer) {
        if (mask.isDefault(0)) Material3CardDefaults.cardElevation() else Material3CardDefaults.cardElevation(defaultElevation.dp)
    }
}

object Cards {
    fun card(modifier: UiModifierType, shape: Shape, colors: CardColors, elevation: CardElevation, border: BorderStroke?,
             content: (FoundationColumnScope, RuntimeComposer, Int) -> Any?, composer: RuntimeComposer, changed: Int, mask: Int) =
        emit(composer) {
            Card(modifier, shape, colors, elevation, border) { content(this, currentComposer, 0) }
        }
}

object Surfaces {
    fun surface(modifier: UiModifierType, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float,
                shadowElevation: Float, border: BorderStroke?, content: (RuntimeComposer, Int) -> Any?,
                composer: RuntimeComposer, changed: Int, mask: Int) = emit(composer) {
        val surfaceColor = if (mask.isDefault(2)) Material3Theme.colorScheme.surface else color.asColor()
        Surface(modifier = modifier, shape = shape, color = surfaceColor, shadowElevation = shadowElevation.dp, border = border) {
            content(currentComposer, 0)
        }
    }
}

object IconButtons {
    fun iconButton(onClick: () -> Unit, modifier: UiModifierType?, enabled: Boolean, colors: Any?, interactionSource: Any?,
                   shape: Shape?, content: (RuntimeComposer, Int) -> Any?, composer: RuntimeComposer, changed: Int, mask: Int) =
        emit(composer) {
            IconButton(onClick, modifier ?: UiModifierType, mask.isDefault(2) || enabled) { content(currentComposer, 0) }
        }
}

object Dividers {
    fun horizontalDivider(modifier: UiModifierType, thickness: Float, color: Long, composer: RuntimeComposer, changed: Int, mask: Int) =
        emit(composer) { HorizontalDivider(modifier, thickness.dp, color.asColor()) }
}

/** The LazyListScope of the list builders, wrapping the real one. */
class LazyListScope(val scope: FoundationLazyListScope) {
    companion object {
        fun item(scope: LazyListScope, key: Any?, contentType: Any?,
                 content: (FoundationLazyItemScope, RuntimeComposer, Int) -> Any?, mask: Int, marker: Any?) {
            scope.scope.item(key, contentType) { content(this, currentComposer, 0) }
        }
    }
}

