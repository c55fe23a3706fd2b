// TEMPORARY SCAFFOLD (see Scaffold.kt): the sign-in entries the SDK screens call (login/account issue).
@file:Suppress("UNUSED_PARAMETER")

package com.norbelia.total.utils

import android.app.Activity

object AGLoginManager {
    fun login(activity: Activity) {}
}

object AGLoginMigrationHelper {
    fun login(activity: Activity) {}
}
