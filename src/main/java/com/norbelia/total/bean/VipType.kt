package com.norbelia.total.bean

/** The ways a VIP function can be unlocked: VIP, a reward ad, points. */
enum class VipType {
    VIP,
    AD,
    /**
     * Unlocked by spending points.
     */
    INTEGRAL
}
