package common

import android.app.Activity
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.norbelia.total.AnGuo

/** The SDK's options menu under the names AGWeatherActivity calls: AnGuo's menu functions, with their options. */
object MenuHelper {
    @JvmOverloads
    fun inflateMenu(
        context: Context,
        menu: Menu,
        isShowAbout: Boolean = true,
        enableSearch: Boolean = false,
        isIncludeAiInIntegral: Boolean = true,
        isShowAi: Boolean = AnGuo.isShowAi,
        showScan: Boolean = true,
        hintSearch: String? = null,
        closeListener: SearchView.OnCloseListener? = null,
        queryTextListener: SearchView.OnQueryTextListener? = null,
    ) = AnGuo.onCreateOptionsMenu(
        context, menu, isShowAbout, enableSearch, isIncludeAiInIntegral, isShowAi, hintSearch, closeListener,
        queryTextListener, showScan
    )

    fun onMenuItemSelected(item: MenuItem, activity: Activity) = AnGuo.onOptionsItemSelected(item, activity)

    fun prepareMenu(menu: Menu) = AnGuo.onPrepareOptionsMenu(menu)
}
