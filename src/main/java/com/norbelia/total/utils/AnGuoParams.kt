package com.norbelia.total.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.norbelia.total.AGBase
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.net.api.BaseApi

/** What the server says about this app (VIP privileges, the points switch), once fetched. */
object AnGuoParams {
    private const val TAG = "AnGuoParams"

    /** This app's record; null until loadNetWorkParams got it. Screens reading it follow its changes. */
    var netWorkParams: AdminParams? by mutableStateOf(null)
        private set

    /** Fetches this app's record unless it is already known; null when the server could not give it. */
    suspend fun loadNetWorkParams(): AdminParams? {
        // Once fetched, the record is not fetched again in this process; callers before that may
        // each fetch.
        netWorkParams?.let { return it }
        return try {
            val response = BaseApi.appApi.appParams(AGBase.mContext.packageName)
            // A failed response keeps the earlier value, which here is null.
            if (response.isSuccess) netWorkParams = response.data
            netWorkParams
        } catch (e: Exception) {
            LL.w(TAG, "app params failed: ${e.message}")
            null
        }
    }
}
