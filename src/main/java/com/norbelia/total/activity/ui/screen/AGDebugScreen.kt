/*
 * Shows the server addresses in use and a button that opens the environment switch dialog. The
 * dialog's callback raises the switches counter. The addresses are read from ServerUrlConfig and
 * are not state, so raising the counter is what makes the texts read them again.
 */
package com.norbelia.total.activity.ui.screen

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig

/** The debug page: the server addresses the SDK uses now, and the switch between the test and production servers. */
@Composable
fun AGDebugScreen() {
    // The switch dialog needs the hosting Activity, which is taken from the composition's context.
    val activity = LocalContext.current as Activity
    // Counts completed switches. The value is never shown; it is only read so that a change
    // redraws the texts.
    var switches by remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // Read again after each switch: the addresses are not state.
        switches.let {
            Text(stringResource(R.string.debug_go_url, ServerUrlConfig.overrideGoBaseUrl), style = MaterialTheme.typography.bodyMedium)
            Text(stringResource(R.string.debug_php_url, ServerUrlConfig.overridePhpBaseUrl), style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(16.dp))
        // The callback's two arguments are ignored, and any completed switch raises the counter by
        // one.
        Button(onClick = { AnGuo.showEnvSwitchDialog(activity) { _, _ -> switches++ } }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.switch_server_env))
        }
    }
}
