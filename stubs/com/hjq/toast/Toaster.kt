// Stand-in for getActivity's Toaster (com.hjq.toast), which Maven Central does not serve:
// the called members, showing a plain Android toast on the main thread.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object Toaster {
    private var application: Application? = null
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        val app = application ?: return
        if (text.isNullOrEmpty()) return
        val showToast = Runnable { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) showToast.run() else mainHandler.post(showToast)
    }

    @JvmStatic
    fun show(id: Int) {
        val app = application ?: return
        show(app.getString(id))
    }

    @JvmStatic
    fun showShort(text: CharSequence?) = show(text)

    @JvmStatic
    fun showShort(id: Int) = show(id)

    /**
     * Shows a short toast here, unlike Toaster, whose showLong shows a long one.
     */
    @JvmStatic
    fun showLong(text: CharSequence?) = show(text)
}
