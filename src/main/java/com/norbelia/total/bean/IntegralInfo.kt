/*
 * Holds a user's point total, rank and check-in status values.
 */
package com.norbelia.total.bean

data class IntegralInfo(
    val total_fraction: Long,
    val rank: Int,
    val check_in_status: Int
)
