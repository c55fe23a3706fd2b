// TEMPORARY SCAFFOLD (see Scaffold.kt): the WeChat app id of payments (VIP/pay issue).
package com.norbelia.total.utils.pay

object AGPayUtils {
    fun getWeChatAppId(): String? = null
}
