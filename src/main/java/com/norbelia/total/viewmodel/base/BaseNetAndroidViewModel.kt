package com.norbelia.total.viewmodel.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.norbelia.total.bean.NetResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Base of the view models that call the SDK's server and need the application. */
open class BaseNetAndroidViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Runs request in the view model's scope. A reply with the success code goes to onSuc; an error reply
     * or a failed connection goes to onError, or to onNetRequestErr when there is none.
     */
    fun <T : NetResponse> launchNetRequest(
        request: suspend () -> T,
        onSuc: (T) -> Unit,
        onError: ((Int, String) -> Unit)? = null
    ): Job = viewModelScope.launch {
        // runNetRequest decides success or error. The job is cancelled with viewModelScope when
        // the view model is cleared.
        runNetRequest(TAG, request, onSuc, onError ?: ::onNetRequestErr)
    }

    /** The default handling of a failed request: the message is shown. */
    open fun onNetRequestErr(code: Int, msg: String) {
        // Subclasses may override this default, but an explicit onError bypasses it entirely.
        Toaster.show(msg)
    }

    private companion object {
        const val TAG = "BaseNetAndroidViewModel"
    }
}
