// The file's class is named apart from the object AGPreferenceCheckboxKt that the composer-passing screens call.
@file:JvmName("AGPreferenceCheckboxes")

package com.norbelia.total.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A settings row: an optional icon, the [title] over the [summary], and a checkbox. Tapping the
 * row or the box reports the opposite of [checked]. Every caller leaves [flag] at its default; it
 * changes nothing.
 */
@Composable
fun AGPreferenceCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    title: String,
    summary: String,
    @Suppress("UNUSED_PARAMETER") flag: Boolean = false,
    @DrawableRes iconRes: Int? = null,
) {
    // A tap anywhere on the row toggles the value. The checkbox also calls onCheckedChange itself,
    // with the new value.
    Row(
        Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, the text starts right at the row's padding.
        if (iconRes != null) {
            Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
        }
        // weight(1f) gives the text the width that is left, which pushes the checkbox to the end.
        // Long text wraps instead of squeezing the box.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(summary, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** AGPreferenceCheckbox as the composer-passing screens call it: with the composer of their composition. */
object AGPreferenceCheckboxKt {
    /** A parameter whose bit is set in [defaults] (flag 16, iconRes 32) takes the composable's default. */
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun AGPreferenceCheckbox(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        title: String,
        summary: String,
        flag: Boolean,
        iconRes: Int?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Default-mask bits follow the parameter index: flag is index 4 (bit 16) and iconRes is
        // index 5 (bit 32). When a bit is set, the value passed in is only a placeholder.
        val body: @Composable () -> Unit = {
            com.norbelia.total.ui.compose.AGPreferenceCheckbox(
                checked, onCheckedChange, title, summary,
                if (defaults and 16 != 0) false else flag,
                if (defaults and 32 != 0) null else iconRes,
            )
        }
        @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
