package com.norbelia.total.bean

/** Which ways may unlock a VIP function; in All, being VIP alone unlocks it. */
enum class UnLockFunctionMode {
    /**
     * The only mode; VIP status alone unlocks.
     */
    All
}
