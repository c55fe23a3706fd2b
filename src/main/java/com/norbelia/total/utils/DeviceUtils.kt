package com.norbelia.total.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.tencent.mmkv.MMKV
import java.util.UUID

object DeviceUtils {
    private const val KEY_DEVICE_ID = "ag_unique_device_id"

    /** A stable id for this install: ANDROID_ID when the system gives one, else a random id, kept in MMKV. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getUniqueDeviceId(context: Context): String {
        val kv = MMKV.defaultMMKV()
        // A stored non-empty id always wins, so the id stays the same even if ANDROID_ID later
        // changes.
        kv.decodeString(KEY_DEVICE_ID, null)?.takeIf { it.isNotEmpty() }?.let { return it }
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A missing ANDROID_ID, or that one fixed value, gets a random UUID instead, and the store
        // keeps it.
        val id = if (androidId.isNullOrEmpty() || androidId == "9774d56d682e549c") UUID.randomUUID().toString() else androidId
        kv.encode(KEY_DEVICE_ID, id)
        return id
    }

    /**
     * This is another name for getUniqueDeviceId, and both return the same stored id.
     */
    @JvmStatic
    fun getDeviceUniqueId(context: Context): String = getUniqueDeviceId(context)
}
