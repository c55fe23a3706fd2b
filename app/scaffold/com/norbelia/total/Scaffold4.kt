// TEMPORARY SCAFFOLD (see Scaffold.kt).
@file:Suppress("UNUSED_PARAMETER")

package com.norbelia.total.channel

import android.app.Application
import androidx.fragment.app.FragmentActivity

object XUpdateServiceImpl {
    fun init(application: Application) {}
    fun update(activity: FragmentActivity) {}
}
