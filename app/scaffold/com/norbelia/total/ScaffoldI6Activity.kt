// TEMPORARY SCAFFOLD (see Scaffold.kt): account pages the coupon page opens (login/account issue).
package com.norbelia.total.activity

import com.norbelia.total.activity.base.AGBaseActivity

class AGPersonalInformationActivity : AGBaseActivity()

class YouthModActivity : AGBaseActivity() {
    companion object {
        @JvmStatic
        fun isYouthMode(): Boolean = false
    }
}
