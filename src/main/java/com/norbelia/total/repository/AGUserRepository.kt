package com.norbelia.total.repository

import com.norbelia.total.net.api.BaseApi
import javax.inject.Inject

/** Requests about the signed-in user. */
class AGUserRepository @Inject constructor() {

    /**
     * A failed request's exception reaches the caller, since nothing here catches it.
     */
    suspend fun userInfo() = BaseApi.v2UserAPi.userInfo()
}
