package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Opens the SDK's own pages by their class names: the VIP page, the points page and the video player.
 */
object AGPageUtils {
    /**
     * Started by class name only, so a wrong or renamed class fails at startActivity, not at
     * compile time.
     */
    private const val VIP_ACTIVITY = "com.norbelia.total.activity.vip.AGVipActivity"
    private const val INTEGRAL_ACTIVITY = "com.norbelia.total.activity.integral.IntegralActivity"
    private const val VIDEO_PLAYER_ACTIVITY = "com.norbelia.total.activity.ui.activity.AGVideoPlayerActivity"

    fun openVip(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, VIP_ACTIVITY))
    }

    fun enterIntegralActivity(context: Context) {
        // NEW_TASK lets a non-Activity context start the page.
        context.startActivity(Intent().setClassName(context, INTEGRAL_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Plays the video at [uri] (any Uri string the player can open, e.g. android.resource://...). */
    fun previewVideo(context: Context, uri: String) {
        // The address goes in the "uri" extra; NEW_TASK lets a non-Activity context start the
        // player.
        context.startActivity(
            Intent().setClassName(context, VIDEO_PLAYER_ACTIVITY).putExtra("uri", uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
