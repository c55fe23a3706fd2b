package testing

import android.view.View
import android.view.WindowManager
import com.norbelia.total.AGBase
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The windows the app has added to the display (the night screen's overlay among them). */
fun overlayWindows(): List<View> =
    Shadow.extract<ShadowWindowManagerImpl>(AGBase.mContext.getSystemService(WindowManager::class.java)).views

/** The night screen's window params, while it is shown. */
fun View.windowParams() = layoutParams as WindowManager.LayoutParams
