/*
 * Exercises NightScreenManager.INSTANCE through Robolectric and checks each effect where the test
 * can see it: the overlay window and its layout params, MMKV keys, broadcast actions, the posted
 * notification and the Settings.System brightness values. Each test starts with overlay permission
 * granted and runs under FreshProcessRunner. Where a start goes through posted messages, idle()
 * runs the main looper before the assertions. The direct calls on the manager are checked without
 * idling.
 */
package com.norbelia.goggles

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Process
import android.provider.Settings
import android.view.WindowManager
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.utils.AGV2UserUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import testing.FreshProcessRunner
import testing.idle
import testing.overlayWindows
import testing.windowParams
import unnamed.NightScreenManager
import unnamed.NightScreenStarter

@RunWith(FreshProcessRunner::class)
class NightScreenManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = NightScreenManager.INSTANCE
    private val resolver = app.contentResolver

    @Before
    fun grantOverlay() = ShadowSettings.setCanDrawOverlays(true)

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Actions of the broadcasts the application has sent, in the order sent, so last() is the most
     * recent one.
     */
    private fun broadcastActions() = shadowOf(app).broadcastIntents.map { it.action }

    @Test
    fun turningTheFilterOnAndOff() {
        // Starts through NightScreenStarter rather than enable(app), and the checks come after
        // idle() runs whatever that start posted to the main looper.
        NightScreenStarter.start(app)
        idle()
        // single() also fails the test if the start added more than one overlay window.
        val overlay = overlayWindows().single()
        // At first: black at half opacity.
        assertEquals(0x7F000000, (overlay.background as ColorDrawable).color)
        assertTrue(MMKV.defaultMMKV().getBoolean("showNightScreenLayer", false))
        // The latest broadcast must be "active", and the notification's title is read from the
        // standard android.title extra.
        assertEquals("active", broadcastActions().last())
        assertEquals(app.getString(R.string.night_screen_on), notifications().single().extras.getString("android.title"))

        // disable() must undo all four effects: the window, the stored flag, a broadcast and the
        // notification.
        manager.disable()
        idle()
        assertTrue(overlayWindows().isEmpty())
        assertFalse(MMKV.defaultMMKV().getBoolean("showNightScreenLayer", true))
        // Only checks that "inactive" was sent at some point, not that it was the last broadcast.
        assertTrue("inactive" in broadcastActions())
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun alphaAndColourAreAppliedLiveAndKept() {
        manager.enable(app)
        // The overlay already exists after enable(app), so the new colour and alpha are checked on
        // the live window without idling.
        manager.setColor(0xFFFF0000.toInt())
        manager.setAlpha(0.3f)
        // 0.3 x 255 = 76.5, cut to 0x4C in the top byte; the colour's own alpha is dropped.
        assertEquals(0x4CFF0000, (overlayWindows().single().background as ColorDrawable).color)
        // Both values are also stored: the alpha as given, and the colour with its own full alpha
        // intact.
        assertEquals(0.3f, MMKV.defaultMMKV().getFloat("screenAlpha", 0f))
        assertEquals(0xFFFF0000.toInt(), MMKV.defaultMMKV().getInt("screenColor", 0))
    }

    @Test
    fun keepScreenOnOnlyForVip() {
        manager.enable(app)
        manager.setKeepScreenOnEnabled(true)
        // A lambda, so that each call reads the overlay's current flags; the result is either 0 or
        // FLAG_KEEP_SCREEN_ON.
        val flags = { overlayWindows().single().windowParams().flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON }
        // Without a signed-in VIP the request is stored, but the window flag stays clear.
        assertEquals(0, flags())
        assertTrue(MMKV.defaultMMKV().getBoolean("keepScreenOn", false))

        // A signed-in VIP, as the SDK keeps one.
        TokenManager.setToken("token")
        AGV2UserUtils.saveLoginParams(AGV2UserInfo(isVip = true))
        // The same call after sign-in now sets the flag on the existing overlay.
        manager.setKeepScreenOnEnabled(true)
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, flags())
    }

    @Test
    fun configurationChangeRefitsTheOverlay() {
        // Starts at 400 by 800 dp, so the overlay is first laid out taller than wide.
        RuntimeEnvironment.setQualifiers("w400dp-h800dp")
        manager.enable(app)
        val overlay = overlayWindows().single()
        // "+land" switches the current configuration to landscape and keeps the other qualifiers.
        RuntimeEnvironment.setQualifiers("+land")
        app.sendBroadcast(Intent(Intent.ACTION_CONFIGURATION_CHANGED))
        idle()
        // The overlay checked is the one captured before the change, so this holds only if that
        // window's params are changed in place.
        assertTrue(overlay.windowParams().width > overlay.windowParams().height)
    }

    @Test
    fun lowestBrightnessIsForcedWhileOnAndRestoredAfter() {
        // Brightness 150 in automatic mode (1): the values the manager must restore later.
        Settings.System.putInt(resolver, "screen_brightness", 150)
        Settings.System.putInt(resolver, "screen_brightness_mode", 1)
        manager.setLowestBrightness(true, false)

        manager.enable(app)
        // While the filter is on, brightness drops to getMinBrightness(app) and the mode to manual
        // (0), and isAtLowestBrightness reports it.
        assertEquals(manager.getMinBrightness(app), Settings.System.getInt(resolver, "screen_brightness"))
        assertEquals(0, Settings.System.getInt(resolver, "screen_brightness_mode"))
        assertTrue(manager.isAtLowestBrightness)

        // Turning the filter off restores both the saved level and automatic mode.
        manager.disable()
        assertEquals(150, Settings.System.getInt(resolver, "screen_brightness"))
        assertEquals(1, Settings.System.getInt(resolver, "screen_brightness_mode"))
    }

    @Test
    fun brightnessRaisedWhileOnIsLeftAlone() {
        Settings.System.putInt(resolver, "screen_brightness", 150)
        Settings.System.putInt(resolver, "screen_brightness_mode", 1)
        manager.setLowestBrightness(true, false)
        manager.enable(app)

        // The user raises brightness while the filter is on, so disable keeps 200 rather than
        // writing back 150, yet it still restores automatic mode.
        Settings.System.putInt(resolver, "screen_brightness", 200)
        manager.disable()
        assertEquals(200, Settings.System.getInt(resolver, "screen_brightness"))
        assertEquals(1, Settings.System.getInt(resolver, "screen_brightness_mode"))
    }

    @Test
    fun withoutWriteSettingsBrightnessIsUntouched() {
        // Denies this app the WRITE_SETTINGS app op.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        Settings.System.putInt(resolver, "screen_brightness", 150)
        Settings.System.putInt(resolver, "screen_brightness_mode", 1)
        manager.setLowestBrightness(true, false)
        manager.enable(app)
        // Enabling leaves brightness at 150, and setSystemBrightness reports the failed write with
        // false.
        assertEquals(150, Settings.System.getInt(resolver, "screen_brightness"))
        assertFalse(manager.setSystemBrightness(app, 0.2f))
        assertEquals(150, Settings.System.getInt(resolver, "screen_brightness"))
    }

    @Test
    fun sliderProgressAndSystemBrightnessMapBothWays() {
        Settings.System.putInt(resolver, "screen_brightness_mode", 1)
        // Mode 1 counts as automatic brightness.
        assertTrue(manager.isAutoBrightness(app))

        // Setting a slider fraction succeeds and switches the mode to manual.
        assertTrue(manager.setSystemBrightness(app, 0.505f))
        assertFalse(manager.isAutoBrightness(app))
        // The tolerance is one brightness level on the scale from getMinBrightness to
        // getMaxBrightness(app, 0), because the fraction is stored as a whole level.
        val step = 1f / (manager.getMaxBrightness(app, 0) - manager.getMinBrightness(app))
        assertEquals(0.505f, manager.getSystemBrightness(app), step)
    }

    @Test
    fun brightnessAboveTheKnownMaximumRaisesTheScale() {
        // A level within the default scale, such as 200, keeps the maximum at 255; a level above
        // it, such as 1500, raises the maximum to 2047.
        assertEquals(255, manager.getMaxBrightness(app, 200))
        assertEquals(2047, manager.getMaxBrightness(app, 1500))
        // A stored level of 2047 reads back as exactly 1, the top of the slider.
        Settings.System.putInt(resolver, "screen_brightness", 2047)
        assertEquals(1f, manager.getSystemBrightness(app), 0f)
    }
}
