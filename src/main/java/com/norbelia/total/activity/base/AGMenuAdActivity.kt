/*
 * Base activity that uses a white action bar and hands options-menu creation, preparation and item
 * clicks to MenuUtils.
 */
package com.norbelia.total.activity.base

import android.view.Menu
import android.view.MenuItem

import com.norbelia.total.bean.ActionBarAndStatusBar

import common.MenuUtils

open class AGMenuAdActivity : AGMainActivity() {
    override fun actionBarAndStatusBar() = ActionBarAndStatusBar.WhiteActionBar
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        MenuUtils.createOptionsMenu(
            this, menu
        )
        // Returns true so that the menu is shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        MenuUtils.onMenuItemSelected(item, this)
        // Returns false even after MenuUtils handles the item, so the click is not reported as
        // consumed and normal menu dispatch continues.
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        MenuUtils.onPrepareMenu(menu)
        // Returning true keeps the menu shown after MenuUtils adjusts it.
        return true
    }

}
