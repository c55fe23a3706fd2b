// Stand-in for Lingver (com.yariksoffice:lingver), which Maven Central does not serve: keeps the app's locale,
// either one chosen by the user or the system's, and applies it to the default locale and the given context.
package com.yariksoffice.lingver

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class Lingver private constructor(private val application: Application, private var locale: Locale) {
    var isFollowingSystemLocale: Boolean = false
        private set

    fun getLocale(): Locale = locale

    fun setLocale(context: Context, language: String, country: String = "", variant: String = "") {
        isFollowingSystemLocale = false
        apply(context, Locale(language, country, variant))
    }

    fun setFollowSystemLocale(context: Context) {
        isFollowingSystemLocale = true
        apply(context, systemLocale)
    }

    private fun apply(context: Context, newLocale: Locale) {
        locale = newLocale
        Locale.setDefault(newLocale)
        for (resources in listOf(context.resources, application.resources)) {
            val config = Configuration(resources.configuration)
            config.setLocale(newLocale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    companion object {
        private var instance: Lingver? = null
        private val systemLocale: Locale = Locale.getDefault()

        @JvmStatic
        fun init(application: Application, defaultLocale: Locale): Lingver {
            // A repeat init reuses the instance and reapplies defaultLocale, unlike Lingver, which
            // throws once initialized and uses defaultLocale only until a locale is saved in
            // preferences.
            val lingver = instance ?: Lingver(application, defaultLocale).also { instance = it }
            lingver.apply(application, defaultLocale)
            return lingver
        }

        @JvmStatic
        fun getInstance(): Lingver = checkNotNull(instance) { "Lingver should be initialized first" }
    }
}
