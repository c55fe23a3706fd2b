/*
 * Builds one JSON record per event and sends it alone in a background task. If the send fails, the
 * record is appended to a JSON array string stored in MMKV. flushOfflinePendingEvents takes the
 * whole stored array, sends it as one batch, and puts it back on failure. Records made before init
 * leave out the package and version fields, because no application is known yet.
 */
package com.norbelia.total.tracker

import android.app.Application
import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.CoroutineTask
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.PackageMappingUtils
import com.norbelia.total.utils.SafeGson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Usage events (launch, sign-in steps, VIP and payment steps), sent to the server's event report. An event
 * that cannot be sent is kept in MMKV and sent by flushOfflinePendingEvents, at the next start.
 */
object AppTracker {
    private const val TAG = "AppTracker"
    private const val KEY_PENDING_EVENTS = "ag_tracker_pending_events"

    private var application: Application? = null
    /**
     * Guards the read-modify-write of the stored array, so keep and takePending on different
     * threads cannot lose each other's events.
     */
    private val queueLock = Any()
    /**
     * Lets only one flush run at a time.
     */
    private val flushMutex = Mutex()

    fun init(application: Application) {
        this.application = application
    }

    fun reportLaunch(): Job = track("app_launch", emptyMap())

    /**
     * params are added after the fixed keys, so a params key named category or auth_type replaces
     * the fixed value.
     */
    fun trackAuthEvent(event: String, authType: String, params: Map<String, Any?> = emptyMap()): Job =
        track(event, mapOf("category" to "auth", "auth_type" to authType) + params)

    /**
     * The same rule applies here: an extras key such as is_success overrides the fixed value.
     */
    fun trackVipEvent(
        event: String,
        payMethod: String = "",
        isSuccess: Boolean = false,
        extras: Map<String, Any?> = emptyMap()
    ): Job = track(event, mapOf("category" to "vip", "pay_method" to payMethod, "is_success" to isSuccess) + extras)

    /** Sends the events kept while the server could not be reached; those that fail again stay kept. */
    fun flushOfflinePendingEvents(context: Context): Job = CoroutineTask.runIOTask {
        flushMutex.withLock {
            val pending = takePending()
            // A refused batch is appended after any events kept in the meantime, so the stored
            // order can differ from the order the events happened.
            if (pending.size() > 0 && !send(pending)) keep(pending)
        }
    }

    private fun track(event: String, params: Map<String, Any?>): Job {
        val record = JsonObject().apply {
            addProperty("event", event)
            add("params", SafeGson.INSTANCE.gson.toJsonTree(params))
            addProperty("time", System.currentTimeMillis())
            application?.let { app ->
                addProperty("package_name", app.packageName)
                // versionName is null if the lookup fails, and addProperty then stores a JSON
                // null.
                addProperty("version_name", runCatching { app.packageManager.getPackageInfo(app.packageName, 0).versionName }.getOrNull())
            }
            addProperty("app_key", runCatching { PackageMappingUtils.INSTANCE.appKey }.getOrDefault(""))
            addProperty("platform", runCatching { PackageMappingUtils.getPlatform() }.getOrDefault(""))
        }
        val events = JsonArray().apply { add(record) }
        return CoroutineTask.runIOTask {
            // Each live event goes out in its own request; events are only batched during a flush.
            if (!send(events)) keep(events)
        }
    }

    private suspend fun send(events: JsonArray): Boolean = try {
        val response = BaseApi.appApi.reportEvents(JsonObject().apply { add("events", events) })
        if (!response.isSuccess) LL.w(TAG, "event report refused: ${response.code} ${response.message}")
        // A refused reply and an exception both count as failure, and either one makes the caller
        // keep the events.
        response.isSuccess
    } catch (e: Exception) {
        LL.w(TAG, "event report failed: ${e.message}")
        false
    }

    private fun keep(events: JsonArray) = synchronized(queueLock) {
        val kv = MMKV.defaultMMKV()
        val pending = readPending(kv)
        pending.addAll(events)
        kv.encode(KEY_PENDING_EVENTS, pending.toString())
    }

    /**
     * Reads and removes the stored array under the same lock. Events kept after this point start a
     * new array, and the flush does not send them.
     */
    private fun takePending(): JsonArray = synchronized(queueLock) {
        val kv = MMKV.defaultMMKV()
        val pending = readPending(kv)
        kv.removeValueForKey(KEY_PENDING_EVENTS)
        pending
    }

    private fun readPending(kv: MMKV): JsonArray = try {
        // A missing key gives "[]". If the stored value is not a JSON array, the parse throws and
        // the stored events are treated as empty, so the next keep or take replaces them.
        JsonParser.parseString(kv.decodeString(KEY_PENDING_EVENTS, "[]") ?: "[]").asJsonArray
    } catch (e: Exception) {
        JsonArray()
    }
}
