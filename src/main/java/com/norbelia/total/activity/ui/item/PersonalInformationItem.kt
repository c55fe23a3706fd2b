/*
 * Lays out one row of the profile card. The plain function PersonalInformationItem runs the
 * composable PersonalInformationRow in the Composer its caller passes. The row shows the label
 * with an optional subtitle, the caller's content at the end and, for rows with an action, an
 * arrow.
 */
package com.norbelia.total.activity.ui.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A row of the profile card: [label], then [content] (the value) at the end, and an arrow unless
 * [hideArrow] (a row without an action). [subtitle], when set, is shown under the label. Called by
 * the profile screen with its composer.
 */
fun PersonalInformationItem(
    label: String,
    content: (RowScope, Composer, Int) -> Any?,
    subtitle: String?,
    onClick: () -> Unit,
    hideArrow: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // The row is wrapped in a composable lambda so it can be invoked with the caller's composer;
    // changed and defaults are not used, and 0 is passed in their place.
    val body: @Composable () -> Unit = { PersonalInformationRow(label, content, subtitle, onClick, hideArrow) }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun PersonalInformationRow(
    label: String,
    content: (RowScope, Composer, Int) -> Any?,
    subtitle: String?,
    onClick: () -> Unit,
    hideArrow: Boolean
) {
    // With hideArrow set, the row is not clickable, so onClick never runs for a row that shows no
    // arrow.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !hideArrow, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label and subtitle share the free width, which puts the content at the end, next to
        // the arrow.
        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Text(label, style = MaterialTheme.typography.bodyLarge)
            subtitle?.let {
                Spacer(Modifier.width(6.dp))
                Text(it, style = MaterialTheme.typography.bodySmall)
            }
        }
        // content gets this RowScope and the current composer, so it can use Row modifiers such as
        // weight; its return value is dropped.
        content(this, currentComposer, 0)
        if (!hideArrow) {
            Spacer(Modifier.width(4.dp))
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
