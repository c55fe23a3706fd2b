package com.norbelia.total.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager

import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.utils.AGLoginUtils
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.norbelia.total.viewmodel.AGThirtyViewModel

import unnamed.a25
import unnamed.k33
import unnamed.yk2
import unnamed.zh2

class AGLoginBottomSheetDialog(
    val onLoginSuccess: () -> Unit = {},
    val initialLoginMode: LoginMode = LoginMode.PASSWORD,
    val autoShowWeChatMp: Boolean = false,
    val isBindWechatOnly: Boolean = false,
    val initialAgree: Boolean = false,
) : AGComposeBottomRightCloseSheetDialog() {

    // The framework uses this when it recreates the fragment. The success callback then does
    // nothing and every option takes its default.
    constructor() : this({})

    private val agLoginViewModelDelegate = lazy { AGLoginViewModel() }
    val agLoginViewModel: AGLoginViewModel
        get() = agLoginViewModelDelegate.value

    private val mWechatViewModelDelegate = lazy { AGThirtyViewModel() }
    val mWechatViewModel: AGThirtyViewModel
        get() = mWechatViewModelDelegate.value

    private var loginSuccessHandled = false
    private fun handleLoginSuccessWithPasswordCheck() {
        // Runs the success flow at most once, even if several login paths report success.
        if (loginSuccessHandled) return
        loginSuccessHandled = true
        // Read before dismissing, because a detached fragment has no activity and the delayed
        // prompt still needs it.
        val activity = this.activity
        if (isAdded) {
            // Allowing state loss stops the dismiss from throwing once the state has been saved.
            dismissAllowingStateLoss()
        }
        // Prompt once the sheet has been dismissed; without a decor view, prompt right away.
        val delayMs = 350L
        activity?.window?.decorView?.postDelayed({
            AGLoginUtils.promptSetPasswordIfNeeded(activity) { onLoginSuccess() }
        }, delayMs) ?: AGLoginUtils.promptSetPasswordIfNeeded(activity) { onLoginSuccess() }
    }

    override val bottomContent: a25
        get() = yk2.b(833465093, true, a25 { given0, given1, given2 ->
            renderBottomContent(this, given0 as zh2, given1 as k33, given2 as Int)
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with releaseCountry in onDestroy.
        agLoginViewModel.initCountry(requireContext())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Pans instead of resizing, so the keyboard does not shrink the sheet.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        agLoginViewModel.releaseCountry()
    }

    companion object {
        /**
         * Shows the login sheet with the given success callback and initial login mode.
         */
        fun show(
            childFragmentManager: androidx.fragment.app.FragmentManager,
            onLoginSuccess: () -> Unit = {},
            initialLoginMode: LoginMode = LoginMode.PASSWORD,
        ) {
            AGLoginBottomSheetDialog(
                onLoginSuccess = onLoginSuccess,
                initialLoginMode = initialLoginMode
            ).show(childFragmentManager, TAG)
        }

        const val TAG = "AGLoginBottomSheetDialog"
    }
}
