// Runs real composables from the files that pass the composer by hand (DESIGN.md, "bridge it").
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.runtime.Composer as RuntimeComposer

/** Runs [content] in the composition of [composer], as the callers do with their composer. */
internal fun emit(composer: RuntimeComposer, content: @Composable () -> Unit) {
    // A composable lambda compiles to a function of (composer, changed). Passing 0 as changed
    // claims nothing about its arguments.
    @Suppress("UNCHECKED_CAST")
    (content as (RuntimeComposer, Int) -> Unit)(composer, 0)
}

/** Reads a composition value (a theme colour, a string resource) in the composition of [composer]. */
internal fun <T> read(composer: RuntimeComposer, value: @Composable () -> T): T {
    // Same calling form as emit, with the read value returned to the caller.
    @Suppress("UNCHECKED_CAST")
    return (value as (RuntimeComposer, Int) -> T)(composer, 0)
}

/** Whether bit [index] of a default mask is set: that parameter takes its default. */
internal fun Int.isDefault(index: Int): Boolean = (this shr index) and 1 != 0

/** A text size the files keep packed in a long (type in the high word, value in the low). */
internal fun packedTextUnit(packed: Long): TextUnit = when ((packed ushr 32).toInt()) {
    // Type 1 is Sp and type 2 is Em. Any other high word, including a long of 0, reads as
    // Unspecified.
    1 -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
    2 -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
    else -> TextUnit.Unspecified
}

/**
 * The mask keeps the sign extension of toLong from overwriting the type word. For example,
 * packSp(14f) gives 1 in the high word and the raw bits of 14f in the low word.
 */
internal fun packSp(value: Float): Long = (1L shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
