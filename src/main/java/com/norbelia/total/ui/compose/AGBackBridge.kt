@file:JvmName("AGBackBridge")

package com.norbelia.total.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * AGBack as the composer-passing screens call it, with their composer: the title, the actions and the
 * content; the other slots of that call are left at AGBack's defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun AGBack(
    title: Int,
    titleText: String?,
    navigationIcon: Any?,
    hideBack: Boolean,
    actions: (RowScope, Composer, Int) -> Any?,
    content: (ColumnScope, Composer, Int) -> Any?,
    onBack: Any?,
    backgroundColor: Any?,
    modifier: Any?,
    isSetStatusBar: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Each slot calls the caller's function with the composer current inside that slot, not the
    // outer one, so what it draws is placed in that slot.
    val page: @Composable () -> Unit = {
        AGBack(title, actions = { actions(this, currentComposer, 0) }, content = { scope -> content(scope, currentComposer, 0) })
    }
    @Suppress("UNCHECKED_CAST")
    (page as (Composer, Int) -> Unit)(composer, 0)
}
