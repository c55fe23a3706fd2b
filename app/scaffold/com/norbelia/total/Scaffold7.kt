// TEMPORARY SCAFFOLD (see Scaffold.kt).
package com.norbelia.total.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class WeatherWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
