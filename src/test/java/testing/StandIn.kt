package testing

import android.os.Looper
import com.norbelia.total.AnGuo
import com.tencent.mmkv.MMKV
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The stand-in server for one test: started on a free port before it, the app pointed at it through the SDK's own
 * setting, stopped after it. Use: `@get:Rule val standIn = StandInServerRule()`, then `standIn.server` for its hooks.
 */
class StandInServerRule : ExternalResource() {
    val server = StandInServer()

    override fun before() {
        server.start(0)
        // The server must be started before baseUrl() is read.
        useServer(server.baseUrl())
    }

    override fun after() {
        server.stop()
    }
}

/**
 * Stores url under the SDK's base-URL setting (MMKV "ag_custom_base_url") and applies it as the app start does:
 * AnGuo.init honours it in debug builds for every base URL.
 */
fun useServer(url: String) {
    // The URL must be stored before init, which reads it.
    MMKV.defaultMMKV().encode("ag_custom_base_url", url)
    AnGuo.init(RuntimeEnvironment.getApplication())
}

/** Runs the main looper until condition holds: replies come back on network threads. */
fun awaitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Replies are posted to the main looper, so it is idled on every turn.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The deadline is checked after the condition, so a condition met at the last turn still
        // passes.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(10)
    }
}
