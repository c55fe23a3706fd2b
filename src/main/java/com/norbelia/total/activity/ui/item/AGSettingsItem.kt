/*
 * Draws one row of a settings list from an AGAboutBean. The bean gives the icon resource, the
 * title, an optional status text and the action run when the row is tapped.
 */
package com.norbelia.total.activity.ui.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.bean.AGAboutBean

/** A settings row: icon, title, the optional status text and an arrow; a tap runs the bean's action. */
@Composable
fun AGSettingsItem(bean: AGAboutBean) {
    // clickable comes before padding, so the whole padded row reacts to a tap, not just its
    // content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { bean.aGActivityRunnable() }
            .padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(bean.icon),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(14.dp))
        // The title takes all free width with weight 1, which pushes the status text and the arrow
        // to the end; a long title wraps instead of pushing them out.
        Text(bean.title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        // With no status text, nothing is drawn between the title and the arrow.
        bean.getInfo?.let {
            Text(it, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
