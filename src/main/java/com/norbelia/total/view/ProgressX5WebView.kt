package com.norbelia.total.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * The SDK's in-app web page on Tencent's X5 web view (which runs on the system WebView while its own core is not
 * loaded): links open in itself, and a thin progress bar runs along its top edge while a page loads.
 */
@SuppressLint("SetJavaScriptEnabled")
class ProgressX5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        // The bar is 3 dp tall, rounded down, so density 2.75 gives 8 px.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (3 * resources.displayMetrics.density).toInt())
        max = 100
    }

    init {
        addView(progressBar)
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // These are X5's setters, so the client classes must be the com.tencent.smtt ones, not
        // android.webkit's.
        setWebViewClient(WebViewClient())
        setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar hides at 100 and shows again when the next page reports less than that.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        })
    }
}
