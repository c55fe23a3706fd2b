/*
 * Drives MainActivity's screen along its user paths. Every test goes from the launcher through the
 * agreement to the screen with startMainScreen. It then clicks visible texts or moves Compose
 * sliders, and checks the system settings, NightScreenManager's state, the windows laid over other
 * apps and the dialogs that open. Permissions for write settings, overlays and notifications are
 * set on Robolectric's shadows before or between steps. A return from a settings page is faked
 * with receiveResult, after which the screen reads the permission again. VIP is granted in the
 * middle of a test, so the same open screen is tried before and after.
 */
package com.norbelia.goggles

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.utils.AGV2UserUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import testing.FreshProcessRunner
import testing.StandInServerRule
import testing.activityClass
import testing.click
import testing.composeNodes
import testing.idle
import testing.launchApp
import testing.open
import testing.overlayWindows
import testing.texts
import testing.windowParams
import unnamed.NightScreenManager

/** The main screen's jobs, each from the launcher through the agreement to the screen MainActivity shows. */
@RunWith(FreshProcessRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class MainScreenTest {
    @get:Rule
    val standIn = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()
    private val resolver = app.contentResolver
    /**
     * This is a getter, so each use reads NightScreenManager.INSTANCE at that moment instead of a
     * value captured when the test object was built.
     */
    private val manager get() = NightScreenManager.INSTANCE

    /**
     * Requires the agreement to be the first page, as it is in a fresh process. Agreeing queues
     * MainActivity, whose intent is taken from the shadow application and then opened.
     */
    private fun startMainScreen(): Activity {
        open(launchApp()!!).click("Agree and enter")
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java, activityClass(next))
        return open(next)
    }

    /** Moves the [index]th slider on the screen to [value], as a drag that ends there does. */
    private fun Activity.slide(index: Int, value: Float) {
        // Sliders are found as Compose nodes that carry ProgressBarRangeInfo, in composition
        // order; the tests use index 0 for the brightness slider and 1 for the opacity slider.
        val slider = composeNodes().filter { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }[index]
        // SetProgress hands the value straight to the slider's change handler, and idle() then
        // lets the screen's handlers and recomposition run before anything is asserted.
        slider.config[SemanticsActions.SetProgress].action!!.invoke(value)
        idle()
    }

    private fun signInVip() {
        // A token plus a saved user with isVip true make the user count as VIP. Tests call this
        // after the screen is already open, so the gate is read at click time, not at startup.
        TokenManager.setToken("token")
        AGV2UserUtils.saveLoginParams(AGV2UserInfo(isVip = true))
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this uid and package; MODE_ERRORED is what the screen
     * reads as not allowed.
     */
    private fun setWriteSettings(allowed: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
    )

    /**
     * Null both when no dialog was shown and when the latest one is not an AlertDialog; the VIP
     * test relies on this to see that no chooser opened.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as? AlertDialog

    /**
     * Walks the dialog's whole view tree depth first, so the bars come back in layout order; the
     * colour test takes them as red, green and blue.
     */
    private fun seekBars(dialog: AlertDialog): List<SeekBar> {
        val found = mutableListOf<SeekBar>()
        fun collect(view: View) {
            if (view is SeekBar) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(dialog.window!!.decorView)
        return found
    }

    /**
     * android.R.id.message is the AlertDialog's message view; the !! fails the test if the dialog
     * has none.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** The windows laid over other apps (the night screen's and the floating ball), not the activity's own. */
    private fun overAppWindows() =
        overlayWindows().filter { it.windowParams().type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

    /**
     * The night screen's window is told apart from the floating ball by its ColorDrawable
     * background, and single fails unless exactly one such window exists.
     */
    private fun nightScreenWindow() = overAppWindows().single { it.background is ColorDrawable }

    /**
     * The overlay's ARGB colour: the alpha byte carries the opacity and the RGB is the chosen
     * colour, so 0xFFFF9800 at the default opacity reads 0x7FFF9800.
     */
    private fun overlayColor() = (nightScreenWindow().background as ColorDrawable).color

    /** The result the page started for a result comes back with. */
    private fun Activity.returnFrom(intent: Intent) {
        // The code is RESULT_OK even when the permission stays refused, so what the tests see
        // comes from the screen checking the permission again.
        shadowOf(this).receiveResult(intent, Activity.RESULT_OK, null)
        idle()
    }

    @Test
    fun brightnessSliderSetsTheSystemBrightness() {
        // Level 128 in mode 1, which Settings.System defines as automatic, so the screen starts
        // out showing the Auto label.
        Settings.System.putInt(resolver, "screen_brightness", 128)
        Settings.System.putInt(resolver, "screen_brightness_mode", 1)
        val screen = startMainScreen()
        assertTrue(screen.texts().containsAll(listOf("System brightness", "Auto")))

        screen.slide(0, 0.2f)

        // 0.2 on the slider is (0.2 - 0.01) / 0.99 of the way from the lowest level to the highest.
        val min = manager.getMinBrightness(app)
        val max = manager.getMaxBrightness(app, 0)
        // Math.round maps the fraction onto the device's range. With, say, min 1 and max 255 this
        // is round(1 + 0.1919 × 254) = round(49.75) = 50.
        val expected = Math.round(min + ((0.2f - 0.01f) / 0.99f) * (max - min))
        assertEquals(expected, Settings.System.getInt(resolver, "screen_brightness"))
        // Moving the slider switches to manual mode 0, which is why Auto disappears; the 20% label
        // shows the slider's position, not the stored level.
        assertEquals(0, Settings.System.getInt(resolver, "screen_brightness_mode"))
        assertTrue(screen.texts().contains("20%"))
        assertFalse(screen.texts().contains("Auto"))
    }

    @Test
    fun withoutWriteSettingsTheBrightnessCardAsksForIt() {
        // Refused before launch, so the brightness card shows its hint from the start.
        setWriteSettings(false)
        val screen = startMainScreen()
        screen.click("Tap to allow changing system settings")

        val explanation = latestDialog()!!
        assertEquals("Changes the brightness of the whole screen", explanation.message())
        // Confirming the explanation starts the system's write-settings page for this package, for
        // a result.
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settingsPage = shadowOf(screen).peekNextStartedActivityForResult().intent
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settingsPage.action)
        assertEquals("package:" + app.packageName, settingsPage.dataString)

        // The permission is granted while the user is away, so on return the screen drops the
        // hint.
        setWriteSettings(true)
        screen.returnFrom(settingsPage)
        assertFalse(screen.texts().contains("Tap to allow changing system settings"))
    }

    @Test
    fun refusingWriteSettingsLeavesTheBrightnessAndTheHint() {
        setWriteSettings(false)
        // A stored level that has to come through the refused drag unchanged.
        Settings.System.putInt(resolver, "screen_brightness", 150)
        val screen = startMainScreen()
        screen.slide(0, 0.9f)
        // The drag could not be applied: the explanation comes up, and the user goes to the page and back without it.
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        screen.returnFrom(shadowOf(screen).peekNextStartedActivityForResult().intent)

        assertEquals(150, Settings.System.getInt(resolver, "screen_brightness"))
        assertTrue(screen.texts().contains("Tap to allow changing system settings"))
    }

    @Test
    fun filterStaysOffWhenTheOverlayPermissionIsNotGiven() {
        // The overlay permission is refused and stays refused, so the return from the permission
        // page leaves the filter off.
        ShadowSettings.setCanDrawOverlays(false)
        val screen = startMainScreen()
        screen.click("Night filter")
        screen.returnFrom(shadowOf(screen).peekNextStartedActivityForResult().intent)

        assertFalse(manager.isEnabled())
        assertTrue(overAppWindows().isEmpty())
        // The extra options such as Lowest brightness are shown only while the filter is on.
        assertFalse(screen.texts().contains("Lowest brightness"))
    }

    @Test
    fun anEnabledFloatingBallIsShownAgainWhenTheScreenOpens() {
        ShadowSettings.setCanDrawOverlays(true)
        // The stored flag alone brings the ball back when the screen opens; a count of 1 also
        // shows that it is not added twice.
        MMKV.defaultMMKV().putBoolean("floatingBallEnabled", true)
        startMainScreen()
        assertEquals(1, overAppWindows().count { it.contentDescription == "Night filter on or off" })
    }

    @Test
    fun filterSwitchTurnsTheNightScreenOnAndOff() {
        ShadowSettings.setCanDrawOverlays(false)
        val screen = startMainScreen()
        screen.click("Night filter")
        // Without the overlay permission its settings page comes first.
        val permissionPage = shadowOf(screen).peekNextStartedActivityForResult().intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permissionPage.action)
        assertTrue(overAppWindows().isEmpty())

        // The permission is given while away; on return, the filter turns on by itself without a
        // second click.
        ShadowSettings.setCanDrawOverlays(true)
        screen.returnFrom(permissionPage)
        assertTrue(manager.isEnabled())
        // The default opacity is 50.0%: 0.5 × 255 = 127.5, cut to 127 = 0x7F, the same truncation
        // that gives 0x4C for 30%.
        assertEquals(0x7F000000, overlayColor())
        assertTrue(screen.texts().contains("Lowest brightness"))

        // A second click turns the filter off: its window goes and the options hide again.
        screen.click("Night filter")
        assertFalse(manager.isEnabled())
        assertTrue(overAppWindows().isEmpty())
        assertFalse(screen.texts().contains("Lowest brightness"))
    }

    @Test
    fun opacitySliderChangesTheOverlayAlpha() {
        ShadowSettings.setCanDrawOverlays(true)
        val screen = startMainScreen()
        // The opacity before any change, which is where the 0x7F alpha comes from.
        assertTrue(screen.texts().contains("50.0%"))

        screen.slide(1, 0.3f)

        // Moving it turns the filter on; 0.3 x 255 = 76.5 -> 0x4C.
        assertTrue(manager.isEnabled())
        assertEquals(0x4C000000, overlayColor())
        assertTrue(screen.texts().contains("30.0%"))
    }

    @Test
    fun theFreePresetApplies() {
        ShadowSettings.setCanDrawOverlays(true)
        // A stored screenColor is the colour the filter opens with; its RGB is joined with the
        // opacity's alpha.
        MMKV.defaultMMKV().putInt("screenColor", 0xFFFF9800.toInt())
        val screen = startMainScreen()
        screen.click("Night filter")
        assertEquals(0x7FFF9800, overlayColor())

        // Black is free: without VIP it resets the colour to opaque black, shown at the same
        // alpha.
        screen.click("Black")
        assertEquals(0xFF000000.toInt(), manager.getColor())
        assertEquals(0x7F000000, overlayColor())
    }

    @Test
    fun vipPresetsApplyOnlyForVip() {
        ShadowSettings.setCanDrawOverlays(true)
        val screen = startMainScreen()
        screen.click("Night filter")

        // The first click is made before sign-in, so the colour stays at the default black.
        screen.click("Amber")
        // Not VIP: the VIP gate stops it.
        assertEquals(0xFF000000.toInt(), manager.getColor())

        signInVip()
        // After sign-in, the same click goes through without reopening the screen.
        screen.click("Amber")
        assertEquals(0xFFFF9800.toInt(), manager.getColor())
        assertEquals(0x7FFF9800, overlayColor())
    }

    @Test
    fun customColourIsChosenInThePickerOnlyForVip() {
        ShadowSettings.setCanDrawOverlays(true)
        val screen = startMainScreen()
        screen.click("Custom")
        // Not VIP: no colour chooser opens.
        assertTrue(latestDialog()?.let { seekBars(it) }.isNullOrEmpty())

        signInVip()
        screen.click("Custom")
        val chooser = latestDialog()!!
        val channels = seekBars(chooser)
        // Each bar sets one channel byte, in order red, green, blue, so 0x12, 0x34 and 0x56 give
        // 0xFF123456, with alpha made opaque.
        channels[0].progress = 0x12
        channels[1].progress = 0x34
        channels[2].progress = 0x56
        // Confirming applies the colour; idle() runs the work the click posted before the
        // assertions.
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals(0xFF123456.toInt(), manager.getColor())
        // Choosing a colour turns the filter on.
        assertEquals(0x7F123456, overlayColor())
    }

    @Test
    fun extraOptionsForVip() {
        ShadowSettings.setCanDrawOverlays(true)
        Settings.System.putInt(resolver, "screen_brightness", 150)
        // Manual mode at level 150, so lowering to the minimum shows up in the stored level.
        Settings.System.putInt(resolver, "screen_brightness_mode", 0)
        val screen = startMainScreen()
        screen.click("Night filter")
        // VIP is given after the filter is on, and the filter stays on, so the options below stay
        // on screen.
        signInVip()

        screen.click("Lowest brightness")
        assertTrue(manager.isLowestBrightnessEnabled())
        // Lowest brightness writes the manager's minimum level into the system setting.
        assertEquals(manager.getMinBrightness(app), Settings.System.getInt(resolver, "screen_brightness"))

        screen.click("Keep screen on")
        // Keep screen on is a flag on the night screen's overlay window, not on the activity's
        // window.
        val keepOn = nightScreenWindow().windowParams().flags and
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, keepOn)

        screen.click("Filter notification")
        val explanation = latestDialog()!!
        assertEquals(
            "Shows a notification while the filter is on, to turn it off from anywhere", explanation.message()
        )
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming the explanation makes the activity request only POST_NOTIFICATIONS.
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The grant is made on the shadow and the result is delivered by hand; 0 in the results
        // array is PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        idle()
        // Once granted the option leaves the list.
        assertFalse(screen.texts().contains("Filter notification"))
    }

    @Test
    fun extraOptionsAreStoppedByTheVipGate() {
        ShadowSettings.setCanDrawOverlays(true)
        val screen = startMainScreen()
        screen.click("Night filter")

        // All three are tried without VIP, and none of them may take effect.
        screen.click("Lowest brightness")
        screen.click("Keep screen on")
        screen.click("Filter notification")

        assertFalse(manager.isLowestBrightnessEnabled())
        // Keep screen on is checked through its stored keepScreenOn flag, and the notification
        // option by the absence of any permission request.
        assertFalse(MMKV.defaultMMKV().getBoolean("keepScreenOn", false))
        assertNull(shadowOf(screen).lastRequestedPermission)
    }

    @Test
    fun floatingBallSwitchShowsAndHidesTheBall() {
        ShadowSettings.setCanDrawOverlays(false)
        val screen = startMainScreen()
        // VIP is given before the click, and the ball still has to go through the overlay
        // permission page first.
        signInVip()
        screen.click("Floating ball")
        val permissionPage = shadowOf(screen).peekNextStartedActivityForResult().intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permissionPage.action)

        ShadowSettings.setCanDrawOverlays(true)
        screen.returnFrom(permissionPage)
        val ball = overAppWindows().single { it.contentDescription == "Night filter on or off" }
        // Read afresh on each call, because the ball's background colour follows the filter's
        // state.
        fun ballColour() = (ball.background as GradientDrawable).color!!.defaultColor
        // The screen's switch turns the night screen on: the ball turns amber.
        screen.click("Night filter")
        assertTrue(manager.isEnabled())
        assertEquals(0xE6FFA000.toInt(), ballColour())
        // Tapping the ball turns it off: grey, and the screen's switch follows.
        ball.performClick()
        // The ball's click toggles the filter; idle() lets the screen's switch and options follow.
        idle()
        assertFalse(manager.isEnabled())
        assertEquals(0xB3757575.toInt(), ballColour())
        assertFalse(screen.texts().contains("Lowest brightness"))

        // Switching the option off removes the ball's window.
        screen.click("Floating ball")
        assertTrue(overAppWindows().none { it.contentDescription == "Night filter on or off" })
    }

    @Test
    fun accessibilityItemOpensTheAccessibilitySettings() {
        val screen = startMainScreen()
        // The accessibility settings page is started for a result, so it is found with
        // peekNextStartedActivityForResult.
        screen.click("Open accessibility settings")
        assertEquals(
            Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(screen).peekNextStartedActivityForResult().intent.action
        )
    }

    @Test
    fun tutorialVideosOpenTheVideoPlayer() {
        val screen = startMainScreen()
        screen.click("Basic tutorial")
        val basic = shadowOf(app).nextStartedActivity
        // Both tutorials open the SDK's video player by class name, with an android.resource URI
        // to a raw video in the uri extra.
        assertEquals("com.norbelia.total.activity.ui.activity.AGVideoPlayerActivity", basic.component!!.className)
        assertEquals("android.resource://${app.packageName}/${R.raw.basic_video}", basic.getStringExtra("uri"))

        screen.click("Quick start")
        assertEquals(
            "android.resource://${app.packageName}/${R.raw.quick_video}", shadowOf(app).nextStartedActivity.getStringExtra("uri")
        )
        // Each is a video a player can play: past its file-type box, a movie with a track.
        for (video in listOf(R.raw.basic_video, R.raw.quick_video)) {
            // ISO-8859-1 maps each byte to one char, so the file's bytes can be searched as text.
            assertTrue(String(app.resources.openRawResource(video).readBytes(), Charsets.ISO_8859_1).contains("moov"))
        }
    }
}
