package com.norbelia.total.viewmodel

import com.norbelia.total.bean.JutuikeActivities
import com.norbelia.total.bean.JutuikeLink
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The coupon page's requests: the activities of a category, and the link of the activity picked. */
@HiltViewModel
class AGJutuikeViewModel @Inject constructor() : BaseNetViewModel() {

    fun getActivities(cateCode: String, onSuccess: (JutuikeActivities) -> Unit, onError: (String) -> Unit) {
        // A reply without data reaches onSuccess with an empty JutuikeActivities.
        launchNetRequest({ BaseApi.jutuikeApi.activities(cateCode) }, { response ->
            onSuccess(response.data ?: JutuikeActivities())
        }, { _, message -> onError(message) })
    }

    fun getLink(actId: Int, appId: String, phone: String, onSuccess: (JutuikeLink) -> Unit, onError: (String) -> Unit) {
        // A success reply without data counts as an error, carrying the server's message or empty
        // text.
        launchNetRequest({ BaseApi.jutuikeApi.link(actId, appId, phone) }, { response ->
            response.data?.let(onSuccess) ?: onError(response.message.orEmpty())
        }, { _, message -> onError(message) })
    }
}
