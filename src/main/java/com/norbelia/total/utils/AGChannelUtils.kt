/*
 * Reads the build's channel name from the application's UMENG_CHANNEL meta-data and answers
 * per-store checks against it; each isX call rereads the manifest rather than caching the name.
 */
package com.norbelia.total.utils

import android.content.pm.PackageManager
import com.norbelia.total.AGBase

/**
 * The store channel the build was made for, from the manifest's UMENG_CHANNEL meta-data.
 */
object AGChannelUtils {
    /**
     * Any thrown error, or absent meta-data, yields an empty name, which matches none of the names
     * the checks below pass.
     */
    fun getChannel(): String = try {
        val context = AGBase.mContext
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        info.metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
    } catch (e: Throwable) {
        ""
    }

    /**
     * Matching ignores case, so a channel of "Tencent" makes isYYB true.
     */
    private fun isChannel(vararg names: String) = names.any { getChannel().equals(it, ignoreCase = true) }

    fun isAnGuo() = isChannel("anguo")
    fun isBaidu() = isChannel("baidu")
    fun isHonor() = isChannel("honor")
    fun isHuaWei() = isChannel("huawei")
    fun isOppo() = isChannel("oppo")
    fun isSamsung() = isChannel("samsung")
    fun isSanliuling() = isChannel("360", "sanliuling")
    fun isVivo() = isChannel("vivo")
    fun isWandoujia() = isChannel("wandoujia")
    fun isXiaomi() = isChannel("xiaomi")
    fun isYYB() = isChannel("yyb", "tencent")
    fun isGoogle() = isChannel("google")
    fun isMeizu() = isChannel("meizu")
    fun isHarmony() = isChannel("harmony")
}
