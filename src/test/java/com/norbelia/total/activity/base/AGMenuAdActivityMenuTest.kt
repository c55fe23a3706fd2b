/*
 * Opens the main screen, waits for the action bar to build its menu, then checks how many items
 * the toolbar's ActionMenuView shows and that the VIP item starts AGVipActivity. The 100 ms idle
 * on the main looper must come before the toolbar is read, or its menu is not yet there.
 */
package com.norbelia.total.activity.base

import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.norbelia.goggles.MainActivity
import com.norbelia.total.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.open
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AGMenuAdActivityMenuTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theMainScreenShowsTheMenuAndItsVipItemOpensTheVipPage() {
        val main = open(Intent(app, MainActivity::class.java))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val toolbar = main.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)
        // Exactly one ActionMenuView must be a direct child of the toolbar, or single() throws.
        val shown = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ActionMenuView>().single()
        // VIP, AI, gift always in the bar; my account where there is room or in the overflow.
        assertTrue("items in the bar: ${shown.childCount}", shown.childCount >= 3)

        // Runs the item as a tap would, with no flags; the started activity is then read off the
        // application's shadow.
        toolbar.menu.performIdentifierAction(R.id.ag_menu_main_vip, 0)
        assertEquals("com.norbelia.total.activity.vip.AGVipActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }
}
