package com.norbelia.total.utils

object RegularUtils {
    /**
     * Only digits match, with no + or separators. Surrounding spaces are trimmed before the match.
     */
    private val PHONE = Regex("^\\d{5,15}$")

    /** A phone number as the server takes it: 5 to 15 digits. */
    @JvmStatic
    fun validatePhone(phone: String): Boolean = PHONE.matches(phone.trim())
}
