/*
 * Drives AGWeatherActivity against the server of StandInServerRule, with location permission and
 * location fixes simulated through Robolectric shadows. Before each test, the privacy agreement is
 * stored as accepted, the SDK is initialised and its startup provider is run. The page asks for
 * location when it has no permission, shows a DialogX WaitDialog while loading, fills its binding
 * from the weather answer and loads again for a new fix. A failure of the first load and a failure
 * of a fix-driven load each end in a toast and a closed loading dialog.
 */
package com.norbelia.total.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.FreshProcessRunner
import testing.StandInServerRule
import testing.awaitUntil
import testing.open
import testing.runStartupProvider
import testing.texts

/** Fresh process per test: opening the page schedules the SDK's weather job on the app's WorkManager. */
@RunWith(FreshProcessRunner::class)
class AGWeatherActivityTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Order matters, because the request is compared with assertArrayEquals.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Before
    fun agreedAndStarted() {
        MMKV.defaultMMKV().encode("agree_privacy", true)
        AnGuo.initSdk(app)
        runStartupProvider()
    }

    private fun openWeather() = open(Intent(app, AGWeatherActivity::class.java)) as AGWeatherActivity

    /**
     * The city shown on the page, empty until a weather answer has been displayed.
     */
    private fun AGWeatherActivity.city() = binding.tvCity.text.toString()

    /** Whether the page's loading dialog is up (DialogX keeps it among its running dialogs until dismissed). */
    private fun loading() = BaseDialog.getRunningDialogList().any { it is WaitDialog }

    /**
     * A GPS fix stamped with the current time.
     */
    private fun fix(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
    }

    /**
     * simulateLocation hands the fix to the listeners registered with the page's LocationManager.
     */
    private fun AGWeatherActivity.locate(latitude: Double, longitude: Double) =
        shadowOf(getSystemService(LocationManager::class.java)).simulateLocation(fix(latitude, longitude))

    @Test
    fun asksForLocationThenShowsTheCityWeather() {
        val page = openWeather()
        // Without permission, opening the page requests both location permissions and shows no
        // city yet.
        val request = shadowOf(page).lastRequestedPermission
        assertArrayEquals(location, request.requestedPermissions)
        assertEquals("", page.city())

        // Grants the permissions in the shadow, then delivers the result by hand, as the system
        // would after the dialog.
        shadowOf(app).grantPermissions(*location)
        page.onRequestPermissionsResult(request.requestCode, location, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        // Loading starts at once and is dismissed once Beijing is shown.
        assertTrue(loading())
        awaitUntil { page.city() == "Beijing" }
        assertFalse(loading())
        with(page.binding) {
            // These values come from the first load, made before any fix, and that load leaves the
            // detail row hidden.
            assertEquals("21", tvTemp.text.toString())
            assertEquals("Sunny", tvWeather.text.toString())
            assertEquals("Temperature：12℃ - 25℃", tvTempRange.text.toString())
            // Only the time at the end of the date line is fixed, and the date before it is not
            // checked.
            assertTrue(tvDate.text.toString().endsWith(" | 08:00"))
            assertEquals(View.GONE, llWeatherDetail.visibility)
        }
        assertTrue(page.texts().containsAll(listOf("Weather", "Beijing", "Refresh")))
    }

    @Test
    fun aLocationFixShowsThatPlaceWithItsDetails() {
        // Permission is granted before opening, so the first load starts without a request.
        shadowOf(app).grantPermissions(*location)
        val page = openWeather()
        awaitUntil { page.city() == "Beijing" }

        // A fix at 31.2, 121.5 replaces the city with Shanghai and shows the detail row with air
        // quality and wind.
        page.locate(31.2, 121.5)
        awaitUntil { page.city() == "Shanghai" }
        with(page.binding) {
            assertEquals("24", tvTemp.text.toString())
            assertEquals("Cloudy", tvWeather.text.toString())
            assertEquals(View.VISIBLE, llWeatherDetail.visibility)
            assertEquals("Air quality：35", tvAir.text.toString())
            assertEquals("SE Level 2 9km/h", tvWind.text.toString())
        }
    }

    @Test
    fun refusingLocationShowsWhyNoWeather() {
        val page = openWeather()
        val request = shadowOf(page).lastRequestedPermission
        // With both permissions denied, one toast gives the reason and the city stays empty.
        page.onRequestPermissionsResult(request.requestCode, location, IntArray(2) { PackageManager.PERMISSION_DENIED })
        awaitUntil { ShadowToast.shownToastCount() == 1 }
        assertEquals(app.getString(R.string.weather_permission_denied), ShadowToast.getTextOfLatestToast())
        assertEquals("", page.city())
    }

    @Test
    fun serverErrorsOfBothLoadsAreToastedAndEndTheLoading() {
        shadowOf(app).grantPermissions(*location)
        // With the server stopped, both loads below fail.
        standIn.server.stop()
        val page = openWeather()
        // The first load fails with the network-error toast and ends the loading dialog.
        awaitUntil { ShadowToast.shownToastCount() == 1 }
        assertEquals(app.getString(R.string.network_error_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(loading())
        assertEquals("", page.city())

        // A later fix starts a second load, which fails the same way and adds a second toast.
        page.locate(45.8, 126.5)
        awaitUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals(app.getString(R.string.network_error_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(loading())
        assertEquals("", page.city())
    }
}
