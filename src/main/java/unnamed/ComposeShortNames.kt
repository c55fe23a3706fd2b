// Short stand-in names used by the decompiled composables of the login sheet (AGLoginBottomSheetDialog), the code
// delivery banner and the profile screen's fixed blocks, joined to the real Compose runtime, foundation and Material.
// Values that only pass between these names are small holders (j77, s38, zk5, my6...); colours are packed longs
// from Java and Colors from Kotlin, sizes dp floats, text sizes packed longs (packSp).
@file:Suppress("ClassName", "FunctionName", "UNUSED_PARAMETER")
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope as FoundationColumnScope
import androidx.compose.foundation.lazy.LazyItemScope as FoundationLazyItemScope
import androidx.compose.material.MaterialTheme as Material2Theme
import androidx.compose.material.Text as Material2Text
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.ui.Modifier as UiModifier

typealias k33 = RuntimeComposer
typealias zh2 = FoundationColumnScope
typealias rc6 = FoundationLazyItemScope
typealias kt4 = FocusRequester
typealias bd7 = MutableState<Any?>

// Composer members under the short names the decompiled Kotlin calls.
val RuntimeComposer.Companion.a_4: RuntimeComposer.Companion get() = this
fun RuntimeComposer.Companion.a(): Any? = Empty
fun RuntimeComposer.D(shouldExecute: Boolean, flags: Int): Boolean = shouldExecute(shouldExecute, flags)
fun RuntimeComposer.B() = skipToGroupEnd()
fun RuntimeComposer.V(key: Int) = startReplaceGroup(key)
fun RuntimeComposer.K() = endReplaceGroup()
fun RuntimeComposer.H(): CompositionLocalMap = currentCompositionLocalMap
fun RuntimeComposer.v(): Any? = applier
fun RuntimeComposer.s() = startReusableNode()
fun RuntimeComposer.n(): Boolean = inserting
fun RuntimeComposer.l(factory: i15) = createNode { factory.invoke() }
fun RuntimeComposer.J() = useNode()
fun RuntimeComposer.S() = endNode()
fun RuntimeComposer.U(value: Any?): Boolean = changed(value)
fun RuntimeComposer.f(): Any? = rememberedValue()
fun RuntimeComposer.L(value: Any?) = updateRememberedValue(value)

/** Modifier, held for the short-named calls; a_4 is the empty Modifier (its companion). */
open class j77(@JvmField val modifier: UiModifier) {
    class a : j77(UiModifier)

    companion object {
        @JvmField
        val a_4 = a()
    }
}

/** A painter (painterResource). g is its stability flag, which the calls fold into their changed bits. */
class s38(@JvmField val painter: Painter) {
    companion object {
        @JvmField
        val g = 0
    }
}

/** An icon's ImageVector. */
class zk5(@JvmField val vector: ImageVector)

/** A layout's measure policy. */
data class my6(@JvmField val policy: MeasurePolicy)

/** Text styles. */
data class lya(@JvmField val style: TextStyle)

/** Foundation's Arrangement: d End, f SpaceBetween, g Start. */
class te1 {
    fun d(): f = f(Arrangement.End)
    fun f(): f = f(Arrangement.SpaceBetween)
    fun g(): f = f(Arrangement.Start)

    class f(@JvmField val arrangement: Arrangement.Horizontal)

    companion object {
        @JvmField
        val a = te1()
    }
}

/** Alignment: h Center, i CenterVertically, l Top. */
object rs0 {
    @JvmField
    val a_4 = a()

    class a {
        fun h(): Alignment = Alignment.Center
        fun i(): c = c(Alignment.CenterVertically)
        fun l(): c = c(Alignment.Top)
    }

    class c(@JvmField val alignment: Alignment.Vertical)
}

/** FontWeight: a Bold, d Medium, f SemiBold. */
class sv4 {
    class a {
        fun a(): FontWeight = FontWeight.Bold
        fun d(): FontWeight = FontWeight.Medium
        fun f(): FontWeight = FontWeight.SemiBold
    }

    companion object {
        @JvmField
        val b = a()
    }
}

/** Color helpers: r is Color.copy (a set mask bit keeps that channel), b.e() the gray of hints. */
object we2 {
    @JvmField
    val b = ColorConstants()

    class ColorConstants {
        fun e(): Color = Color.Gray
    }

    @JvmStatic
    fun r(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long =
        ColorUtils.copy(color, alpha, red, green, blue, mask, marker)

    fun r(color: Color, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long =
        ColorUtils.copy(color.packed(), alpha, red, green, blue, mask, marker)

    /** The packed value of a Color the composer handed back boxed. */
    @JvmStatic
    fun B(boxed: Any?): Long = (boxed as Color).packed()
}

/** Material 3's MaterialTheme: a(...) its colour scheme, e(...) its typography. */
class xw6 {
    fun a(composer: RuntimeComposer, changed: Int): Scheme = Scheme(read(composer) { Material3Theme.colorScheme })
    fun e(composer: RuntimeComposer, changed: Int): Type = Type(read(composer) { Material3Theme.typography })

    /** H onSurfaceVariant, O secondary, v primary. */
    class Scheme(private val scheme: ColorScheme) {
        fun H(): Long = scheme.onSurfaceVariant.packed()
        fun O(): Long = scheme.secondary.packed()
        fun v(): Long = scheme.primary.packed()
    }

    /** c bodySmall, C titleSmall. */
    class Type(private val typography: Typography) {
        fun c(): lya = lya(typography.bodySmall)
        fun C(): lya = lya(typography.titleSmall)
    }

    companion object {
        @JvmField
        val a = xw6()
    }
}

/** Material (2)'s MaterialTheme: a(...) its colours, o() on them telling a light theme. */
class yw6 {
    fun a(composer: RuntimeComposer, changed: Int): th2 = th2(read(composer) { Material2Theme.colors })

    companion object {
        @JvmField
        val a = yw6()
    }
}

/** LocalContentColor. */
object l93 {
    @JvmStatic
    fun a(): CompositionLocal<Color> = LocalContentColor
}

/** Icons: jj5.a.a is the filled set. */
object jj5 {
    @JvmField
    val a = IconSets()

    class IconSets {
        @JvmField
        val a: Icons.Filled = Icons.Default
    }
}

object s0a {
    @JvmStatic
    fun a(icons: Icons.Filled): zk5 = zk5(icons.Sms)
}

object asb {
    fun a(icons: Icons.Filled): ImageVector = icons.Visibility
}

object bsb {
    fun a(icons: Icons.Filled): ImageVector = icons.VisibilityOff
}

/** RowScope's weight (o79.b) on the row scope p79.a. */
class p79(@JvmField val scope: androidx.compose.foundation.layout.RowScope) {
    companion object {
        @JvmField
        val a = p79(LayoutScopes.row())
    }
}

object o79 {
    @JvmStatic
    fun b(scope: p79, modifier: j77, weight: Float, fill: Boolean, mask: Int, marker: Any?): j77 =
        with(scope.scope) { j77(modifier.modifier.weight(weight, mask.isDefault(1) || fill)) }
}

object o24 {
    @JvmStatic
    fun i(value: Float): Float = value
}

object yya {
    @JvmStatic
    fun f(value: Int): Long = packSp(value.toFloat())
}

object a79 {
    @JvmStatic
    fun c(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object cy9 {
    @JvmStatic
    fun i(modifier: j77, height: Float): j77 = j77(modifier.modifier.height(height.dp))

    @JvmStatic
    fun h(modifier: j77, fraction: Float, mask: Int, marker: Any?): j77 =
        j77(modifier.modifier.fillMaxWidth(if (mask.isDefault(0)) 1f else fraction))

    @JvmStatic
    fun p(modifier: j77, size: Float): j77 = j77(modifier.modifier.size(size.dp))

    @JvmStatic
    fun u(modifier: j77, width: Float): j77 = j77(modifier.modifier.width(width.dp))
}

object j08 {
    @JvmStatic
    fun n(modifier: j77, horizontal: Float, vertical: Float): j77 =
        j77(modifier.modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp))

    @JvmStatic
    fun o(modifier: j77, horizontal: Float, vertical: Float, mask: Int, marker: Any?): j77 = j77(
        modifier.modifier.padding(
            horizontal = if (mask.isDefault(0)) 0.dp else horizontal.dp,
            vertical = if (mask.isDefault(1)) 0.dp else vertical.dp
        )
    )

    @JvmStatic
    fun q(modifier: j77, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): j77 = j77(
        modifier.modifier.padding(
            start = if (mask.isDefault(0)) 0.dp else start.dp,
            top = if (mask.isDefault(1)) 0.dp else top.dp,
            end = if (mask.isDefault(2)) 0.dp else end.dp,
            bottom = if (mask.isDefault(3)) 0.dp else bottom.dp
        )
    )
}

object nm1 {
    @JvmStatic
    fun c(modifier: j77, color: Long, shape: Shape): j77 = j77(modifier.modifier.background(color.asColor(), shape))
}

object dv1 {
    @JvmStatic
    fun h(modifier: j77, width: Float, color: Long, shape: Shape): j77 =
        j77(modifier.modifier.border(width.dp, color.asColor(), shape))
}

object fc2 {
    @JvmStatic
    fun l(modifier: j77, enabled: Boolean, onClickLabel: String?, role: Any?, interactionSource: Any?, onClick: i15,
          mask: Int, marker: Any?): j77 =
        j77(modifier.modifier.clickable(enabled = mask.isDefault(0) || enabled) { onClick.invoke() })
}

/** Node emission: the key hash (b) and a missing applier (d). */
object j13 {
    @JvmStatic
    fun b(composer: RuntimeComposer, changed: Int): Long = composer.compositeKeyHashCode

    @JvmStatic
    fun d(): Nothing = error("Invalid applier")
}

object j33 {
    @JvmStatic
    fun f(composer: RuntimeComposer, modifier: j77): j77 = j77(UiNodes.materialize(composer, modifier.modifier))
}

object l79 {
    @JvmStatic
    fun b(arrangement: te1.f, alignment: rs0.c, composer: RuntimeComposer, changed: Int): my6 =
        my6(LayoutPolicies.row(arrangement.arrangement, alignment.alignment, composer, changed))
}

/** The node of a layout: its factory and the setters of its measure policy, locals, key hash and modifier. */
object w23 {
    @JvmField
    val u = a()

    class a {
        fun k(): i15 = i15 { UiNodes.constructor().invoke() }
        fun m(): y15 = y15 { node, policy -> UiNodes.setMeasurePolicy().invoke(node, (policy as my6).policy) }
        fun o(): y15 = y15 { node, locals -> UiNodes.setResolvedCompositionLocals().invoke(node, locals) }
        fun l(): y15 = y15 { node, hash -> UiNodes.setCompositeKeyHash().invoke(node, hash) }
        fun n(): y15 = y15 { node, modifier -> UiNodes.setModifier().invoke(node, (modifier as j77).modifier) }
        fun j(): k15 = k15 { }
    }
}

/** Compose's node Updater (b), writing a node property (e) when new or changed, and the node's first set-up (d). */
object veb {
    @JvmStatic
    fun b(composer: RuntimeComposer): RuntimeComposer = composer

    @JvmStatic
    fun e(composer: RuntimeComposer, value: Any?, setter: y15) {
        val stored = if (value is j77) value.modifier else value
        if (composer.inserting || composer.rememberedValue() != stored) {
            composer.updateRememberedValue(stored)
            composer.apply<Any?, Any?>(value) { setter.invoke(this, it) }
        }
    }

    @JvmStatic
    fun d(composer: RuntimeComposer, initializer: k15) {
        if (composer.inserting) composer.apply<Unit, Any?>(Unit) { initializer.invoke(this) }
    }
}

object d5a {
    @JvmStatic
    fun a(modifier: j77, composer: RuntimeComposer, changed: Int) = emit(composer) { Spacer(modifier.modifier) }
}

object dba {
    @JvmStatic
    fun a(id: Int, composer: RuntimeComposer, changed: Int): String = read(composer) { stringResource(id) }
}

object x38 {
    @JvmStatic
    fun c(id: Int, composer: RuntimeComposer, changed: Int): s38 = s38(read(composer) { painterResource(id) })
}

/** Image. */
object ek5 {
    @JvmStatic
    fun d(painter: s38, contentDescription: String?, modifier: j77, alignment: Any?, contentScale: Any?, alpha: Float,
          colorFilter: Any?, composer: RuntimeComposer, changed: Int, mask: Int) = emit(composer) {
        Image(painter.painter, contentDescription, modifier.modifier)
    }
}

/** Material 3 Icon: e of a painter, d of a vector. */
object fj5 {
    @JvmStatic
    fun e(painter: s38, contentDescription: String?, modifier: j77, tint: Long, composer: RuntimeComposer, changed: Int,
          mask: Int) = emit(composer) {
        Icon(painter.painter, contentDescription, modifier.modifier, if (mask.isDefault(3)) LocalContentColor.current else tint.asColor())
    }

    @JvmStatic
    fun d(icon: zk5, contentDescription: String?, modifier: j77, tint: Long, composer: RuntimeComposer, changed: Int,
          mask: Int) = emit(composer) {
        Icon(icon.vector, contentDescription, modifier.modifier, if (mask.isDefault(3)) LocalContentColor.current else tint.asColor())
    }
}

/** Icon of a vector in a Color. */
object gj5 {
    fun c(icon: zk5, contentDescription: String?, modifier: j77, tint: Color, composer: RuntimeComposer, changed: Int,
          mask: Int) = emit(composer) {
        Icon(icon.vector, contentDescription, modifier.modifier, tint)
    }
}

/** Material 3 Text (hwa.h): text, modifier, color, autoSize, fontSize, style..., as TextViews.text takes them. */
object hwa {
    @JvmStatic
    fun h(text: String?, modifier: j77?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
          fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
          softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: lya?,
          composer: RuntimeComposer, changed: Int, changed1: Int, mask: Int) =
        TextViews.text(
            text, modifier?.modifier, color, autoSize, fontSize, null, fontWeight, null, letterSpacing, null, null, lineHeight,
            overflow, softWrap, maxLines, minLines, null, style?.style, composer, changed, changed1, mask
        )
}

/** Material (2) Text (gwa.e): text, modifier, color, fontSize, fontStyle, fontWeight, ..., style. */
object gwa {
    @JvmStatic
    fun e(text: String?, modifier: j77?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
          fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
          softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: lya?,
          composer: RuntimeComposer, changed: Int, changed1: Int, mask: Int) =
        e(text, modifier, if (mask.isDefault(2)) Color.Unspecified else color.asColor(), fontSize, fontStyle, fontWeight,
            fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
            onTextLayout, style, composer, changed, changed1, mask)

    fun e(text: String?, modifier: j77?, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
          fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
          softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: lya?,
          composer: RuntimeComposer, changed: Int, changed1: Int, mask: Int) = emit(composer) {
        Material2Text(
            text = text ?: "",
            modifier = if (mask.isDefault(1) || modifier == null) UiModifier else modifier.modifier,
            color = color,
            fontSize = if (mask.isDefault(3)) TextUnit.Unspecified else packedTextUnit(fontSize),
            fontWeight = if (mask.isDefault(5)) null else fontWeight,
            overflow = if (mask.isDefault(11)) androidx.compose.ui.text.style.TextOverflow.Clip else textOverflow(overflow),
            softWrap = mask.isDefault(12) || softWrap,
            maxLines = if (mask.isDefault(13)) Int.MAX_VALUE else maxLines,
            style = if (mask.isDefault(16) || style == null) androidx.compose.material.LocalTextStyle.current else style.style
        )
    }
}

/** The LazyListScope of the login sheet's list (ug6.f adds one item), wrapping the real one. */
class ug6(@JvmField val scope: LazyListScope) {
    companion object {
        @JvmStatic
        fun f(scope: ug6, key: Any?, contentType: Any?, content: a25, mask: Int, marker: Any?) {
            scope.scope.item(key, contentType) { content.invoke(this, currentComposer, 0) }
        }
    }
}
