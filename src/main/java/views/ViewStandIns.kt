// Stand-in name for a view helper of the SDK's ad splash (SplashPangolinActivity).
package views

import android.view.View
import android.view.ViewGroup

/**
 * Adding a view that still has a parent throws IllegalStateException.
 */
object ViewHelper {
    /** Takes [view] out of its parent, if it has one, so that it can be added elsewhere. */
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
