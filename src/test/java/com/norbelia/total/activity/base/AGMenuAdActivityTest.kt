/*
 * Checks which items the main screen's action-bar menu holds with and without a saved token, and
 * that items start their pages. mainScreenMenu opens a fresh MainActivity on each call and returns
 * the toolbar's menu once the looper has run. Login state comes from TokenManager as it stands
 * when the screen opens, so a token must be set before mainScreenMenu is called.
 */
package com.norbelia.total.activity.base

import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import com.norbelia.goggles.MainActivity
import com.norbelia.total.R
import com.norbelia.total.bean.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.open
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AGMenuAdActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun mainScreenMenu(): android.view.Menu {
        val main = open(Intent(app, MainActivity::class.java))
        // The action bar builds its menu on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The live menu of the toolbar with id action_bar, so later actions run on the real items.
        return main.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu
    }

    @Test
    fun theActionBarShowsTheSdkItemsAndNoScanWhenLoggedOut() {
        val menu = mainScreenMenu()
        assertNotNull(menu.findItem(R.id.ag_menu_main_vip))
        assertNotNull(menu.findItem(R.id.ag_menu_main_integral))
        assertNotNull(menu.findItem(R.id.ag_menu_main_about))
        // Null means the scan item was not added at all when logged out, not merely hidden.
        assertNull(menu.findItem(R.id.ag_menu_main_scan))
    }

    @Test
    fun scanShowsWhenLoggedIn() {
        // Set before the screen is opened, because the menu is built from the state at that time.
        TokenManager.setToken("a signed-in session")
        assertTrue(mainScreenMenu().findItem(R.id.ag_menu_main_scan).isVisible)
    }

    @Test
    fun anItemOpensItsPage() {
        val menu = mainScreenMenu()
        // Each action starts one activity, and nextStartedActivity takes them in order, so the
        // second read sees the About page.
        menu.performIdentifierAction(R.id.ag_menu_main_integral, 0)
        assertEquals("com.norbelia.total.activity.integral.IntegralActivity",
            shadowOf(app).nextStartedActivity.component!!.className)
        menu.performIdentifierAction(R.id.ag_menu_main_about, 0)
        assertEquals("com.norbelia.total.activity.AGAboutComposeActivity",
            shadowOf(app).nextStartedActivity.component!!.className)
    }
}
