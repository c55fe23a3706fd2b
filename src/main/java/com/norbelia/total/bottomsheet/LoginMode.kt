package com.norbelia.total.bottomsheet

/** The forms of the login sheet. */
enum class LoginMode {
    /**
     * Sign-in with a code sent by SMS.
     */
    SMS,
    PASSWORD,
    REGISTER,
    FORGOT_PASSWORD,
    QR_CODE
}
