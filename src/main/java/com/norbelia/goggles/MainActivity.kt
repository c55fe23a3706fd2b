package com.norbelia.goggles

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.core.content.ContextCompat
import com.norbelia.total.activity.base.AGMenuAdActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.ui.compose.components.AGThemeCompose
import unnamed.MainScreen
import unnamed.MainViewModel
import unnamed.OverlayPermissions

/** The app's main screen (MainScreen), with the SDK's menu and exit dialog. */
class MainActivity : AGMenuAdActivity() {
    /**
     * Scoped to this activity's store, so the state outlives rotation but not the activity.
     */
    private val viewModel: MainViewModel by viewModels()

    /** Opens the system pages the screen sends the user to; coming back, the state is read again. */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // onResult runs before refresh, so the refresh reads whatever state the returned page
        // left.
        OverlayPermissions.onResult(this)
        viewModel.refresh(this)
    }

    /** A sign-in from this screen may make the user VIP, which the night screen's VIP functions depend on. */
    private val loginCallback = object : LoginCallback {
        override fun onSuccess(v2UserInfo: AGV2UserInfo) = viewModel.refresh(this@MainActivity)

        // The sign-in screens tell the user why a sign-in failed; nothing here changes.
        override fun onFailure(status: LoginFailedStatus) {}
    }

    /** The night screen turned on or off elsewhere (the floating ball, the tile): NightScreenManager broadcasts it. */
    private val nightScreenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = viewModel.refresh(this@MainActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.refresh(this)
        // Registered in onCreate and removed in onDestroy, so changes arrive even while the screen
        // is stopped. RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        ContextCompat.registerReceiver(
            this, nightScreenReceiver, IntentFilter().apply { addAction("active"); addAction("inactive") },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        setContent {
            AGThemeCompose {
                MainScreen(loginCallback, launcher, viewModel, currentComposer, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so changes made while it was hidden show up; on
        // first start this repeats the onCreate refresh.
        viewModel.refresh(this)
    }

    override fun onDestroy() {
        // Must pair with the registration in onCreate; unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(nightScreenReceiver)
        super.onDestroy()
    }
}
