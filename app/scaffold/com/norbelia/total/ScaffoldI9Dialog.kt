// TEMPORARY SCAFFOLD (see Scaffold.kt): the WeChat official-account bind sheet of the login and account issue
// (dialog.AGWeChatMPBindDialog).
@file:Suppress("UNUSED_PARAMETER")

package com.norbelia.total.dialog

import androidx.fragment.app.FragmentActivity

class AGWeChatMPBindDialog {
    companion object {
        fun show(fragment: FragmentActivity, onBindSuccessListener: (() -> Unit)? = null): AGWeChatMPBindDialog =
            AGWeChatMPBindDialog()
    }
}
