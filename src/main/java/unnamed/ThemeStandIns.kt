// Stand-in names used by the SDK's theme (AGThemeComponentsKt.java), joined to what they stand for.
package unnamed

import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

/**
 * Material (2) Colors as the theme reads them: isLight, and each colour packed in a
 * long, under letters that follow the alphabetical order of the colours' getter names.
 */
class th2(val colors: Colors) {
    /**
     * Letters start at c and follow the getter names' alphabetical order; keep that order when
     * adding colours.
     */
    fun c(): Long = colors.background.packed()
    fun d(): Long = colors.error.packed()
    fun e(): Long = colors.onBackground.packed()
    fun f(): Long = colors.onError.packed()
    fun g(): Long = colors.onPrimary.packed()
    fun h(): Long = colors.onSecondary.packed()
    fun i(): Long = colors.onSurface.packed()
    fun j(): Long = colors.primary.packed()
    fun k(): Long = colors.primaryVariant.packed()
    fun l(): Long = colors.secondary.packed()
    fun m(): Long = colors.secondaryVariant.packed()
    fun n(): Long = colors.surface.packed()
    fun o(): Boolean = colors.isLight

    /**
     * Color.value is a ULong; toLong keeps the same 64 bits.
     */
    private fun Color.packed(): Long = value.toLong()
}

/** Colour helpers from ui-graphics' ColorKt. */
object df2 {
    /** The colour of an ARGB value such as 0xFF2A2A2A. */
    @JvmStatic
    @JvmName("d")
    fun d(argb: Long): Color = Color(argb)

    /** The relative luminance of a packed colour. */
    @JvmStatic
    fun j(color: Long): Float = Color(color.toULong()).luminance()

    /** The ARGB value of a packed colour (toArgb). */
    @JvmStatic
    fun k(color: Long): Int = Color(color.toULong()).toArgb()
}

/**
 * Material 3's darkColorScheme and lightColorScheme as the theme calls them: the 48
 * colours packed in longs, then the two default masks and the marker. They are passed on as they
 * are to the functions' default-argument forms, so a masked colour gets Material 3's own default.
 */
object qf2 {
    @JvmStatic
    fun g(vararg arguments: Any?): ColorScheme = colorScheme("darkColorScheme-", arguments)

    @JvmStatic
    fun l(vararg arguments: Any?): ColorScheme = colorScheme("lightColorScheme-", arguments)

    private fun colorScheme(name: String, arguments: Array<out Any?>): ColorScheme {
        // Names of functions with inline-class parameters carry a suffix after the prefix, so the
        // match uses prefix, $default suffix and argument count. It throws NoSuchElementException
        // if nothing matches.
        val method = Class.forName("androidx.compose.material3.ColorSchemeKt").methods.first {
            it.name.startsWith(name) && it.name.endsWith("\$default") && it.parameterCount == arguments.size
        }
        // A static method, so it is invoked with a null receiver.
        return method.invoke(null, *arguments) as ColorScheme
    }
}
