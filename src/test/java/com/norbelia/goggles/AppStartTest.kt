/*
 * Checks what starting the process leaves behind. The Application is the app's own class and the
 * SDK's AGBase holds that same instance as its context. The language chosen at startup has been
 * stored, and the activity the launcher intent names reaches RESUMED.
 */
package com.norbelia.goggles

import androidx.lifecycle.Lifecycle
import com.norbelia.total.AGBase
import com.norbelia.total.utils.MMKVUtils
import com.norbelia.total.bean.AGUILang
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.activityClass

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsAndLauncherResumes() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(MyApp::class.java, app.javaClass)
        assertSame(app, AGBase.mContext)
        // AnGuo.init stored the language it applied.
        assertEquals("default", MMKVUtils.get("ag_language", AGUILang::class.java)?.langIsoCode)

        // The launcher intent comes from the package manager, so the test follows the manifest
        // instead of naming an activity; the !! fails the test when there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(activityClass(launch), launch).setup()
        assertEquals(Lifecycle.State.RESUMED, (controller.get() as androidx.lifecycle.LifecycleOwner).lifecycle.currentState)
    }
}
