package com.norbelia.total.bean

/** Told when a sign-in ends. */
interface LoginCallback {
    fun onSuccess(v2UserInfo: AGV2UserInfo)

    /**
     * Called instead of onSuccess when no user came back; status says why.
     */
    fun onFailure(status: LoginFailedStatus)
}
