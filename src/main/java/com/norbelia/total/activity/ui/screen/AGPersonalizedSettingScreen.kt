/*
 * Shows one switch row that keeps the personalized-push flag in the default MMKV store, with a
 * card of explanatory text below it. On first composition the screen reads the stored flag into
 * Compose state through isPersonalizedPush, which treats a missing key as on. A toggle updates
 * that state and writes the new value straight to MMKV, so the switch and the saved flag change
 * together. Other code reads the same flag through isPersonalizedPush.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.ui.compose.AGBack
import com.tencent.mmkv.MMKV

/** The personalized-push switch, kept on this device, over its description card. */
@Composable
fun AGPersonalizedSettingScreen() {
    // remember reads MMKV once per entry into composition, not on every recomposition. After that
    // the state drives the Switch, so a write to the key from elsewhere while this screen is open
    // does not show until the screen is composed again.
    var enabled by remember { mutableStateOf(isPersonalizedPush()) }
    AGBack(R.string.personalized_settings, content = {
        LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            item {
                Row(
                    Modifier.fillMaxWidth().padding(top = 16.dp).toggleable(enabled) {
                        enabled = it
                        MMKV.defaultMMKV().encode(KEY_PERSONALIZED_PUSH, it)
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(stringResource(R.string.personalized_push), Modifier.weight(1f))
                    // A null onCheckedChange makes the Switch display-only, so each tap is handled
                    // once, by the Row's toggleable.
                    Switch(checked = enabled, onCheckedChange = null)
                }
            }
            item {
                Spacer(Modifier.height(14.dp))
                Card(
                    Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f)),
                ) {
                    Text(
                        stringResource(R.string.personalized_push_desc),
                        Modifier.padding(16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.85f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                Spacer(Modifier.height(14.dp))
            }
            item { Spacer(Modifier.height(24.dp)) }
        }
    })
}

/**
 * This key is shared by the writer above and by isPersonalizedPush. Renaming it drops every stored
 * choice, and the flag falls back to the default, on.
 */
private const val KEY_PERSONALIZED_PUSH = "ag_personalized_push"

/** Whether pushes may be personalized (on unless the user turned it off). */
internal fun isPersonalizedPush(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_PERSONALIZED_PUSH, true)
