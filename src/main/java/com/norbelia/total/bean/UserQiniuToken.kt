package com.norbelia.total.bean

/**
 * uptoken 七牛token
 */
data class UserQiniuToken(
    val uptoken: String
)
