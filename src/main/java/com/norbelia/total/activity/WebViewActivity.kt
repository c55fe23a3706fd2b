/*
 * Shows a page in a progress web view, loading the url and optional title passed as intent extras.
 * onCreate binds the views and then reads the extras. onNewIntent stores the new intent and reads
 * the extras again, so a reused activity shows the new page. The back key steps back through the
 * web view's history before closing the activity.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.view.ProgressWebView

class WebViewActivity : AGBaseActivity() {

    private val tag = "WebViewActivity"

    /**
     * Assigned in onCreate before loadIntentExtras runs, and reading it earlier throws.
     */
    lateinit var mWebView: ProgressWebView

    lateinit var mToolbar: Toolbar
    override fun actionBarAndStatusBar(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.JustStatusBar
    }

    /**
     * Only the back key is consumed. Other keys return false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (mWebView.canGoBack()) {
                    mWebView.goBack()
                } else {
                    finish()
                }
                true
            }

            else -> false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come first, because loadIntentExtras reads the activity's intent
        // property, not this parameter.
        setIntent(intent)
        loadIntentExtras()
    }

    private fun loadIntentExtras() {
        val title = intent.getStringExtra("title") ?: ""
        val url: String? = intent.getStringExtra("url")


        // With no title the toolbar is hidden; with a title it is shown with the title.
        if (title.isEmpty()) {
            mToolbar.visibility = View.GONE
        } else {
            mToolbar.visibility = View.VISIBLE
            ToolbarUtils.setToolbarTitle(this, title, mToolbar)
        }

        // A missing url leaves whatever page is already loaded.
        if (url != null) {
            mWebView.loadUrl(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.x)
        mWebView = findViewById(R.id.h1)
        mToolbar = findViewById(R.id.h)

        // Must follow both findViewById calls, because loadIntentExtras uses both views.
        loadIntentExtras()

    }

}
