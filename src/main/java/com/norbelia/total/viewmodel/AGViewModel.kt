package com.norbelia.total.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.norbelia.total.AGBase
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/**
 * App records from the server: this app's own (the About page, the market link) and another app's (to open or
 * download it).
 */
class AGViewModel : BaseNetViewModel() {

    private val mAppData: MutableState<AdminParams?> = mutableStateOf(null)

    /** This app's record once loadData has had its reply; null until then. */
    val appData: State<AdminParams?> get() = mAppData

    /** Loads this app's record into appData. */
    fun loadData() {
        // A reply without data sets appData back to null.
        launchNetRequest({ BaseApi.appApi.appParams(AGBase.mContext.packageName) }, { response ->
            mAppData.value = response.data
        })
    }

    /** This app's page in the store its record names (market_url); an empty address reaches no one. */
    fun getMarketUrl(callback: (String) -> Unit) {
        // This asks the server again rather than reading appData, so it does not depend on
        // loadData having finished.
        launchNetRequest({ BaseApi.appApi.appParams(AGBase.mContext.packageName) }, { response ->
            val url = response.data?.market_url.orEmpty()
            if (url.isNotEmpty()) callback(url)
        })
    }

    /** The record of the app [packageName]: its name, size and download address. */
    fun fetchAppParams(packageName: String, onSuccess: (AdminParams) -> Unit, onError: (String) -> Unit) {
        // A success reply without data goes to onError with the server's message, or empty text.
        launchNetRequest({ BaseApi.appApi.appParams(packageName) }, { response ->
            response.data?.let(onSuccess) ?: onError(response.message.orEmpty())
        }, { _, message -> onError(message) })
    }
}
