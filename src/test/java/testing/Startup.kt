package testing

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Runs the manifest's androidx.startup provider (it starts WorkManager), as a device does when the process starts:
 * Robolectric creates content providers only when one is asked for.
 */
fun runStartupProvider() {
    // The authority must match the one androidx.startup declares in the merged manifest: the
    // application id followed by ".androidx-startup".
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${RuntimeEnvironment.getApplication().packageName}.androidx-startup")
}
