package com.norbelia.total.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens web pages: in the device's browser, or in the SDK's own web page screen. */
object AGWebPageUtils {
    private const val WEB_VIEW_ACTIVITY = "com.norbelia.total.activity.WebViewActivity"

    /** [url] in the device's browser; in the SDK's web page screen when no browser can open it. */
    fun openExternalUrl(context: Context, url: String) {
        try {
            // NEW_TASK lets any Context start it. Without a browser, ActivityNotFoundException
            // sends the page to the SDK screen with an empty title.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            openWebPage(context, url, "")
        }
    }

    /** [url] in the SDK's web page screen, under [title]. */
    fun openWebPage(context: Context, url: String, title: String) {
        // url and title travel as the extras "url" and "title".
        val intent = Intent().setClassName(context, WEB_VIEW_ACTIVITY)
            .putExtra("url", url)
            .putExtra("title", title)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
