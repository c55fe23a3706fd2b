/*
 * Declares a suspending scope, layered on Density, for reading pointer events one at a time, with
 * the current event, layout size, view configuration and touch padding exposed as properties.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

interface AwaitPointerEventScope : Density {
    public suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent

    // By default the block simply runs without a time limit.
    public suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? = block()

    /**
     * As with withTimeout, the default ignores timeMillis, so any null result comes from the block
     * itself.
     */
    public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? = block()

    public val currentEvent: PointerEvent

    public val size: IntSize

    public val viewConfiguration: ViewConfiguration

    public val extendedTouchPadding: Size
        get() = Size.Zero
}
