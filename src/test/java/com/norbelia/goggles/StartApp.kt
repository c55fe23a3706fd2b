package com.norbelia.goggles

import android.content.Intent
import android.os.Looper
import com.norbelia.total.AGBase
import com.norbelia.total.AnGuo
import com.norbelia.total.activity.PolicyAgreementActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import testing.activityClass
import testing.click
import testing.texts
import testing.useServer
import java.time.Duration

/**
 * Starts the program in Robolectric as a launcher would and prints what it shows (README: "Start").
 * Not part of the test run: its name matches no test pattern.
 * -Dstandin.url=URL points the app at a running stand-in server; -Dstandin.url=start starts one in this process.
 * -Dstart.agree=true accepts the privacy agreement when it is shown, so that the run goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // An unset property reads as empty, meaning no server.
        val standIn = System.getProperty("standin.url").orEmpty()
        val agree = System.getProperty("start.agree") == "true"
        // Only -Dstandin.url=start starts a server in this process; it is stopped after the loop.
        val server = if (standIn == "start") StandInServer().also { it.start(0) } else null
        (server?.baseUrl() ?: standIn.ifEmpty { null })?.let {
            useServer(it)
            println("Server: $it")
        }
        println("Application: ${app.javaClass.name}, SDK context set: ${AGBase.mContext === app}, " +
            "SDK initialised (after consent): ${AnGuo.isSdkInitialized}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get()
        while (true) {
            println("Activity: ${activity.javaClass.name}, resumed")
            println("Screen: ${activity.texts()}")
            // The splash moves on once its animation has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS))
            if (agree && activity is PolicyAgreementActivity) {
                println("Agreeing (-Dstart.agree=true)")
                // Found by the SDK's own string resource, so it matches the button text whatever
                // it is set to.
                activity.click(activity.getString(com.norbelia.total.R.string.agree_and_enter))
            }
            // The run ends when a screen starts nothing further.
            val next: Intent = shadowOf(app).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get()
        }
        server?.stop()
    }
}
