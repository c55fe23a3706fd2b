// TEMPORARY SCAFFOLD (see Scaffold.kt): the sign-in entry of the login and account issue (utils.AGLoginManager).
@file:Suppress("UNUSED_PARAMETER")

package com.norbelia.total.utils

import androidx.fragment.app.FragmentActivity
import com.norbelia.total.bean.LoginCallback

object AGLoginManager {
    fun with(activity: FragmentActivity): Builder = Builder()

    class Builder {
        fun callback(callback: LoginCallback): Builder = this

        fun execute() {}
    }
}
