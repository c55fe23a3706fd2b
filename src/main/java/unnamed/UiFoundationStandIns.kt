// Stand-in names used by the SDK's UI foundation (system bars, toasts), joined to what they stand for.
package unnamed

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.hjq.toast.Toaster as ToastLibrary

typealias SystemBarController = WindowInsetsControllerCompat

/** Light status-bar appearance: dark icons on a light bar. */
fun WindowInsetsControllerCompat.setLightStatusBars(light: Boolean) {
    isAppearanceLightStatusBars = light
}

/**
 * true gives dark navigation-bar icons for a light bar.
 */
fun WindowInsetsControllerCompat.setLightNavigationBars(light: Boolean) {
    isAppearanceLightNavigationBars = light
}

object WindowUtil {
    /** false lets the content draw under the system bars. */
    fun setFitsSystemWindows(window: Window, fitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows)
}

// Toaster under the names the SDK's files toast through; the renamed calls are extensions.
typealias Toaster = ToastLibrary
typealias ToastUtil = ToastLibrary
typealias ToastUtils = ToastLibrary
typealias Toasts = ToastLibrary
typealias AppToast = ToastLibrary

/**
 * These only forward to show, with either text or a string resource id.
 */
fun ToastLibrary.showMessage(text: CharSequence?) = show(text)
fun ToastLibrary.showText(text: CharSequence?) = show(text)
fun ToastLibrary.showMessageRes(id: Int) = show(id)
fun ToastLibrary.showResource(id: Int) = show(id)
fun ToastLibrary.showRes(id: Int) = show(id)
fun ToastLibrary.showTextRes(id: Int) = show(id)
