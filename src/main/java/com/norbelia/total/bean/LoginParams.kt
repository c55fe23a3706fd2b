/*
 * Carries a login request's phone, device id, package name and area code, with SerializedName
 * setting the snake_case keys Gson uses.
 */
package com.norbelia.total.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LoginParams(
    val phone: String,
    @SerializedName("device_unique_id")
    val deviceUniqueId: String,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("area_code")
    val areaCode: String
) : Serializable
