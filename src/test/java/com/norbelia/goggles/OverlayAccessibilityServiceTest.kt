/*
 * Tests OverlayAccessibilityService without the settings screen. The service is created through
 * Robolectric, and its protected onServiceConnected is called by reflection in place of the user
 * turning it on. Connecting shows the overlay only when the manager's isEnabled flag is already
 * set. A configuration change passed to the service refits the existing overlay, and destroying
 * the service turns the night screen off.
 */
package com.norbelia.goggles

import com.norbelia.goggles.service.OverlayAccessibilityService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSettings
import testing.FreshProcessRunner
import testing.overlayWindows
import testing.windowParams
import unnamed.NightScreenManager

@RunWith(FreshProcessRunner::class)
class OverlayAccessibilityServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created but not yet connected; destroy() in the last test ends its lifecycle.
     */
    private val controller = Robolectric.buildService(OverlayAccessibilityService::class.java).create()

    @Before
    fun grantOverlay() = ShadowSettings.setCanDrawOverlays(true)

    /** What the system does once the user has turned the service on in the accessibility settings. */
    private fun connect() = OverlayAccessibilityService::class.java.getDeclaredMethod("onServiceConnected")
        .apply { isAccessible = true }.invoke(controller.get())

    @Test
    fun connectingShowsTheOverlayWhenTheNightScreenIsOn() {
        connect()
        // With the night screen off, connecting adds no window.
        assertTrue(overlayWindows().isEmpty())

        // The night screen was left on (as after the process was restarted): only the flag is set.
        NightScreenManager.INSTANCE.isEnabled = true
        connect()
        assertEquals(1, overlayWindows().size)
    }

    @Test
    fun configurationChangeRefitsTheOverlay() {
        RuntimeEnvironment.setQualifiers("w400dp-h800dp")
        NightScreenManager.INSTANCE.enable(app)
        val overlay = overlayWindows().single()
        assertTrue(overlay.windowParams().height > overlay.windowParams().width)

        RuntimeEnvironment.setQualifiers("+land")
        // Calls the service's own onConfigurationChanged, where the manager test sends
        // ACTION_CONFIGURATION_CHANGED instead, and the same window must be refitted either way.
        controller.get().onConfigurationChanged(app.resources.configuration)
        assertTrue(overlay.windowParams().width > overlay.windowParams().height)
    }

    @Test
    fun destroyingTheServiceStopsTheNightScreen() {
        NightScreenManager.INSTANCE.enable(app)
        // Destroying the service must also disable the manager and remove its window.
        controller.destroy()
        assertFalse(NightScreenManager.INSTANCE.isEnabled)
        assertTrue(overlayWindows().isEmpty())
    }
}
