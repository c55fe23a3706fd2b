// TEMPORARY SCAFFOLD (see Scaffold.kt): the app-information view model is not in the build yet.
@file:Suppress("UNUSED_PARAMETER")

package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import com.norbelia.total.bean.AdminParams

class AGViewModel : ViewModel() {
    fun fetchWeather(packageName: String, onSuccess: (AdminParams) -> Unit, onError: (String) -> Unit) {}
}
