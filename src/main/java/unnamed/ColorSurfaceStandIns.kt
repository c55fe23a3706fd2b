// The short stand-in names that the main screen's colour palette (ColorPaletteKt.java, composer passed by hand) calls,
// joined to the real Compose API. Java sees a Dp as its float, a Color and a TextUnit as their packed long, so these
// take and give those; each one calls the real function, with its default where the caller's mask says so.
@file:Suppress("ClassName", "UNUSED_PARAMETER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.norbelia.goggles.R

/** One swatch of the palette. [color] is the packed Color; [isCustom] marks the entry that opens the colour chooser. */
data class ColorOption(val key: String, val labelRes: Int, val color: Long, val isVip: Boolean, val isCustom: Boolean = false) {
    /** The constructor with its default mask (16: [isCustom] left out) and marker, as the code calls it. */
    constructor(key: String, labelRes: Int, color: Long, isVip: Boolean, isCustom: Boolean, defaults: Int, marker: Any?) :
        this(key, labelRes, color, isVip, if (defaults and 16 != 0) false else isCustom)

    /** The constructor with the marker a value-class parameter adds, as the code calls it. */
    constructor(key: String, labelRes: Int, color: Long, isVip: Boolean, isCustom: Boolean, marker: Any?) :
        this(key, labelRes, color, isVip, isCustom)
}

/** The palette's strings (goggles R.string). */
object StringIds {
    @JvmField val pureBlack = R.string.palette_pure_black
    @JvmField val amber = R.string.palette_amber
    @JvmField val green = R.string.palette_green
    @JvmField val candle = R.string.palette_candle
    @JvmField val custom = R.string.palette_custom
    @JvmField val vip = R.string.palette_vip
    @JvmField val vipPaletteTitle = R.string.palette_title
    @JvmField val vipPaletteSubtitle = R.string.palette_subtitle
}

/** listOf. */
object le2 {
    @JvmStatic fun <T> r(elements: Array<out T>): List<T> = elements.toList()
}

/** Dp's constructor: a Dp is its float. */
object o24 {
    @JvmStatic fun i(value: Float): Float = Dp(value).value
}

/** TextUnit: n.sp, packed. */
object yya {
    @JvmStatic fun f(value: Int): Long = value.sp.packed()
}

/** Color: its companion's colours (b), boxing (n), copy (r) and equality (t). */
class we2 private constructor() {
    /** Color's companion. */
    class a internal constructor() {
        fun a(): Long = Color.Black.packed
        fun b(): Long = Color.Blue.packed
        fun c(): Long = Color.Cyan.packed
        fun f(): Long = Color.Green.packed
        fun h(): Long = Color.Magenta.packed
        fun i(): Long = Color.Red.packed
        fun j(): Long = Color.Transparent.packed
        fun l(): Long = Color.White.packed
        fun m(): Long = Color.Yellow.packed

        /** The gray of hints, as a Color. */
        fun e(): Color = Color.Gray
    }

    companion object {
        @JvmField val b = a()

        /** The Color object of a packed colour (to go in a list). */
        @JvmStatic @JvmName("n") fun n(color: Long): Color? = color.toColor()

        @JvmStatic fun r(color: Long, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int, marker: Any?): Long =
            Colors.copyAlpha(color, alpha, red, green, blue, defaults, marker)

        @JvmStatic fun t(first: Long, second: Long): Boolean = first.toColor() == second.toColor()

        fun r(color: Color, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int, marker: Any?): Long =
            Colors.copyAlpha(color.packed, alpha, red, green, blue, defaults, marker)

        /** The packed value of a Color the composer handed back boxed. */
        @JvmStatic fun B(boxed: Any?): Long = (boxed as Color).packed
    }
}

/** Brush: its companion's gradients. */
class cy1 private constructor() {
    /** Brush's companion. */
    class a internal constructor() {
        companion object {
            /** Brush.horizontalGradient; a mask bit (2 startX, 4 endX, 8 tileMode) keeps that default. */
            @JvmStatic fun b(
                companion: a, colors: List<Color>, startX: Float, endX: Float, tileMode: Int, defaults: Int, marker: Any?
            ): Brush = Brush.horizontalGradient(
                colors,
                if (defaults and 2 != 0) 0f else startX,
                if (defaults and 4 != 0) Float.POSITIVE_INFINITY else endX,
                if (defaults and 8 != 0) TileMode.Clamp else tileModes.first { it.hashCode() == tileMode },
            )

            /** Brush.sweepGradient; mask bit 2 keeps the default centre (the middle). */
            @JvmStatic fun f(companion: a, colors: List<Color>, center: Long, defaults: Int, marker: Any?): Brush =
                Brush.sweepGradient(colors, if (defaults and 2 != 0) Offset.Unspecified else Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())))

            /** TileMode's values; each one's hash is the number it is passed as. */
            private val tileModes = listOf(TileMode.Clamp, TileMode.Repeated, TileMode.Mirror, TileMode.Decal)
        }
    }

    companion object {
        @JvmField val b = a()
    }
}

/** TextAlign: its companion's Center, and boxing. */
class yka private constructor() {
    class a internal constructor() {
        fun a(): Any = TextAlign.Center
    }

    companion object {
        @JvmField val b = a()

        @JvmStatic fun h(align: Any?): Any? = align
    }
}

/** Shapes. */
object a79 {
    @JvmStatic fun f(): Shape = CircleShape
    @JvmStatic fun c(radius: Float): Shape = RoundedCornerShape(Dp(radius))
}

/** BorderStroke. */
object mv1 {
    @JvmStatic fun a(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), color.toColor())
}

/** Size modifiers. */
object cy9 {
    @JvmStatic fun p(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    @JvmStatic fun h(modifier: Modifier, fraction: Float, defaults: Int, marker: Any?): Modifier =
        SizeModifiers.fillMaxWidthDefault(modifier, fraction, defaults, marker)
    @JvmStatic fun u(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
    @JvmStatic fun i(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    // The same on a held Modifier (j77).
    @JvmStatic fun p(modifier: j77, size: Float): j77 = j77(p(modifier.modifier, size))
    @JvmStatic fun h(modifier: j77, fraction: Float, defaults: Int, marker: Any?): j77 = j77(h(modifier.modifier, fraction, defaults, marker))
    @JvmStatic fun u(modifier: j77, width: Float): j77 = j77(u(modifier.modifier, width))
    @JvmStatic fun i(modifier: j77, height: Float): j77 = j77(i(modifier.modifier, height))
}

/** Padding modifiers. */
object j08 {
    @JvmStatic fun n(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))
    @JvmStatic fun m(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
    @JvmStatic fun o(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int, marker: Any?): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) Dp(0f) else Dp(horizontal),
            vertical = if (defaults and 2 != 0) Dp(0f) else Dp(vertical),
        )

    // The same on a held Modifier (j77), and padding(start, top, end, bottom) with its mask.
    @JvmStatic fun n(modifier: j77, horizontal: Float, vertical: Float): j77 = j77(n(modifier.modifier, horizontal, vertical))
    @JvmStatic fun o(modifier: j77, horizontal: Float, vertical: Float, defaults: Int, marker: Any?): j77 =
        j77(o(modifier.modifier, horizontal, vertical, defaults, marker))
    @JvmStatic fun q(modifier: j77, start: Float, top: Float, end: Float, bottom: Float, defaults: Int, marker: Any?): j77 = j77(
        modifier.modifier.padding(
            start = if (defaults and 1 != 0) Dp(0f) else Dp(start),
            top = if (defaults and 2 != 0) Dp(0f) else Dp(top),
            end = if (defaults and 4 != 0) Dp(0f) else Dp(end),
            bottom = if (defaults and 8 != 0) Dp(0f) else Dp(bottom),
        )
    )
}

/** Background modifiers. */
object nm1 {
    /** background(brush, shape, alpha); a mask bit (2 shape, 4 alpha) keeps that default. */
    @JvmStatic fun b(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, defaults: Int, marker: Any?): Modifier =
        modifier.background(
            brush,
            if (defaults and 2 != 0 || shape == null) RectangleShape else shape,
            if (defaults and 4 != 0) 1f else alpha,
        )

    @JvmStatic fun c(modifier: Modifier, color: Long, shape: Shape): Modifier =
        BackgroundModifiers.background(modifier, color, shape)

    @JvmStatic fun d(modifier: Modifier, color: Long, shape: Shape?, defaults: Int, marker: Any?): Modifier =
        BackgroundModifiers.backgroundDefault(modifier, color, shape, defaults, marker)

    @JvmStatic fun c(modifier: j77, color: Long, shape: Shape): j77 = j77(c(modifier.modifier, color, shape))
}

/** clip. */
object pc2 {
    @JvmStatic fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

/** border. */
object dv1 {
    @JvmStatic fun h(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), color.toColor(), shape)

    @JvmStatic fun h(modifier: j77, width: Float, color: Long, shape: Shape): j77 = j77(h(modifier.modifier, width, color, shape))
}

/** offset. */
object zr7 {
    @JvmStatic fun d(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(Dp(x), Dp(y))
}

/** clickable. */
object fc2 {
    @JvmStatic fun l(
        modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, interactionSource: MutableInteractionSource?,
        onClick: () -> Unit, defaults: Int, marker: Any?
    ): Modifier =
        Clickables.clickableDefault(modifier, enabled, onClickLabel, role as Role?, interactionSource, onClick, defaults, marker)

    @JvmStatic fun l(modifier: j77, enabled: Boolean, onClickLabel: String?, role: Any?, interactionSource: Any?, onClick: () -> Any?,
                     defaults: Int, marker: Any?): j77 =
        j77(l(modifier.modifier, enabled, onClickLabel, role, interactionSource as MutableInteractionSource?, { onClick.invoke() }, defaults, marker))
}

/** RowScope.weight. */
object o79 {
    @JvmStatic fun b(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, defaults: Int, marker: Any?): Modifier =
        RowScopeApi.weightDefault(scope, modifier, weight, fill, defaults, marker)

    @JvmStatic fun b(scope: p79, modifier: j77, weight: Float, fill: Boolean, defaults: Int, marker: Any?): j77 =
        j77(b(scope.scope, modifier.modifier, weight, fill, defaults, marker))
}

/** Box's measure policy. */
object mw1 {
    @JvmStatic fun h(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        ComposeCalls.boxMeasurePolicy(alignment, propagateMinConstraints)
}

/** Column's measure policy. */
object wh2 {
    @JvmStatic fun a(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnLayout.columnMeasurePolicy(vertical, horizontal, composer, changed)
}

/** Row's measure policy. */
object l79 {
    @JvmStatic fun b(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowLayout.rowMeasurePolicy(horizontal, vertical, composer, changed)

    @JvmStatic fun b(arrangement: te1.f, alignment: rs0.c, composer: Composer, changed: Int): my6 =
        my6(b(arrangement.arrangement, alignment.alignment, composer, changed))
}

/** The composite key hash and the applier check of a layout node. */
object j13 {
    @JvmStatic fun b(composer: Composer, changed: Int): Long = ComposablesHelper.currentCompositeKeyHash(composer, changed)
    @JvmStatic fun d(): Nothing = error("Invalid applier")
}

/** materializeModifier. */
object j33 {
    @JvmStatic fun f(composer: Composer, modifier: Modifier): Modifier = ComposedModifiers.materializeModifier(composer, modifier)
    @JvmStatic fun f(composer: Composer, modifier: j77): j77 = j77(f(composer, modifier.modifier))
}

/** Updater: of the composer (b), set (e), init (d). */
object veb {
    @JvmStatic fun b(composer: Composer): Composer = composer
    /** A held Modifier (j77) is written as the Modifier it holds. */
    @JvmStatic fun e(composer: Composer, value: Any?, block: y15) =
        NodeUpdater.set(NodeUpdater.of(composer), if (value is j77) value.modifier else value) { node, it -> block.invoke(node, it) }
    @JvmStatic fun d(composer: Composer, block: (Any?) -> Any?) = NodeUpdater.init(NodeUpdater.of(composer)) { block.invoke(it) }
}

/** ComposeUiNode's companion, under its letters: the factory (k) and the property setters. */
class w23 private constructor() {
    class a internal constructor() {
        fun k(): () -> Any? = { ComposeUiNode.nodeConstructor().invoke() }
        /** A measure policy or modifier may come held (my6, j77): the node gets what they hold. */
        fun m(): y15 = y15 { node, policy -> ComposeUiNode.setMeasurePolicy().invoke(node, if (policy is my6) policy.policy else policy) }
        fun o(): y15 = y15 { node, locals -> ComposeUiNode.setLocalMap().invoke(node, locals) }
        fun l(): y15 = y15 { node, hash -> ComposeUiNode.setCompositeKeyHash().invoke(node, hash) }
        fun j(): (Any?) -> Any? = { ComposeUiNode.nodeInitializer().invoke(it) }
        fun n(): y15 = y15 { node, modifier -> ComposeUiNode.setModifier().invoke(node, if (modifier is j77) modifier.modifier else modifier) }
    }

    companion object {
        @JvmField val u = a()
    }
}

/** stringResource. */
object dba {
    @JvmStatic fun a(id: Int, composer: Composer, changed: Int): String = StringResources.load(id, composer, changed)
}

/** Spacer. */
object d5a {
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) = Spacers.spacer(modifier, composer, changed)
    @JvmStatic fun a(modifier: j77, composer: Composer, changed: Int) = Spacers.spacer(modifier.modifier, composer, changed)
}

/** Text: the palette's Text calls, handed on to the screen's (StyledText). */
object gwa {
    @JvmStatic fun e(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int
    ) = StyledText.show(
        text, modifier, color, fontSize, fontStyle as androidx.compose.ui.text.font.FontStyle?, fontWeight,
        fontFamily as androidx.compose.ui.text.font.FontFamily?, letterSpacing,
        textDecoration as androidx.compose.ui.text.style.TextDecoration?, textAlign as TextAlign?, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout as ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style,
        composer, changed, changed1, defaults
    )

    /** The same on a held Modifier and text style (j77, lya), with the colour packed or as a Color. */
    @JvmName("eHeld")
    fun e(text: String?, modifier: j77?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
          fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
          softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: lya?,
          composer: Composer, changed: Int, changed1: Int, mask: Int) =
        e(text, modifier, if (mask.isDefault(2)) Color.Unspecified else color.toColor(), fontSize, fontStyle, fontWeight,
            fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
            onTextLayout, style, composer, changed, changed1, mask)

    fun e(text: String?, modifier: j77?, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
          fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
          softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: lya?,
          composer: Composer, changed: Int, changed1: Int, mask: Int) = emit(composer) {
        androidx.compose.material.Text(
            text = text ?: "",
            modifier = if (mask.isDefault(1) || modifier == null) Modifier else modifier.modifier,
            color = color,
            fontSize = if (mask.isDefault(3)) androidx.compose.ui.unit.TextUnit.Unspecified else packedTextUnit(fontSize),
            fontWeight = if (mask.isDefault(5)) null else fontWeight,
            overflow = if (mask.isDefault(11)) androidx.compose.ui.text.style.TextOverflow.Clip else textOverflow(overflow),
            softWrap = mask.isDefault(12) || softWrap,
            maxLines = if (mask.isDefault(13)) Int.MAX_VALUE else maxLines,
            style = if (mask.isDefault(16) || style == null) androidx.compose.material.LocalTextStyle.current else style.style
        )
    }
}

/** Surface (Material 2); a mask bit keeps that parameter's default (1 modifier, 2 shape, 4 color, 8 contentColor,
 * 16 border, 32 elevation). */
object ffa {
    @JvmStatic fun f(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float,
        content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int
    ) {
        val body: @Composable () -> Unit = {
            val surfaceColor = if (defaults and 4 != 0) androidx.compose.material.MaterialTheme.colors.surface else color.toColor()
            Surface(
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                shape = if (defaults and 2 != 0 || shape == null) RectangleShape else shape,
                color = surfaceColor,
                contentColor = if (defaults and 8 != 0) contentColorFor(surfaceColor) else contentColor.toColor(),
                border = if (defaults and 16 != 0) null else border,
                elevation = if (defaults and 32 != 0) Dp(0f) else Dp(elevation),
                content = composableAs<@Composable () -> Unit>(content),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The composable lambdas ColorSurface.kt keeps once (its ComposableSingletons): b, the swatch's empty content. */
class uu2 private constructor() {
    private val emptyContent: @Composable () -> Unit = {}

    fun b(): Function2<Composer, Int, Unit> = emptyContent as Function2<Composer, Int, Unit>

    companion object {
        @JvmField val a = uu2()
    }
}

/** Material (2)'s MaterialTheme: its colours, under the letters th2 reads them by. */
class yw6 private constructor() {
    fun a(composer: Composer, changed: Int): th2 = th2(ComposeCalls.materialColors(composer, changed))

    companion object {
        @JvmField val a = yw6()
    }
}

/** Material 3's MaterialTheme, under the letters the palette reads its typography by. */
class xw6 private constructor() : MaterialThemeAccess() {
    fun e(composer: Composer, changed: Int): Type = Type(typography(composer, changed))
    fun a(composer: Composer, changed: Int): Scheme = Scheme(colorScheme(composer, changed))

    /** H onSurfaceVariant, O secondary, v primary. */
    class Scheme(private val scheme: androidx.compose.material3.ColorScheme) {
        fun H(): Long = scheme.onSurfaceVariant.packed
        fun O(): Long = scheme.secondary.packed
        fun v(): Long = scheme.primary.packed
    }

    /** The typography: c bodySmall, C titleSmall (held as lya), titleMedium and bodySmall. */
    class Type(private val typography: Typography) {
        fun c(): lya = lya(typography.bodySmall)
        fun C(): lya = lya(typography.titleSmall)
        val titleMedium: TextStyle get() = typography.titleMedium
        val bodySmall: TextStyle get() = typography.bodySmall
    }

    companion object {
        @JvmField val a = xw6()
    }
}
