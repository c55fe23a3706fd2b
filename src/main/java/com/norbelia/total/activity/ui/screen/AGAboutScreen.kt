/*
 * Builds the About page as one scrolling column. The app's icon and installed version are read
 * once and kept with remember, and the name comes from AppUtils. The newest version and the
 * description come from the AdminParams passed in, and each is shown only when not empty. The
 * store button only calls onMarketClick, which does nothing by default.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.norbelia.total.R
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.utils.AppIconUtils
import com.norbelia.total.utils.AppUtils

/**
 * The About page: the app's icon, name and installed version, then what the server's record says of it (its
 * description and newest version), and the button to the app's page in the store.
 */
@Composable
fun AGAboutScreen(adminParams: AdminParams, onMarketClick: () -> Unit = {}) {
    val context = LocalContext.current
    // The icon drawable is drawn once into a 192 by 192 bitmap, kept across recompositions and
    // shown at 72 dp.
    val icon = remember { AppIconUtils.getAppIcon(context).toBitmap(192, 192).asImageBitmap() }
    // versionName may be null on the package info; in that case the version line gets an empty
    // string.
    val version = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
    // The scroll comes before the padding, so the 24 dp padding scrolls along with the content.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(24.dp))
        Image(icon, contentDescription = null, modifier = Modifier.size(72.dp))
        Spacer(Modifier.height(12.dp))
        Text(AppUtils.getAppName(context), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.about_version, version), style = MaterialTheme.typography.bodyMedium)
        // An empty version_name hides the newest-version line. The same holds for app_desc below,
        // whose spacer is hidden with it.
        if (adminParams.version_name.isNotEmpty()) {
            Text(
                stringResource(R.string.about_latest_version, adminParams.version_name),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        if (adminParams.app_desc.isNotEmpty()) {
            Spacer(Modifier.height(16.dp))
            Text(adminParams.app_desc, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
        Spacer(Modifier.height(32.dp))
        Button(onClick = onMarketClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.about_market))
        }
    }
}
