package com.norbelia.total.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * The SDK's in-app web page: a system WebView that opens the links of its pages in itself, with a thin progress
 * bar along its top edge while a page loads.
 */
@SuppressLint("SetJavaScriptEnabled")
class ProgressWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        // The bar is 3 dp tall, rounded down, so density 2.75 gives 8 px.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (3 * resources.displayMetrics.density).toInt())
        max = 100
    }

    init {
        // The progress bar is added as a child of the WebView itself, so it draws over the page.
        addView(progressBar)
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar hides at 100 and shows again when the next load reports less.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }
}
