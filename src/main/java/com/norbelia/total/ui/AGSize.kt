// The file's class is named apart from the object AGSizeKt that the composer-passing screens call.
@file:JvmName("AGSizes")

package com.norbelia.total.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An empty square of [size] dp: a gap in a row or a column. */
@Composable
fun SizeBox(size: Int) {
    Spacer(Modifier.size(size.dp))
}

/** SizeBox as the composer-passing screens call it: with the composer of their composition. */
object AGSizeKt {
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun SizeBox(size: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { com.norbelia.total.ui.SizeBox(size) }
        // The composable lambda is cast to its compiled (Composer, Int) form and called with the
        // caller's composer, so the spacer becomes part of that composition.
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
