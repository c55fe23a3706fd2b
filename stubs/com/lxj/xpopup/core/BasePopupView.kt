// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, served only from JitPack): the called members. A popup is a
// view that inflates its layout into itself, lies over the activity's window once shown and goes away on dismiss.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

open class BasePopupView(context: Context) : FrameLayout(context) {

    /** The popup's layout. */
    protected open fun getImplLayoutId(): Int = 0

    /** Runs once, after the layout has been inflated. */
    protected open fun onCreate() {}

    /**
     * No animation, back-key or outside-tap dismissal here, unlike XPopup.
     */
    open fun show(): BasePopupView {
        if (parent != null) return this
        if (childCount == 0) {
            LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
            onCreate()
        }
        val decor = (context as Activity).window.decorView as ViewGroup
        decor.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return this
    }

    open fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
