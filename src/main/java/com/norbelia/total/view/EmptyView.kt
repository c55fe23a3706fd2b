package com.norbelia.total.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.appcompat.widget.AppCompatTextView

/** The "nothing here" text of a list screen, hidden until show brings it in with an animation. */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun show(animRes: Int, interpolator: Interpolator) {
        // The view becomes visible before the animation starts. The interpolator passed in
        // replaces the resource's own.
        visibility = VISIBLE
        startAnimation(AnimationUtils.loadAnimation(context, animRes).also { it.interpolator = interpolator })
    }
}
