package com.norbelia.total.utils

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit

object AGFileUtils {
    /** Log files (crash logs among them) are kept this long. */
    private val LOG_KEEP_MILLIS = TimeUnit.DAYS.toMillis(7)

    /** The SDK's log folder, where CrashHandler writes its crash logs. */
    fun logDir(context: Context): File = File(context.filesDir, "ag_log").apply { mkdirs() }

    /**
     * Deletes only plain files in the log folder last changed over seven days ago; subfolders
     * stay. When listFiles() gives null, nothing is deleted.
     */
    fun deleteOldLogFile(context: Context) {
        val oldest = System.currentTimeMillis() - LOG_KEEP_MILLIS
        logDir(context).listFiles()?.filter { it.isFile && it.lastModified() < oldest }?.forEach { it.delete() }
    }

    /** Reads a text file bundled in assets. */
    fun readLocalFile2Text(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
