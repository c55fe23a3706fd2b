package com.norbelia.total.activity.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.norbelia.total.R
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.ext.transparentSystemBar

/**
 * The plain base of the SDK's activities: it sets up the action bar and the status bar as
 * actionBarAndStatusBar() asks. It does not run the SDK's per-activity start (AGBaseActivity
 * does), so screens shown before the privacy consent (splash, agreement) build on it.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Subclasses override this to choose the bars. The default keeps the status bar and hides the
     * action bar.
     */
    open fun actionBarAndStatusBar(): ActionBarAndStatusBar = ActionBarAndStatusBar.JustStatusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        val mode = actionBarAndStatusBar()
        // The theme decides whether the window gets an action bar, so it is set before onCreate.
        if (mode == ActionBarAndStatusBar.WhiteActionBar) {
            setTheme(R.style.AGWhiteActionBarTheme)
        }
        super.onCreate(savedInstanceState)
        // The window and the support action bar exist only after super.onCreate.
        when (mode) {
            ActionBarAndStatusBar.WhiteActionBar ->
                window.statusBarColor = ContextCompat.getColor(this, R.color.color_main)
            // The ?. covers themes that give no action bar.
            ActionBarAndStatusBar.JustStatusBar -> supportActionBar?.hide()
            ActionBarAndStatusBar.FullScreen -> {
                supportActionBar?.hide()
                // FullScreen also makes the system bars transparent over the content.
                window.transparentSystemBar(window.decorView)
            }
        }
    }
}
