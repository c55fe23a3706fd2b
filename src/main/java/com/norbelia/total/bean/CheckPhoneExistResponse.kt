package com.norbelia.total.bean

/** Whether a phone number already belongs to an account. */
data class CheckPhoneExistResponse(
    val exist: Boolean? = null,
)
