/*
 * Opens three screens with different bar setups and checks whether each has a support action bar
 * and what colours its window gives the status and navigation bars. start casts the opened
 * activity to AppCompatActivity, so every class passed to it must be one, or the cast throws.
 */
package com.norbelia.total.activity.base

import android.content.Intent
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import com.norbelia.goggles.MainActivity
import com.norbelia.goggles.SplashActivity
import com.norbelia.total.R
import com.norbelia.total.activity.PolicyAgreementActivity
import com.norbelia.total.ui.COLOR_MAIN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.idle
import testing.open

@RunWith(RobolectricTestRunner::class)
class ActionBarAndStatusBarTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start(activity: Class<*>) = open(Intent(app, activity)) as AppCompatActivity

    @Test
    fun whiteActionBarShowsABarInTheMainColour() {
        val main = start(MainActivity::class.java)
        assertTrue(main.supportActionBar!!.isShowing)
        // Compared with the color_main resource resolved on the application context.
        assertEquals(ContextCompat.getColor(app, R.color.color_main), main.window.statusBarColor)
    }

    @Test
    fun justStatusBarHasNoActionBarAndTheThemeColoursTheStatusBar() {
        val agreement = start(PolicyAgreementActivity::class.java)
        // Pending main-looper work runs first, so a colour the page sets after it first draws is
        // in place when it is read.
        idle()
        assertNull(agreement.supportActionBar)
        // AGThemeCompose, light scheme: the status bar takes the primary colour.
        assertEquals(COLOR_MAIN.toArgb(), agreement.window.statusBarColor)
    }

    @Test
    fun fullScreenDrawsUnderTransparentBars() {
        val splash = start(SplashActivity::class.java)
        assertNull(splash.supportActionBar)
        // Both bars must be transparent for the splash to draw under them.
        assertEquals(Color.TRANSPARENT, splash.window.statusBarColor)
        assertEquals(Color.TRANSPARENT, splash.window.navigationBarColor)
    }
}
