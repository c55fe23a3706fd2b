package com.norbelia.total.utils

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

/** The SDK pages' own toolbars (in their layouts, not the window's action bar): a title and a back arrow. */
object ToolbarUtils {

    /** Shows [title] on [toolbar]; its back arrow closes [activity]. */
    fun setToolbarTitle(activity: Activity, title: String, toolbar: Toolbar) {
        toolbar.title = title
        showBack(activity, toolbar)
    }

    /** Shows the text [title] on [toolbar], with the back arrow unless [showBack] is false. */
    @JvmOverloads
    fun setupToolbar(activity: Activity, @StringRes title: Int, toolbar: Toolbar, showBack: Boolean = true) {
        // Without the back arrow, any navigation icon or listener set earlier stays on the
        // toolbar.
        toolbar.setTitle(title)
        if (showBack) showBack(activity, toolbar)
    }

    private fun showBack(activity: Activity, toolbar: Toolbar) {
        // This uses the appcompat back arrow. A tap finishes the activity directly rather than
        // going through its back handling.
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
