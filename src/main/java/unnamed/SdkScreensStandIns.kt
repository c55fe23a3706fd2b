// Stand-in names used by the SDK's screens (about, my account, debug, language, image preview, video
// player), joined to the real Compose, activity-compose, Coil and Kotlin functions they stand for. Java cannot call
// Kotlin's default-argument forms (name$default) or the names Kotlin gives functions with inline-class parameters,
// so each such call gets a member here under the name the file uses. A parameter whose bit is set in the
// caller's default mask takes the real function's own default.
@file:Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset as GeometryOffset
import androidx.compose.ui.graphics.Brush as GraphicsBrush
import androidx.compose.ui.graphics.Color as GraphicsColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow as StyleTextOverflow
import androidx.compose.ui.unit.Dp as UnitDp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * True when the caller passed this argument: a set bit means "take the default". For example, mask
 * 0b0101 leaves bits 0 and 2 to their defaults, so given(1) and given(3) are true.
 */
private fun Int.given(bit: Int) = (this and (1 shl bit)) == 0

/** Runs a composable body in the caller's composition (the composer the file holds). */
private fun compose(composer: Composer, body: @Composable () -> Unit) =
    (body as (Composer, Int) -> Unit)(composer, 0)

/**
 * A null parent is also setContent's own default, so a masked parent and a passed null behave
 * alike.
 */
private fun ComponentActivity.setComposeContent(parent: CompositionContext?, mask: Int, content: Any) =
    setContent(if (mask.given(0)) parent else null, content as @Composable () -> Unit)

/** activity-compose's setContent, as ComponentActivity.setContent$default. */
object ActivityContent {
    // The marker is never read; only the mask decides which arguments are used.
    @JvmStatic
    fun setContentDefault(activity: ComponentActivity, parent: CompositionContext?, content: Any, mask: Int, marker: Any?) =
        activity.setComposeContent(parent, mask, content)
}

/**
 * Same as ActivityContent, but under the JVM name setContent$default that the Java files call.
 */
object ComposeActivityKt {
    @JvmStatic
    @JvmName("setContent\$default")
    fun setContentDefault(activity: ComponentActivity, parent: CompositionContext?, content: Any, mask: Int, marker: Any?) =
        activity.setComposeContent(parent, mask, content)
}

/** The Kotlin class of a Java class (Reflection.getOrCreateKotlinClass), as `by viewModels()` names the view model. */
object ClassRefs {
    /**
     * An unchecked cast: the returned KClass is typed to T without checking.
     */
    @JvmStatic
    fun <T : Any> kotlinClass(type: Class<T>): KClass<T> = Reflection.getOrCreateKotlinClass(type) as KClass<T>
}

/** The contact-us button of the account page's top bar. */
object ContactButtons {
    /**
     * changed is not passed on; the button composes in the caller's composer.
     */
    @JvmStatic
    fun ContactButton(onClick: Function0<Unit>, composer: Composer, changed: Int) =
        compose(composer) { com.norbelia.total.activity.ui.screen.ContactButton(onClick) }
}

/**
 * The local itself is returned; reading its current value needs a composition.
 */
object AndroidCompositionLocals {
    @JvmStatic
    fun getLocalContext(): ProvidableCompositionLocal<Context> = LocalContext
}

/** A colour packed in a long, as Compose's Color keeps it. */
class Color private constructor(val packed: Long) {
    /**
     * Getters, so each read fetches the packed value of Compose's colour again.
     */
    companion object {
        val black: Long get() = GraphicsColor.Black.packed
        val white: Long get() = GraphicsColor.White.packed
        val transparent: Long get() = GraphicsColor.Transparent.packed

        /**
         * Bits 0 to 3 are alpha, red, green and blue. A set bit keeps that component of the base
         * colour. For example, mask 0b1110 replaces only the alpha.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
            val base = color.toColor()
            return base.copy(
                alpha = if (mask.given(0)) alpha else base.alpha,
                red = if (mask.given(1)) red else base.red,
                green = if (mask.given(2)) green else base.green,
                blue = if (mask.given(3)) blue else base.blue,
            ).packed
        }

        /**
         * Wraps the long without any check that it is a valid packed colour.
         */
        @JvmStatic
        fun box(color: Long): Color = Color(color)
    }
}


/** Brush.Companion.verticalGradient$default: the colours (boxed) from top to bottom. */
class Brush private constructor() {
    /**
     * Bits 1 and 2 are startY and endY. The defaults 0f and +infinity span the whole height.
     * tileMode is not passed on, so Compose's default tile mode applies.
     */
    companion object {
        @JvmName("verticalGradient\$default")
        fun verticalGradientDefault(
            companion: Companion, colors: List<Color>, startY: Float, endY: Float, tileMode: Int, mask: Int, marker: Any?,
        ): GraphicsBrush = GraphicsBrush.verticalGradient(
            colors.map { it.packed.toColor() },
            startY = if (mask.given(1)) startY else 0f,
            endY = if (mask.given(2)) endY else Float.POSITIVE_INFINITY,
        )
    }
}

/** A Dp as a float. */

private val Float.asDp: UnitDp get() = dp

/**
 * The fraction defaults to 1f, the full size.
 */
object SizeKt {
    @JvmStatic
    @JvmName("fillMaxSize\$default")
    fun fillMaxSizeDefault(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (mask.given(0)) fraction else 1f)

    @JvmStatic
    @JvmName("fillMaxWidth\$default")
    fun fillMaxWidthDefault(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask.given(0)) fraction else 1f)

    /**
     * size is taken as dp.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.asDp)
}

object PaddingKt {
    /**
     * Bits 0 to 3 are start, top, end and bottom. A side that is left out gets 0.dp.
     */
    @JvmStatic
    @JvmName("padding\$default")
    fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(
            start = if (mask.given(0)) start.asDp else 0.dp,
            top = if (mask.given(1)) top.asDp else 0.dp,
            end = if (mask.given(2)) end.asDp else 0.dp,
            bottom = if (mask.given(3)) bottom.asDp else 0.dp,
        )

    /**
     * The same JVM name as the four-side form; the two are told apart by their parameter count. A
     * left-out axis gets 0f.
     */
    @JvmStatic
    @JvmName("padding\$default")
    fun paddingDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        padding(modifier, if (mask.given(0)) horizontal else 0f, if (mask.given(1)) vertical else 0f)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.asDp, vertical = vertical.asDp)
}

object BackgroundKt {
    /**
     * The shape is used only when it is passed and not null. Otherwise background(color) applies
     * its own default shape.
     */
    @JvmStatic
    @JvmName("background\$default")
    fun backgroundDefault(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
        if (mask.given(1) && shape != null) modifier.background(color.toColor(), shape) else modifier.background(color.toColor())

    /**
     * A missing shape falls back to RectangleShape and a missing alpha to 1f, so the brush fills
     * the full bounds, opaque.
     */
    @JvmStatic
    @JvmName("brushBackground\$default")
    fun brushBackgroundDefault(modifier: Modifier, brush: GraphicsBrush, shape: Shape?, alpha: Float, mask: Int, marker: Any?): Modifier =
        modifier.background(
            brush,
            if (mask.given(1) && shape != null) shape else androidx.compose.ui.graphics.RectangleShape,
            if (mask.given(2)) alpha else 1f,
        )
}

object WindowInsetsPaddingKt {
    @JvmStatic
    fun statusBarsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}

object ClickableKt {
    /**
     * role and interactionSource are not passed on. onClick is always taken and never masked.
     */
    @JvmStatic
    @JvmName("clickable\$default")
    fun clickableDefault(
        modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, interactionSource: Any?,
        onClick: Function0<Unit>, mask: Int, marker: Any?,
    ): Modifier = modifier.clickable(
        enabled = if (mask.given(0)) enabled else true,
        onClickLabel = if (mask.given(1)) onClickLabel else null,
        onClick = onClick,
    )
}

/** Offset as the files keep it: x and y as float bits in one long (x high, y low). */
class Offset private constructor(private val packed: Long) {
    /**
     * The raw long, with x bits high and y bits low.
     */
    fun unbox(): Long = packed

    companion object {
        /**
         * 0.0f has all-zero bits, so 0L packs (0, 0).
         */
        val zero: Long get() = 0L

        @JvmStatic
        fun box(packed: Long): Offset = Offset(packed)

        @JvmStatic
        fun of(packed: Long): Long = packed

        /**
         * y is masked to 32 bits so that a negative y's sign extension cannot overwrite x. For
         * example, (1f, -1f) packs to 0x3F800000_BF800000.
         */
        internal fun pack(offset: GeometryOffset): Long =
            (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)
    }
}

object TransformableStateKt {
    /** The gesture's pan reaches the handler as the packed Offset. */
    @JvmStatic
    fun rememberTransformableState(onTransformation: Function3<Float, Offset, Float, Unit>, composer: Composer, changed: Int): TransformableState {
        // Filled inside the body, which compose runs before returning, so the !! below holds.
        var state: TransformableState? = null
        compose(composer) {
            // Remembered in the caller's composition, so the same state comes back on
            // recomposition.
            state = androidx.compose.foundation.gestures.rememberTransformableState { zoom, pan, rotation ->
                onTransformation(zoom, Offset.box(Offset.pack(pan)), rotation)
            }
        }
        return state!!
    }
}

object TransformableKt {
    /**
     * The defaults are lockRotationOnZoomPan = false and enabled = true.
     */
    @JvmStatic
    @JvmName("transformable\$default")
    fun transformableDefault(modifier: Modifier, state: TransformableState, lockRotationOnZoomPan: Boolean, enabled: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.transformable(
            state,
            lockRotationOnZoomPan = if (mask.given(0)) lockRotationOnZoomPan else false,
            enabled = if (mask.given(1)) enabled else true,
        )
}

object StringResourcesKt {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer, changed: Int): String {
        // Assigned inside the body, which runs before the return.
        var text = ""
        compose(composer) { text = androidx.compose.ui.res.stringResource(id) }
        return text
    }
}


object StringsKt {
    /**
     * Case is ignored only when ignoreCase is passed and true; otherwise the match is
     * case-sensitive.
     */
    @JvmStatic
    @JvmName("startsWith\$default")
    fun startsWithDefault(text: String, prefix: String, ignoreCase: Boolean, mask: Int, marker: Any?): Boolean =
        text.startsWith(prefix, mask.given(1) && ignoreCase)

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

object SnapshotStateKt {
    /**
     * policy is never passed on, so mutableStateOf's default structural-equality policy always
     * applies.
     */
    @JvmStatic
    @JvmName("mutableStateOf\$default")
    fun <T> mutableStateOfDefault(value: T, policy: Any?, mask: Int, marker: Any?): MutableState<T> = mutableStateOf(value)
}

/** TextOverflow's values as the ints Compose keeps them in. */
class TextOverflow private constructor() {
    companion object {
        val ellipsis: Int get() = 2
    }
}

/** A size in sp as a float. */
object TextUnitKt {
    /**
     * A plain float; TextKt turns it into sp.
     */
    @JvmStatic
    fun getSp(value: Int): Float = value.toFloat()
}

/** Icons.AutoMirrored.Filled. */
object AutoMirroredFilled

object ArrowBackKt {
    @JvmStatic
    fun getArrowBack(icons: AutoMirroredFilled): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}

/** The material 3 and Coil composables the screens call, with the composer of their composition. */
object SurfaceKt {
    /**
     * Bits 3 to 6 are contentColor, tonalElevation, shadowElevation and border. modifier, shape
     * and color are always used. A masked contentColor follows the background through
     * contentColorFor.
     */
    @JvmStatic
    fun Surface(
        modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, mask: Int,
    ) = compose(composer) {
        val background = color.toColor()
        androidx.compose.material3.Surface(
            modifier = modifier,
            shape = shape,
            color = background,
            contentColor = if (mask.given(3)) contentColor.toColor() else contentColorFor(background),
            tonalElevation = if (mask.given(4)) tonalElevation.asDp else 0.dp,
            shadowElevation = if (mask.given(5)) shadowElevation.asDp else 0.dp,
            border = if (mask.given(6)) border else null,
            content = content as @Composable () -> Unit,
        )
    }
}

object IconKt {
    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, mask: Int) =
        compose(composer) {
            // A masked tint calls the overload without one, so Icon keeps its own default tint.
            if (mask.given(3)) {
                androidx.compose.material3.Icon(imageVector, contentDescription, if (mask.given(2)) modifier else Modifier, tint.toColor())
            } else {
                androidx.compose.material3.Icon(imageVector, contentDescription, if (mask.given(2)) modifier else Modifier)
            }
        }
}

object ProgressIndicatorKt {
    @JvmStatic
    fun CircularProgressIndicator(
        modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, mask: Int,
    ) = compose(composer) {
        // trackColor and strokeCap are not passed on.
        androidx.compose.material3.CircularProgressIndicator(
            modifier = if (mask.given(0)) modifier else Modifier,
            color = if (mask.given(1)) color.toColor() else ProgressIndicatorDefaults.circularColor,
            strokeWidth = if (mask.given(2)) strokeWidth.asDp else ProgressIndicatorDefaults.CircularStrokeWidth,
        )
    }
}

object TextKt {
    /** Text with the parameters the callers give: text, modifier, colour, size (sp), weight, overflow, max lines. */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier, color: Long, fontSize: Float, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = compose(composer) {
        // Mask bits follow parameter positions: 1 modifier, 2 color, 3 fontSize, 5 fontWeight, 11
        // overflow, 13 maxLines. An overflow other than ellipsis gives Clip, and the other
        // parameters are not passed on.
        androidx.compose.material3.Text(
            text,
            modifier = if (mask.given(1)) modifier else Modifier,
            color = if (mask.given(2)) color.toColor() else GraphicsColor.Unspecified,
            fontSize = if (mask.given(3)) fontSize.sp else androidx.compose.ui.unit.TextUnit.Unspecified,
            fontWeight = if (mask.given(5)) fontWeight else null,
            overflow = if (mask.given(11) && overflow == TextOverflow.ellipsis) StyleTextOverflow.Ellipsis else StyleTextOverflow.Clip,
            maxLines = if (mask.given(13)) maxLines else Int.MAX_VALUE,
        )
    }
}

/**
 * Bits 2, 6 and 7 are modifier, contentScale and alpha, at the same positions in both Coil
 * signatures. Defaults are Modifier, Fit and 1f.
 */
private fun imageArguments(modifier: Modifier, contentScale: ContentScale, alpha: Float, mask: Int) =
    Triple(if (mask.given(2)) modifier else Modifier, if (mask.given(6)) contentScale else ContentScale.Fit, if (mask.given(7)) alpha else 1f)

object SubcomposeAsyncImageKt {
    /** Coil's SubcomposeAsyncImage with model, description, modifier, scale and alpha; the slots between keep Coil's defaults. */
    @JvmStatic
    fun SubcomposeAsyncImage(
        model: Any?, contentDescription: String?, modifier: Modifier, loading: Any?, success: Any?, error: Any?,
        contentScale: ContentScale, alpha: Float, colorFilter: Any?, filterQuality: Int, clipToBounds: Boolean, extra: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = compose(composer) {
        val (shownModifier, scale, shownAlpha) = imageArguments(modifier, contentScale, alpha, mask)
        coil.compose.SubcomposeAsyncImage(model, contentDescription, shownModifier, contentScale = scale, alpha = shownAlpha)
    }
}

object AsyncImageKt {
    @JvmStatic
    fun AsyncImage(
        model: Any?, contentDescription: String?, modifier: Modifier, placeholder: Any?, error: Any?, fallback: Any?,
        contentScale: ContentScale, alpha: Float, colorFilter: Any?, filterQuality: Int, clipToBounds: Boolean, extra: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = compose(composer) {
        val (shownModifier, scale, shownAlpha) = imageArguments(modifier, contentScale, alpha, mask)
        coil.compose.AsyncImage(model, contentDescription, shownModifier, contentScale = scale, alpha = shownAlpha)
    }
}

object AndroidViewKt {
    @JvmStatic
    fun <T : View> AndroidView(factory: Function1<Context, T>, modifier: Modifier, update: Function1<T, Unit>?, composer: Composer, changed: Int, mask: Int) =
        compose(composer) {
            // A null or masked update becomes a no-op.
            val onUpdate: (T) -> Unit = if (mask.given(2) && update != null) update else { _ -> }
            androidx.compose.ui.viewinterop.AndroidView(factory, if (mask.given(1)) modifier else Modifier, onUpdate)
        }
}
