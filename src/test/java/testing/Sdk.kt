package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.norbelia.goggles.SplashActivity
import com.norbelia.total.AnGuo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Puts AnGuo back to "not started": tests share one JVM, and AnGuo is an object, so a start in
 * an earlier test would otherwise carry over.
 */
fun resetSdk() {
    AnGuo::class.java.getDeclaredField("isSdkInitialized").apply { isAccessible = true }.setBoolean(null, false)
}

/** Starts the app as the launcher does, lets the splash run, and returns what it went on to (null: nothing). */
fun launchApp(): Intent? {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    Robolectric.buildActivity(activityClass(launch), launch).setup()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS))
    return shadowOf(app).nextStartedActivity
}

/** Creates, starts and resumes the activity [intent] names. */
fun open(intent: Intent): Activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get()
