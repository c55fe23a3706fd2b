/*
 * Drives the two web-page activities under Robolectric, checking that each shows the given title,
 * loads the given URL and handles the back key. The first test starts from
 * AGWebPageUtils.openWebPage, builds WebViewActivity from the intent it recorded and loads a
 * second page through newIntent. The second builds WebViewX5Activity directly and checks the
 * toolbar's copy action and the exit on back. Both tests share one back KeyEvent.
 */
package com.norbelia.total.activity

import android.content.ClipboardManager
import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.norbelia.total.R
import com.norbelia.total.utils.AGWebPageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.allViews
import testing.texts

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reused for every press; it is handed straight to onKeyDown, not dispatched through the
     * window.
     */
    private val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)

    @Test
    fun aWebPageOpensWithItsTitleAndBackWalksItsHistoryBeforeClosing() {
        AGWebPageUtils.openWebPage(app, "https://example.org/a", "Help")
        // openWebPage only records the start on the application's shadow; building the activity
        // from that intent carries over the url and title extras it set.
        val opened = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup()
        val page = controller.get()
        assertTrue(page.texts().contains("Help"))
        assertEquals("https://example.org/a", shadowOf(page.mWebView).lastLoadedUrl)

        // Intent(opened) copies the first intent's extras, so only url changes and the title stays
        // "Help".
        controller.newIntent(Intent(opened).putExtra("url", "https://example.org/b"))
        assertEquals("https://example.org/b", shadowOf(page.mWebView).lastLoadedUrl)
        // The engine's history of the two pages (the shadow web view keeps none of its own).
        listOf("https://example.org/a", "https://example.org/b").forEach { shadowOf(page.mWebView).pushEntryToHistory(it) }
        // With two history entries the first back press goes back a page (one goBack) and the page
        // stays open; the second press finds no page to go back to and finishes.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals(1, shadowOf(page.mWebView).goBackInvocations)
        assertFalse(page.isFinishing)
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(page.isFinishing)
    }

    @Test
    fun theX5PageRunsOnTheSystemWebViewWithoutTheX5CoreAndCopiesItsAddress() {
        val intent = Intent(app, WebViewX5Activity::class.java).putExtra("url", "https://example.org/x5").putExtra("title", "Coupons")
        val page = Robolectric.buildActivity(WebViewX5Activity::class.java, intent).setup().get()
        assertTrue(page.texts().contains("Coupons"))
        // single() fails if the page holds no plain WebView or more than one.
        val systemView = page.window.decorView.allViews().filterIsInstance<WebView>().single()
        assertEquals("https://example.org/x5", shadowOf(systemView).lastLoadedUrl)

        // R.id.h is the page's toolbar; a click copies the loaded address to the clipboard and
        // shows the "Copied" toast.
        page.findViewById<Toolbar>(R.id.h).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("https://example.org/x5", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
        // No history was pushed for this view, so one back press finishes the page.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(page.isFinishing)
    }
}
