package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.utils.AGBottomDialogUtils
import com.norbelia.total.utils.AGV2UserUtils

/** A screen that only signs in: the login sheet, then the user handed back as the result. */
class AGLoginActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, so a recreated activity does not call showLogin a second time.
        if (savedInstanceState == null) {
            // With no login params after the sheet's callback, nothing is set as the result and
            // the screen stays open.
            AGBottomDialogUtils.showLogin(this, { AGV2UserUtils.getLoginParams()?.let(::loginAndFinishActivity) })
        }
    }

    fun loginAndFinishActivity(userInfo: AGV2UserInfo) {
        // Callers read the user under EXTRA_USER_INFO when the result is RESULT_OK.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_USER_INFO, userInfo))
        finish()
    }

    companion object {
        const val EXTRA_USER_INFO = "user_info"
    }
}
