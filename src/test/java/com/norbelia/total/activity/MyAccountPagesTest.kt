/*
 * Covers the account hub that the menu opens by class name, together with the pages reached from
 * it. It checks the listed entries, that Language opens its page and that Contact us starts a
 * chooser around a SENDTO intent. Signing in through the sheet must replace the Sign in entry with
 * the user. The About page must show server-supplied texts and download the market APK. On the
 * debug page, ServerUrlConfig.overrideGoBaseUrl is read before and after switching to production,
 * and the page text must follow.
 */
package com.norbelia.total.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandInServerRule
import testing.activityClass
import testing.awaitUntil
import testing.click
import testing.clickDescribed
import testing.open
import testing.scrollTo
import testing.signInThroughSheet
import testing.texts

/** The SDK's account hub (the menu's "my account"), its About page and its debug page. */
@RunWith(RobolectricTestRunner::class)
class MyAccountPagesTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()

    /** The account page as the SDK's menu opens it. */
    private fun openAccount() = open(Intent().setClassName(app, "com.norbelia.total.activity.AGAboutComposeActivity"))

    @Test
    fun myAccountListsTheSdkPagesAndContactsTheDevelopers() {
        val account = openAccount()
        assertTrue(account.texts().containsAll(listOf("My account", "Sign in", "VIP", "Open VIP", "Services", "More functions")))
        // The lower rows are scrolled into view before they are read or clicked.
        account.scrollTo("Debug")
        assertTrue(account.texts().containsAll(listOf("System", "Language", "About us")))

        account.click("Language")
        assertEquals(AGLanguageComposeActivity::class.java, activityClass(shadowOf(app).nextStartedActivity))
        account.clickDescribed("Contact us")
        val chooser = shadowOf(app).nextStartedActivity
        // The chooser carries the actual intent in EXTRA_INTENT, and that intent is a SENDTO.
        assertEquals(Intent.ACTION_SENDTO, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }

    @Test
    fun signingInFromTheAccountPageShowsTheUserThere() {
        standIn.server.addUser("13800138021", "", "secret12")
        // The page is cast so the sign-in sheet can be driven on it.
        val account = openAccount() as FragmentActivity
        account.click("Sign in")
        account.signInThroughSheet("13800138021", "secret12")
        assertTrue(account.texts().contains("User 8021"))
        // After sign-in the page shows the user and no longer offers Sign in.
        assertFalse(account.texts().contains("Sign in"))
    }

    @Test
    fun aboutShowsTheAppAndItsServerRecordAndTheMarketButtonDownloadsTheMarket() {
        openAccount().run { scrollTo("About us"); click("About us") }
        val about = open(shadowOf(app).nextStartedActivity)
        // This text comes from the server, so the test waits for it before checking the rest.
        awaitUntil { "Night screen filter" in about.texts() }
        assertTrue(about.texts().containsAll(listOf("About us", "Night Goggles", "Version 1.0", "Newest version: 1.0.0")))

        about.click("Rate us in the app store")
        // The download intent is started only after some work has run, hence the wait.
        awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val download = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://files.example/apk/market.apk", download.dataString)
    }

    @Test
    fun theDebugPageSwitchesTheServerEnvironment() {
        val account = openAccount()
        account.scrollTo("Debug")
        account.click("Debug")
        val debug = open(shadowOf(app).nextStartedActivity)
        // The current override is read first, so the switch can be shown to change it.
        val before = ServerUrlConfig.overrideGoBaseUrl
        assertTrue(debug.texts().contains("Account server: $before"))

        debug.click("Switch server environment")
        debug.click("Switch to production")
        assertEquals("https://go.service.example", ServerUrlConfig.overrideGoBaseUrl)
        assertNotEquals(before, ServerUrlConfig.overrideGoBaseUrl)
        // The page's text follows the new override without being reopened.
        assertTrue(debug.texts().contains("Account server: https://go.service.example"))
    }
}
