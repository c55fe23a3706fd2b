/*
 * Checks that AppTracker keeps VIP events it could not send and sends them with a later flush, and
 * that events carry the platform value stored on the device.
 */
package com.norbelia.total.tracker

import com.norbelia.total.utils.MMKVUtils
import com.norbelia.total.utils.PackageMappingUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StandInServerRule

@RunWith(RobolectricTestRunner::class)
class AppTrackerTest {
    @get:Rule
    val standIn = StandInServerRule()

    @Test
    fun eventsKeptWhileOfflineAreSentByTheFlush() {
        val server = standIn.server
        // The port is kept so the server can restart at the same address the app was already
        // given.
        val port = server.port()
        server.stop()
        runBlocking { AppTracker.trackVipEvent("pay_fail", payMethod = "alipay", extras = mapOf("status" to "4000")).join() }

        server.start(port)
        // Nothing reached the server while it was down.
        assertTrue(server.events().isEmpty())
        val app = RuntimeEnvironment.getApplication()
        runBlocking { AppTracker.flushOfflinePendingEvents(app).join() }
        // The second flush must send nothing more; single() fails if the event arrived twice.
        runBlocking { AppTracker.flushOfflinePendingEvents(app).join() }
        val event = server.events().single()
        assertEquals("pay_fail", event["event"].asString)
        assertEquals("4000", event["params"].asJsonObject["status"].asString)
    }

    @Test
    fun eventsCarryThePlatformKeptOnTheDevice() {
        // A new process: nothing in memory, the platform an earlier run kept (setExplicitPlatform) on the device.
        PackageMappingUtils.INSTANCE.clearPackageMapping()
        MMKVUtils.put(PackageMappingUtils.EXPLICIT_PLATFORM, "harmony")
        runBlocking { AppTracker.trackVipEvent("pay_cancel", payMethod = "alipay").join() }
        // The in-memory mapping was cleared, so this value can only come from what was stored in
        // MMKV.
        assertEquals("harmony", standIn.server.events().single()["platform"].asString)
    }
}
