package common

import android.app.Activity
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import com.norbelia.total.AnGuo

/** The SDK's options menu (VIP, AI, gift, my account, scan) under the names AGMenuAdActivity calls: AnGuo's menu functions. */
object MenuUtils {
    fun createOptionsMenu(context: Context, menu: Menu) = AnGuo.onCreateOptionsMenu(context, menu)

    fun onMenuItemSelected(item: MenuItem, activity: Activity) = AnGuo.onOptionsItemSelected(item, activity)

    fun onPrepareMenu(menu: Menu) = AnGuo.onPrepareOptionsMenu(menu)
}
