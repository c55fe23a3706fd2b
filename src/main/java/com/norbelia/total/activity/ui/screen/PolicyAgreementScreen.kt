/*
 * Draws a full-screen privacy agreement: a bold title, the policy text with appName filled in, and
 * two buttons that call onAgree or onUnAgree. The screen keeps no state of its own, and what
 * agreeing or refusing does is left to the caller's callbacks. The policy text takes the height
 * left over and scrolls within it, so the buttons stay on screen however long the text is.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R

/**
 * The first-start privacy agreement: what the app collects and why, then "agree and enter" and
 * "disagree".
 */
@Composable
fun PolicyAgreementScreen(appName: String, onAgree: () -> Unit, onUnAgree: () -> Unit) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                stringResource(R.string.privacy_policy_title),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(16.dp))
            // appName fills the format argument of privacy_policy_content, so that string resource
            // must take exactly one argument.
            Text(
                stringResource(R.string.privacy_policy_content, appName),
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(16.dp))
            // spacedBy puts 8 dp between the agree button and the disagree button.
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onAgree, modifier = Modifier.fillMaxWidth().height(48.dp)) {
                    Text(stringResource(R.string.agree_and_enter), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
                // Disagree is a low-emphasis TextButton in a muted colour, set below the filled
                // agree button.
                TextButton(onClick = onUnAgree, modifier = Modifier.fillMaxWidth()) {
                    Text(
                        stringResource(R.string.un_agree),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}
