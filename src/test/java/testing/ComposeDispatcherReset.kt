package testing

import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * A shared sandbox keeps Compose's static `AndroidUiDispatcher.Main` from one test to the next, but Robolectric drops
 * what is still posted to the main looper and the choreographer between tests. A dispatcher whose posts were dropped
 * stays marked as scheduled, posts nothing more, and nothing recomposes in any later test. Robolectric calls this
 * from each test's set-up (see META-INF/services), before it clears the loopers: it clears those marks, so the next
 * dispatch posts afresh and also runs the work the dispatcher still holds.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // A companion property declared with by lazy keeps its value in a static field of the
        // outer class, so get(null) reads it without an instance.
        val main = field("Main\$delegate").get(null) as Lazy<*>
        // Not created yet means no test has dispatched on it, so no stale mark can be set.
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        synchronized(field("lock").get(dispatcher)) {
            // Both marks are cleared: either one left set would still block its own kind of post.
            listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { field(it).setBoolean(dispatcher, false) }
        }
    }

    private fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
}
