@file:JvmName("NetworkImageBridge")

package com.norbelia.total.compose.weight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** NetworkImage as the screens that pass their composer by hand call it. */
@Suppress("UNUSED_PARAMETER")
fun NetworkImage(url: String?, contentDescription: String?, modifier: Modifier, placeholder: Int, composer: Composer,
                 changed: Int, defaults: Int) {
    // Wraps the call in a composable lambda so it can be invoked with the caller's composer.
    // changed and defaults go unused, and 0 is passed.
    val image: @Composable () -> Unit = { NetworkImage(url, contentDescription, modifier, placeholder) }
    @Suppress("UNCHECKED_CAST")
    (image as (Composer, Int) -> Unit)(composer, 0)
}
