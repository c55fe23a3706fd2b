package com.norbelia.total.net

import android.app.Application
import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norbelia.total.AGBase
import com.norbelia.total.bean.IntegralInfo
import com.norbelia.total.hander.CrashHandler
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AGFileUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.CoroutineTask
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.PackageMappingUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The SDK's background refreshes: the signed-in user's profile and integral, and the upload of the crash
 * logs CrashHandler wrote.
 */
object JustOneNet {
    private const val TAG = "JustOneNet"
    /**
     * With SupervisorJob, one failed refresh does not cancel the others. Main makes callbacks run
     * on the main thread, and Retrofit's suspend calls do not block it.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The signed-in user's integral as last fetched. */
    @Volatile
    var integralInfo: IntegralInfo? = null
        /**
         * Written only by initIntegralInfo; Volatile, so other threads read the latest value.
         */
        private set

    /** Refreshes what the SDK keeps of the signed-in user. */
    @JvmOverloads
    fun initAll(context: Context? = null) {
        // The two fetches run side by side; neither waits for the other.
        initUserInfo {}
        initIntegralInfo(context ?: AGBase.mContext)
    }

    /**
     * Fetches the signed-in user's profile and stores it (AGV2UserUtils), then runs callback on the main
     * thread, also when signed out or when the fetch failed (the stored profile stays).
     */
    fun initUserInfo(callback: () -> Unit): Job = mainScope.launch {
        if (AGV2UserUtils.isLogin()) {
            try {
                val response = BaseApi.v2UserAPi.userInfo()
                val userInfo = response.data
                // A success without data keeps the stored profile, as a refusal does.
                if (response.isSuccess && userInfo != null) {
                    AGV2UserUtils.saveLoginParams(userInfo)
                } else {
                    LL.w(TAG, "userInfo refused: ${response.code} ${response.message}")
                }
            } catch (e: Exception) {
                LL.w(TAG, "userInfo failed: ${e.message}")
            }
        }
        // Runs whether signed in or not, and after any caught failure.
        callback()
    }

    /** Fetches the signed-in user's integral (points) into integralInfo. */
    fun initIntegralInfo(context: Context): Job = mainScope.launch {
        // Signed out: integralInfo keeps its last value.
        if (!AGV2UserUtils.isLogin()) return@launch
        try {
            val response = BaseApi.integralApi.integralInfo()
            // A refusal leaves the former value in place.
            if (response.isSuccess) integralInfo = response.data
        } catch (e: Exception) {
            LL.w(TAG, "integral info failed: ${e.message}")
        }
    }

    /** Uploads the crash logs CrashHandler left in the log folder; each uploaded log is deleted. */
    fun flushOfflineCrashLogs(application: Application): Job = CoroutineTask.runIOTask {
        // listFiles gives null if the folder is missing or unreadable; that counts as no logs.
        val files = AGFileUtils.logDir(application).listFiles()
            ?.filter { it.isFile && it.name.startsWith(CrashHandler.CRASH_PREFIX) }
            ?.sortedBy { it.lastModified() }
            .orEmpty()
        // No logs, no request.
        if (files.isEmpty()) return@runIOTask
        val logs = JsonArray()
        for (file in files) {
            logs.add(JsonObject().apply {
                addProperty("content", file.readText())
                // The file's last change, in milliseconds since the epoch.
                addProperty("time", file.lastModified())
                addProperty("file_name", file.name)
                addProperty("package_name", application.packageName)
                // A missing app key or platform is sent empty rather than dropping the log.
                addProperty("app_key", runCatching { PackageMappingUtils.INSTANCE.appKey }.getOrDefault(""))
                addProperty("platform", runCatching { PackageMappingUtils.getPlatform() }.getOrDefault(""))
            })
        }
        // All logs go in one request, so they are deleted all together or not at all.
        try {
            val response = BaseApi.appApi.reportCrashLogs(JsonObject().apply { add("logs", logs) })
            if (response.isSuccess) {
                // Deleted only after the server took them; a failed upload keeps them for the next
                // flush.
                files.forEach { it.delete() }
            } else {
                LL.w(TAG, "crash report refused: ${response.code} ${response.message}")
            }
        } catch (e: Exception) {
            LL.w(TAG, "crash report failed: ${e.message}")
        }
    }
}
