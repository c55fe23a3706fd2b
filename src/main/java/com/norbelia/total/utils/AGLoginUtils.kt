package com.norbelia.total.utils

import android.content.Context
import android.content.pm.PackageManager
import com.norbelia.total.AGBase

/** Sign-in settings of the app. */
object AGLoginUtils {
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    /** The app's QQ app id, from the manifest meta-data "qq_app_id"; "" when the app has none. */
    fun getQQAppId(): String = try {
        val context = AGBase.mContext
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        info.metaData?.get("qq_app_id")?.toString() ?: ""
    } catch (e: Throwable) {
        ""
    }

    fun isWeChatInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
