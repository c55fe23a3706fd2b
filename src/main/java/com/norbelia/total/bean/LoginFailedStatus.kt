package com.norbelia.total.bean

/** Why a sign-in ended without a user: the user closed it, or the server refused it. */
enum class LoginFailedStatus {
    /**
     * The user closed the sign-in.
     */
    Cancel,
    Failed
}
