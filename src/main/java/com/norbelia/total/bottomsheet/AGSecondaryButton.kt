/*
 * Wraps OutlinedButton so all sheets share one size and shape. The caller's modifier comes first,
 * and full width and 46dp height are added after it.
 */
package com.norbelia.total.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The sheets' second-rank button: full width, outlined. */
@Composable
fun AGSecondaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // A 23dp corner radius is half the 46dp height, so the button's ends are fully round.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(46.dp),
        shape = RoundedCornerShape(23.dp),
        content = content
    )
}
