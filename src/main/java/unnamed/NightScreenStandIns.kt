// Stand-in names that the night-screen core (NightScreenManager) uses, joined to what they stand for where Java
// cannot name the real member.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** kotlin.Result as runCatching compiles: wrap is Result's constructor, which returns the value it boxes. */
class Outcome private constructor() {
    companion object {
        @JvmStatic fun wrap(value: Any?): Any? = value
    }
}

/** Compose's Color companion: the default overlay colour (black, the free preset), as its packed value. */
class AppColor private constructor() {
    companion object {
        fun getDefault(): Long = Color.Black.value.toLong()
    }
}

/** Compose's Color.toArgb, for a packed colour value. */
object ColorConverter {
    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}
