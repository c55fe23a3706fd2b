// Short stand-in names used by the composables of the login sheet (AGLoginBottomSheetDialog), the code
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
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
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
import androidx.compose.material.MaterialTheme as Material2Theme
import androidx.compose.material.Text as Material2Text
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.ui.Modifier as UiModifier

/** Modifier, held for the short-named calls; a_4 is the empty Modifier (its companion). */
open class j77(@JvmField val modifier: UiModifier) {
    /**
     * a exists so that the companion can hold a_4, which wraps the bare Modifier companion, the
     * empty chain.
     */
    class a : j77(UiModifier)

    companion object {
        @JvmField
        val a_4 = a()
    }
}

/** A painter (painterResource). g is its stability flag, which the calls fold into their changed bits. */
class s38(@JvmField val painter: Painter) {
    companion object {
        /**
         * This is always 0, so ORing it into changed bits adds nothing.
         */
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
    /**
     * Each call builds a new holder around the shared Arrangement value.
     */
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
        // i and l come wrapped in c for a row's vertical slot, while h returns a plain Alignment.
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

/** LocalContentColor. */
object l93 {
    /**
     * This returns the local itself. Its value is read with current inside a composition.
     */
    @JvmStatic
    fun a(): CompositionLocal<Color> = LocalContentColor
}

/** Icons: jj5.a.a is the filled set. */
object jj5 {
    @JvmField
    val a = IconSets()

    class IconSets {
        // Icons.Default is Icons.Filled.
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
        /**
         * This is built once from the shared RowScope instance.
         */
        @JvmField
        val a = p79(LayoutScopes.row())
    }
}

object x38 {
    /**
     * changed is ignored, because read runs painterResource with flags 0. The painter is wrapped
     * anew on every call.
     */
    @JvmStatic
    fun c(id: Int, composer: RuntimeComposer, changed: Int): s38 = s38(read(composer) { painterResource(id) })
}

/** Image. */
object ek5 {
    @JvmStatic
    fun d(painter: s38, contentDescription: String?, modifier: j77, alignment: Any?, contentScale: Any?, alpha: Float,
          colorFilter: Any?, composer: RuntimeComposer, changed: Int, mask: Int) = emit(composer) {
        // Only the painter, description and modifier reach Image. Alignment, contentScale, alpha,
        // colorFilter and the mask are dropped, so Image's own defaults apply.
        Image(painter.painter, contentDescription, modifier.modifier)
    }
}

/** Material 3 Icon: e of a painter, d of a vector. */
object fj5 {
    @JvmStatic
    fun e(painter: s38, contentDescription: String?, modifier: j77, tint: Long, composer: RuntimeComposer, changed: Int,
          mask: Int) = emit(composer) {
        // Bit 3 of mask stands for tint. When it is set, the tint argument is ignored and the
        // surrounding content colour is used. For example, mask 8 gives LocalContentColor and mask
        // 0 gives tint.
        Icon(painter.painter, contentDescription, modifier.modifier, if (mask.isDefault(3)) LocalContentColor.current else tint.asColor())
    }

    @JvmStatic
    fun d(icon: zk5, contentDescription: String?, modifier: j77, tint: Long, composer: RuntimeComposer, changed: Int,
          mask: Int) = emit(composer) {
        // The mask rule is the same as in e: bit 3 set means LocalContentColor.
        Icon(icon.vector, contentDescription, modifier.modifier, if (mask.isDefault(3)) LocalContentColor.current else tint.asColor())
    }
}

/** Icon of a vector in a Color. */
object gj5 {
    /**
     * There is no mask here, so the given Color always applies.
     */
    fun c(icon: zk5, contentDescription: String?, modifier: j77, tint: Color, composer: RuntimeComposer, changed: Int,
          mask: Int) = emit(composer) {
        Icon(icon.vector, contentDescription, modifier.modifier, tint)
    }
}

/** Material 3 Text (hwa.h): text, modifier, color, autoSize, fontSize, style..., as TextViews.text takes them. */
object hwa {
    /**
     * modifier and style are unwrapped from their holders, and a null holder passes null.
     */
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

/** The LazyListScope of the lists (ug6.f adds one item), wrapping the real one. */
class ug6(@JvmField val scope: LazyListScope) : ListScope, LazyListScope by scope {
    /**
     * Delegation forwards every LazyListScope call to the wrapped scope, so items added either way
     * land in the same list.
     */
    companion object {
        @JvmStatic
        fun f(scope: ug6, key: Any?, contentType: Any?, content: a25, mask: Int, marker: Any?) {
            // Inside the item, currentComposer is the item's own composer. Flags 0 claim nothing,
            // and mask and marker are unused.
            scope.scope.item(key, contentType) { content.invoke(this, currentComposer, 0) }
        }
    }
}
