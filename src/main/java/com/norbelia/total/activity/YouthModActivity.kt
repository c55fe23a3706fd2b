/*
 * Stores the youth-mode flag in the default MMKV store and gives it a settings page with a single
 * switch. The page reads the flag once into Compose state. Each toggle updates that state so the
 * switch redraws, and writes the new value at once, so the companion's isYouthMode sees it from
 * any screen.
 */
package com.norbelia.total.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGThemeCompose
import com.tencent.mmkv.MMKV

/** Youth mode: a switch kept on this device; pages with paid or promoted content check [isYouthMode]. */
class YouthModActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AGThemeCompose {
                // remember keeps the value it read across recompositions, so the flag is read
                // again only when the content is composed afresh, for example after the activity
                // is recreated.
                var enabled by remember { mutableStateOf(isYouthMode()) }
                AGBack(R.string.youth_mode, content = {
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text(stringResource(R.string.youth_mode), Modifier.weight(1f))
                            // Both steps are needed: updating the state alone would move the
                            // switch without saving the value, and writing alone would leave the
                            // switch showing the old value.
                            Switch(checked = enabled, onCheckedChange = {
                                enabled = it
                                setYouthMode(it)
                            })
                        }
                        Spacer(Modifier.height(8.dp))
                        Text(stringResource(R.string.youth_mode_desc), style = MaterialTheme.typography.bodySmall)
                    }
                })
            }
        }
    }

    companion object {
        private const val KEY_YOUTH_MODE = "ag_youth_mode"

        @JvmStatic
        fun isYouthMode(): Boolean = MMKV.defaultMMKV().decodeBool(KEY_YOUTH_MODE, false)

        @JvmStatic
        fun setYouthMode(enabled: Boolean) {
            MMKV.defaultMMKV().encode(KEY_YOUTH_MODE, enabled)
        }
    }
}
