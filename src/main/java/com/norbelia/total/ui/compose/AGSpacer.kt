// The file's class is named apart from the object AGSpacerKt that the composer-passing screens call.
@file:JvmName("AGSpacers")

package com.norbelia.total.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A gap of [height] between the items of a column. */
@Composable
fun AGSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/** AGSpacer as the composer-passing screens call it: with the composer of their composition. */
object AGSpacerKt {
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun AGSpacer(height: Dp, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = { com.norbelia.total.ui.compose.AGSpacer(height) }
        // The composable lambda is cast to its compiled (Composer, Int) form and run with the
        // caller's composer. changed and defaults go unused, since height has no default.
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
