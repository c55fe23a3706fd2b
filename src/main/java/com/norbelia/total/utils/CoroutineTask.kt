package com.norbelia.total.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fire-and-forget work on the IO dispatcher, outside any screen's lifecycle.
 */
object CoroutineTask {
    /**
     * SupervisorJob means one task's failure cancels neither the scope nor the other tasks, and
     * nothing ever cancels this scope.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun runIOTask(block: suspend CoroutineScope.() -> Unit): Job = ioScope.launch(block = block)
}
