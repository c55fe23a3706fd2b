package com.norbelia.total.activity.base

import android.os.Bundle
import androidx.activity.addCallback
import com.norbelia.total.AnGuo

/**
 * The base of an app's main screen: back does not leave at once but opens the SDK's exit dialog
 * (AnGuo.onBackPressed).
 */
open class AGMainActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the activity ties the callback to its lifecycle. While the callback is enabled,
        // back opens the exit dialog instead of finishing.
        onBackPressedDispatcher.addCallback(this) {
            AnGuo.onBackPressed(this@AGMainActivity)
        }
    }
}
