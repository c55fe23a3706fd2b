// Stand-in name: the pages the "more functions" screen opens (AGMoreFunctionActivity), by the SDK's ways of opening them.
package utils

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.viewmodel.AGViewModel

object AppNavigator {
    private const val WEATHER_ACTIVITY = "com.norbelia.total.activity.AGWeatherActivity"
    private const val CALCULATOR_PACKAGE = "com.norbelia.calculator"

    /** The SDK's weather page for where the device is. */
    fun openWeatherLocation(activity: ComponentActivity) {
        // The activity is named as a string, so it must be declared in the manifest or
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(Intent().setClassName(activity, WEATHER_ACTIVITY))
    }

    /** Currency conversion lives in the calculator app: it is opened, or downloaded when not installed. */
    fun openCurrency(activity: ComponentActivity) {
        // ViewModelProvider(activity) returns the activity's existing AGViewModel, if there is
        // one, rather than a new one.
        AGSettingPageUtils.openOrDownPackageName(activity, CALCULATOR_PACKAGE, ViewModelProvider(activity)[AGViewModel::class.java])
    }
}
