/*
 * Shares one Gson instance, with default settings, among all callers.
 */
package com.norbelia.total.utils

import com.google.gson.Gson

object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun getJsonInit(): Gson = gson
}
