package com.norbelia.total.viewmodel

import com.norbelia.total.bean.IntegralInfo
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/** The signed-in user's points: what they are, spending them, the daily check-in. */
class AGIntegralViewModel : BaseNetViewModel() {

    /** Spends [points] on [tips]; [onSuccess] or [onError] (the server's message) follows. */
    fun integralReduce(points: Long, tips: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
        // The points and tips go to the server as given, with no balance check made here.
        launchNetRequest({ BaseApi.integralApi.reduce(points, tips) }, { onSuccess() }, { _, message -> onError(message) })
    }

    /** The points, rank and today's check-in. */
    fun integralInfo(onSuccess: (IntegralInfo) -> Unit) {
        // A reply without data calls nothing. With no error callback, failures get the base view
        // model's handling.
        launchNetRequest({ BaseApi.integralApi.integralInfo() }, { response -> response.data?.let(onSuccess) })
    }

    /** Checks in for today's points; [onSuccess] runs once they are added. */
    fun checkIn(onSuccess: () -> Unit) {
        // With no error callback here, a failed check-in never calls onSuccess.
        launchNetRequest({ BaseApi.integralApi.checkIn() }, { onSuccess() })
    }
}
