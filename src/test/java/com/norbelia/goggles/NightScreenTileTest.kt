/*
 * Drives NightScreenService, the quick-settings tile, the way the system does: onStartListening
 * when the panel opens, onClick for each tap and onStopListening when the panel closes. The tile's
 * state is compared with NightScreenManager.INSTANCE. With overlay permission, a tap toggles the
 * overlay window and the notification together. Without it, a tap starts SplashActivity and turns
 * nothing on.
 */
package com.norbelia.goggles

import android.app.NotificationManager
import android.service.quicksettings.Tile
import com.norbelia.goggles.service.NightScreenService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import testing.FreshProcessRunner
import testing.idle
import testing.overlayWindows
import unnamed.NightScreenManager

@RunWith(FreshProcessRunner::class)
class NightScreenTileTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created once per test instance, and the tests call its lifecycle methods on it directly.
     */
    private val tileService = Robolectric.buildService(NightScreenService::class.java).create().get()

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun tappingTheTileTurnsTheNightScreenOnAndOff() {
        ShadowSettings.setCanDrawOverlays(true)
        // qsTile is read only after onStartListening, the span in which the platform lets a tile
        // update.
        tileService.onStartListening()
        assertEquals(Tile.STATE_INACTIVE, tileService.qsTile.state)

        // Each tap is followed by idle(), and then the enabled flag, window count, notification
        // count and tile state are compared.
        tileService.onClick()
        idle()
        assertTrue(NightScreenManager.INSTANCE.isEnabled)
        assertEquals(1, overlayWindows().size)
        assertEquals(1, notifications().size)
        assertEquals(Tile.STATE_ACTIVE, tileService.qsTile.state)

        tileService.onClick()
        idle()
        assertFalse(NightScreenManager.INSTANCE.isEnabled)
        assertTrue(overlayWindows().isEmpty())
        assertTrue(notifications().isEmpty())
        assertEquals(Tile.STATE_INACTIVE, tileService.qsTile.state)
        tileService.onStopListening()
    }

    @Test
    fun openingThePanelShowsTheStateSetElsewhere() {
        ShadowSettings.setCanDrawOverlays(true)
        // Turned on through the manager rather than the tile, before the panel opens, and
        // onStartListening must still show the tile as active.
        NightScreenManager.INSTANCE.enable(app)
        tileService.onStartListening()
        assertEquals(Tile.STATE_ACTIVE, tileService.qsTile.state)
        tileService.onStopListening()
    }

    @Test
    fun withoutOverlayPermissionTheTileOpensTheApp() {
        ShadowSettings.setCanDrawOverlays(false)
        tileService.onStartListening()
        tileService.onClick()
        idle()
        // The tap must have started an activity, and that activity must be the splash, while the
        // manager stays off and no window is added.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(NightScreenManager.INSTANCE.isEnabled)
        assertTrue(overlayWindows().isEmpty())
        tileService.onStopListening()
    }
}
