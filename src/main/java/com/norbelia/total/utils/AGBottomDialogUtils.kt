package com.norbelia.total.utils

import androidx.fragment.app.FragmentActivity
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bottomsheet.AGBindBottomSheetDialog
import com.norbelia.total.bottomsheet.AGBindEmailBottomSheetDialog
import com.norbelia.total.bottomsheet.AGBindPhoneBottomSheetDialog
import com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog
import com.norbelia.total.bottomsheet.LoginMode

/** Opens the SDK's account sheets. */
object AGBottomDialogUtils {

    /** The login sheet; [onSuccess] runs once a user is signed in. */
    fun showLogin(activity: FragmentActivity, onSuccess: () -> Unit, initialLoginMode: LoginMode = LoginMode.PASSWORD) {
        // The sheet opens on password login unless another LoginMode is passed.
        AGLoginBottomSheetDialog.show(activity.supportFragmentManager, onSuccess, initialLoginMode)
    }

    /** Binds a phone number to the signed-in user. */
    fun showBindPhone(activity: FragmentActivity, onSuccess: () -> Unit) {
        // Each sheet is shown under its own TAG in the activity's fragment manager.
        AGBindPhoneBottomSheetDialog(onSuccess).show(activity.supportFragmentManager, AGBindPhoneBottomSheetDialog.TAG)
    }

    /** Binds an email address to the signed-in user. */
    fun showBindEmail(activity: FragmentActivity, onSuccess: () -> Unit) {
        AGBindEmailBottomSheetDialog(onSuccess).show(activity.supportFragmentManager, AGBindEmailBottomSheetDialog.TAG)
    }

    /**
     * A WeChat account that no user has yet: the user signs in with a phone code and the WeChat
     * account [thirdParty] is bound to that user.
     */
    fun startBindWechat(activity: FragmentActivity, thirdParty: ThirdParty, onSuccess: () -> Unit) {
        AGBindBottomSheetDialog(thirdParty, onSuccess).show(activity.supportFragmentManager, AGBindBottomSheetDialog.TAG)
    }
}
