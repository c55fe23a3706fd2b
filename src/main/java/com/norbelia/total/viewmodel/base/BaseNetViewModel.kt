package com.norbelia.total.viewmodel.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.norbelia.total.bean.NetResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Base of the view models that call the SDK's server. */
open class BaseNetViewModel : ViewModel() {

    /**
     * Runs request in the view model's scope. A reply with the success code goes to onSuccess; an error
     * reply or a failed connection goes to onFail, or to onNetRequestErr when there is none.
     */
    fun <T : NetResponse> launchNetRequest(
        request: suspend () -> T,
        onSuccess: (T) -> Unit,
        onFail: ((Int, String) -> Unit)? = null
    ): Job = viewModelScope.launch {
        runNetRequest(TAG, request, onSuccess, onFail ?: ::onNetRequestErr)
    }

    /** The default handling of a failed request: the message is shown. */
    open fun onNetRequestErr(code: Int, msg: String) {
        Toaster.show(msg)
    }

    private companion object {
        const val TAG = "BaseNetViewModel"
    }
}
