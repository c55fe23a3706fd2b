/*
 * Shows a page in a progress X5 web view, set up from the title, url and show_insert_id intent
 * extras. onCreate binds the views and then reads the extras. onNewIntent stores the new intent
 * and reads them again. The back key walks back through the page history and closes the activity
 * once there is none. When CopyConfig allows copying, tapping the toolbar copies the url and shows
 * a toast.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.widget.Toolbar

import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.utils.ClipboardUtils
import com.norbelia.total.utils.ToolbarUtils
import com.norbelia.total.view.ProgressX5WebView

import common.CopyConfig

import toast.ToastUtils

import x5.X5Helper

class WebViewX5Activity : AGBaseActivity() {

    private val tag = "WebViewX5Activity"

    lateinit var mX5WebView: ProgressX5WebView

    lateinit var mToolbar: Toolbar

    override fun actionBarAndStatusBar(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.JustStatusBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.z)
        mX5WebView = findViewById(R.id.h1)
        mToolbar = findViewById(R.id.h)

        loadIntentExtras()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (mX5WebView.canGoBack()) {
                    mX5WebView.goBack()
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
        // Stored before loadIntentExtras runs, because that method reads the activity's intent
        // property.
        setIntent(intent)
        loadIntentExtras()
    }

    private fun loadIntentExtras() {
        val title = intent.getStringExtra("title") ?: ""
        val url: String? = intent.getStringExtra("url")
        val showInsertId = intent.getBooleanExtra("show_insert_id", false)

        // The title is always set here, even when the extra is missing and the title is empty. The
        // toolbar stays visible in that case.
        ToolbarUtils.setToolbarTitle(this, title, mToolbar)

        if (CopyConfig.isCopyEnabled()) {
            // Each call replaces any earlier toolbar listener, so the copied text is the url from
            // the latest intent. A null url copies an empty string.
            mToolbar.setOnClickListener {
                ClipboardUtils.copy(this, url ?: "")
                ToastUtils.show(R.string.f1)
            }
        }

        if (url != null) {
            mX5WebView.loadUrl(url)
        }

        // initX5 runs only when the extra is true, and only after loadUrl has been called.
        if (showInsertId) {
            X5Helper.initX5(this)
        }

    }

}
