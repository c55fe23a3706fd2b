// TEMPORARY SCAFFOLD (see Scaffold.kt): the one member of the SDK's AGVipUtils that NightScreenManager calls, until
// the real AGVipUtils comes into the build. It answers "not VIP" unless a test sets it.
package com.norbelia.total.utils

object AGVipUtils {
    /** Set by tests only. */
    var vipForTest = false

    fun isVip(): Boolean = vipForTest
}
