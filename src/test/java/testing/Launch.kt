package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.norbelia.goggles.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app as the launcher does, lets the splash run, and returns what it went on to (null: nothing). */
fun launchApp(): Intent? {
    val app = RuntimeEnvironment.getApplication()
    // Throws if the manifest declares no launcher activity.
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    Robolectric.buildActivity(activityClass(launch), launch).setup()
    // Advances the main looper's clock by the splash time, so the posts due by then run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS))
    // Taking the started intent consumes it: a second call gives the next one, or null.
    return shadowOf(app).nextStartedActivity
}

/** Creates, starts and resumes the activity [intent] names. */
fun open(intent: Intent): Activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get()
