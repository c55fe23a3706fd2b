package com.norbelia.total.viewmodel.base

import com.norbelia.total.AGBase
import com.norbelia.total.R
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.utils.LL
import kotlinx.coroutines.CancellationException

/** The code a request gets when the server could not be reached or its reply could not be read. */
const val NET_ERROR_CODE = -1

/**
 * Runs a request of a view model and hands its outcome on: a reply with the success code to onSuccess,
 * any other reply as (code, message) to onError, and a failed connection as (NET_ERROR_CODE, network error).
 */
internal suspend fun <T : NetResponse> runNetRequest(
    tag: String,
    request: suspend () -> T,
    onSuccess: (T) -> Unit,
    onError: (Int, String) -> Unit
) {
    val response = try {
        request()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LL.e(tag, "request failed: ${e.message}", e)
        onError(NET_ERROR_CODE, AGBase.mContext.getString(R.string.network_error_tip))
        return
    }
    if (response.isSuccess) {
        onSuccess(response)
    } else {
        onError(response.code, response.message ?: "")
    }
}
