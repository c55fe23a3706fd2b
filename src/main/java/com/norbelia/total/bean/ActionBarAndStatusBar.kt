package com.norbelia.total.bean

/**
 * How an activity built on BaseActivity shows the action bar and the status bar. An activity
 * picks one by overriding actionBarAndStatusBar().
 */
sealed class ActionBarAndStatusBar {
    /** An action bar in the main colour with white title and icons, over a status bar of the same colour. */
    data object WhiteActionBar : ActionBarAndStatusBar()

    /** No action bar; the status bar stays as the theme draws it (screens that draw their own top bar). */
    data object JustStatusBar : ActionBarAndStatusBar()

    /** No action bar, and the content is drawn under transparent status and navigation bars. */
    data object FullScreen : ActionBarAndStatusBar()
}
