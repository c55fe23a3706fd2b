/*
 * On creation, after the base Hilt setup, initializes AnGuo with this application and then turns
 * StartupConfig off.
 */
package com.norbelia.goggles

import android.app.Application
import com.norbelia.total.AnGuo
import dagger.hilt.android.HiltAndroidApp

import unnamed.StartupConfig

@HiltAndroidApp(Application::class)
class MyApp : Hilt_MyApp() {
    override fun onCreate() {
        super.onCreate()
        AnGuo.init(this)

        StartupConfig.instance.setEnabled(false)

    }
}
