/*
 * Builds the account page as one LazyColumn: a card for the signed-in user or for signing in, then
 * titled sections of rows. Each row is added by accountItem, which pairs a string resource title
 * with a click action and draws a divider below it. Each action either starts an SDK activity
 * through the local open helper or calls AGSettingPageUtils. The card reads the sign-in flag from
 * the activity's AGLoginViewModel.
 */
package com.norbelia.total.activity.ui.screen

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norbelia.total.AGBase
import com.norbelia.total.R
import com.norbelia.total.activity.AGAboutActivity
import com.norbelia.total.activity.AGDebugActivity
import com.norbelia.total.activity.AGLanguageComposeActivity
import com.norbelia.total.activity.AGMoreFunctionActivity
import com.norbelia.total.activity.jutuike.JutuikeActivity
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGScanUtils
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.AGLoginViewModel

/**
 * "My account": who is signed in (or the way to sign in), then the SDK's pages in three sections: VIP (VIP,
 * points), services (coupons, more functions, share) and system (language, about; the debug page in debug builds).
 */
@Composable
fun AGMyAccountScreen() {
    // The screen must be hosted in a FragmentActivity, because the view model lookup in
    // AccountCard and the utility calls both take it.
    val activity = LocalContext.current as FragmentActivity
    // Starts the given page with a plain explicit intent that carries no extras.
    fun open(page: Class<out Activity>) = activity.startActivity(Intent(activity, page))
    LazyColumn(Modifier.fillMaxWidth()) {
        item { AccountCard(activity) }
        item { AccountSectionHeader(stringResource(R.string.account_section_vip)) }
        accountItem(R.string.open_vip) { AGSettingPageUtils.openVip(activity) }
        // The row titled recommended_for_you opens the points page.
        accountItem(R.string.recommended_for_you) { AGSettingPageUtils.openIntegral(activity) }
        item { AccountSectionHeader(stringResource(R.string.account_section_services)) }
        accountItem(R.string.jutuike_all_coupons) { open(JutuikeActivity::class.java) }
        accountItem(R.string.more_functions) { open(AGMoreFunctionActivity::class.java) }
        accountItem(R.string.share_app) { AGSettingPageUtils.shareMyApp(activity) }
        item { AccountSectionHeader(stringResource(R.string.account_section_system)) }
        accountItem(R.string.language) { open(AGLanguageComposeActivity::class.java) }
        accountItem(R.string.about_us) { open(AGAboutActivity::class.java) }
        // The debug row is added only when AGBase.mDebug is set.
        if (AGBase.mDebug) {
            accountItem(R.string.debug_title) { open(AGDebugActivity::class.java) }
        }
    }
}

/**
 * The signed-in user's name and the scan entry; signed out, the way to sign in. It follows every sign-in and
 * sign-out through the login state that the login sheet shares with this activity.
 */
@Composable
private fun AccountCard(activity: FragmentActivity) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // ViewModelProvider with the activity as owner returns the activity-scoped
        // AGLoginViewModel, so every lookup here gets the same instance as anything else scoped to
        // that activity.
        if (ViewModelProvider(activity)[AGLoginViewModel::class.java].mIsLogin.value) {
            val user = AGV2UserUtils.getLoginParams()
            // The nickname is shown unless it is null or empty, and then the signed-in phone is
            // shown instead; for example, a nickname of "" shows the phone.
            Text(
                user?.nickname?.ifEmpty { null } ?: AGV2UserUtils.getLoginPhone(),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
            // The scan entry is offered only to a signed-in user.
            IconButton(onClick = { AGScanUtils.startScan(activity) }) {
                Icon(
                    painterResource(R.drawable.ic_scan_white),
                    contentDescription = stringResource(R.string.ag_scan_entry_title),
                    modifier = Modifier.size(22.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        } else {
            // When signed out, the card is a single tappable sign-in text that starts
            // AGLoginManager's login with this activity.
            Text(
                stringResource(R.string.login),
                modifier = Modifier.clickable { AGLoginManager.login(activity) }.padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/** The title over a section of the account page. */
@Composable
fun AccountSectionHeader(title: String) {
    Text(
        title,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Each call adds one lazy item holding the row and its divider, so the last row also ends with a
 * divider.
 */
private fun LazyListScope.accountItem(title: Int, onClick: () -> Unit) = item {
    ListItem(headlineContent = { Text(stringResource(title)) }, modifier = Modifier.clickable(onClick = onClick))
    HorizontalDivider()
}

/** The contact-us button of the account page's top bar. */
@Composable
fun ContactButton(onClick: () -> Unit) {
    // The icon carries the contact_us text as its content description for accessibility services.
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.Email, contentDescription = stringResource(R.string.contact_us))
    }
}
