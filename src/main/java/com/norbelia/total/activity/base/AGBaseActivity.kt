package com.norbelia.total.activity.base

import android.os.Bundle
import com.kongzue.dialogx.dialogs.WaitDialog
import com.norbelia.total.AnGuo
import com.norbelia.total.R

/**
 * The base of the SDK's screens once the SDK runs: each one is registered with the SDK and gets
 * its per-activity start (AnGuo.onCreate), and can show a loading dialog.
 */
open class AGBaseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so BaseActivity's theme and bars are already set when
        // the SDK start runs.
        AnGuo.onCreate(this)
    }

    fun showLoading() {
        WaitDialog.show(getString(R.string.loading_dialog_loading_text))
    }

    fun dismissLoading() {
        WaitDialog.dismiss()
    }
}
